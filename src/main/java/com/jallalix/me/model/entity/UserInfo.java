/*
 * Holds the signed-in user's profile as plain fields. Most getters hand back the stored value
 * unchanged. The dueCode, head and regCode getters return ApiUrl.baseUrl() joined with the stored
 * relative value, or null when it is empty. getAcctNoEndFour gives the last four characters of
 * acctNo, and getAutentList never returns null. toString prints the raw fields, so those three
 * show unprefixed.
 */
package com.jallalix.me.model.entity;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class UserInfo implements Serializable  {

    public String acctNo;
    /**
     * AuthStatus is another entity type. It is printed through its own toString in this class's
     * toString.
     */
    public AuthStatus authMap;
    public List<String> autentList;
    public int bankCardCount;
    public boolean havePayPwd;
    public boolean haveHandPwd;
    public String account;
    /**
     * balance is a long, unlike the double amounts in the wallet entities, so the unit must match
     * whatever the server sends.
     */
    public long balance;
    public String cardNo;
    public int cardType;
    public String createTime;
    public String currentRank;
    public String dueCode;
    public String head;
    public Long id;
    public String merchantName;
    public String phone;
    public String regCode;
    public String userName;
    public String shareUrl;
    public Long reCode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAcctNo() {
        return acctNo;
    }

    /**
     * An empty or null acctNo gives "". For "AB123456" the result is "3456".
     */
    public String getAcctNoEndFour() {
        String bankNo = "";
        if (!TextUtils.isEmpty(acctNo)) {
            // Needs at least four characters. A shorter acctNo gives substring a negative start
            // and throws StringIndexOutOfBoundsException.
            bankNo = acctNo.substring(acctNo.length() - 4);
        }
        return bankNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public List<String> getAutentList() {
        // A null list is replaced by the shared immutable Collections.EMPTY_LIST, so adding to the
        // result then throws UnsupportedOperationException. A non-null list is returned as the
        // same object, so changes to it affect this UserInfo. The cast is needed because
        // EMPTY_LIST is a raw type.
        return autentList == null ? (List<String>) Collections.EMPTY_LIST : autentList;
    }

    public void setAutentList(List<String> autentList) {
        this.autentList = autentList;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public int getBankCardCount() {
        return bankCardCount;
    }

    public void setBankCardCount(int bankCardCount) {
        this.bankCardCount = bankCardCount;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrentRank() {
        return currentRank;
    }

    public void setCurrentRank(String currentRank) {
        this.currentRank = currentRank;
    }

    public String getDueCode() {
        // concat adds no separator. For a baseUrl ending in "/" and a dueCode of "img/a.png", the
        // result is baseUrl + "img/a.png", so the slash must come from one side. An empty or null
        // dueCode returns null instead of a bare base URL.
        return TextUtils.isEmpty(dueCode) ? null : ApiUrl.baseUrl().concat(dueCode);
    }

    public void setDueCode(String dueCode) {
        this.dueCode = dueCode;
    }

    public AuthStatus getAuthMap() {
        return authMap;
    }

    public void setAuthMap(AuthStatus authMap) {
        this.authMap = authMap;
    }

    public String getHead() {
        // Same joining as getDueCode. An empty head returns null, so image loaders get null rather
        // than the base URL alone.
        return TextUtils.isEmpty(head) ? null : ApiUrl.baseUrl().concat(head);
    }

    public void setHead(String head) {
        this.head = head;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getReCode() {
        return reCode;
    }

    public void setReCode(Long reCode) {
        this.reCode = reCode;
    }

    public String getRegCode() {
        // Same rule again: regCode is stored relative and made absolute only on read.
        return TextUtils.isEmpty(regCode) ? null : ApiUrl.baseUrl().concat(regCode);
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isHavePayPwd() {
        return havePayPwd;
    }

    public void setHavePayPwd(boolean havePayPwd) {
        this.havePayPwd = havePayPwd;
    }

    public boolean isHaveHandPwd() {
        return haveHandPwd;
    }

    public void setHaveHandPwd(boolean haveHandPwd) {
        this.haveHandPwd = haveHandPwd;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public String toString() {
        // Shows the stored relative dueCode, head and regCode, not the absolute URLs that their
        // getters build.
        return "UserInfo{" +
                "acctNo='" + acctNo + '\'' +
                ", authMap=" + authMap +
                ", autentList=" + autentList +
                ", shareUrl='" + shareUrl + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", bankCardCount=" + bankCardCount +
                ", havePayPwd=" + havePayPwd +
                ", haveHandPwd=" + haveHandPwd +
                ", account='" + account + '\'' +
                ", balance=" + balance +
                ", cardNo='" + cardNo + '\'' +
                ", cardType=" + cardType +
                ", createTime='" + createTime + '\'' +
                ", currentRank='" + currentRank + '\'' +
                ", dueCode='" + dueCode + '\'' +
                ", head='" + head + '\'' +
                ", id=" + id +
                ", phone='" + phone + '\'' +
                ", reCode=" + reCode +
                ", regCode='" + regCode + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}

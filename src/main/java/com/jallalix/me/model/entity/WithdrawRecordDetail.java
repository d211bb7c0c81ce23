/*
 * Describes one withdrawal: who and where the money went, five money amounts and an ordered list
 * of WithdrawRecordProgress steps. Every field is public and also has a getter and setter, and the
 * class is serializable along with its progress entries. No method derives one amount from
 * another, so any relation among them comes from whoever fills the object.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 提现详情 (amounts in 分)
 */
public class WithdrawRecordDetail implements Serializable {

    public String withdrawNo;
    public String customerName;
    public String bankName;
    public String acctNo;
    /**
     * Amounts are doubles and default to 0.0 when not set; there is no rounding or conversion
     * here.
     */
    public double amount;
    public double actualAmount;
    public double dealAmount;
    public double poundage;
    public double spreadAmount;
    /**
     * The setter keeps the given list reference and the getter returns it, so a change through
     * either affects the same list; it stays null if never set, and step order is simply list
     * order.
     */
    public List<WithdrawRecordProgress> progress;

    public String getWithdrawNo() {
        return withdrawNo;
    }

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public double getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(double dealAmount) {
        this.dealAmount = dealAmount;
    }

    public double getPoundage() {
        return poundage;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public double getSpreadAmount() {
        return spreadAmount;
    }

    public void setSpreadAmount(double spreadAmount) {
        this.spreadAmount = spreadAmount;
    }

    public List<WithdrawRecordProgress> getProgress() {
        return progress;
    }

    public void setProgress(List<WithdrawRecordProgress> progress) {
        this.progress = progress;
    }
}

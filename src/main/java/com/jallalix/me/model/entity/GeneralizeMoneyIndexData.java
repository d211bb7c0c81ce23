/*
 * Serializable snapshot of counts and money state: authingCnt, unAuthCnt, passAuthCnt and
 * spreadCount, plus a nested AccountAmtBean. AccountAmtBean holds the amount figures, a status and
 * a list of ChargeAmtBean entries, each with a chargeAmt, minAmt and maxAmt. Both nested classes
 * are static, so they can be created and serialized without an outer instance, unlike
 * ChannelInfo.AuthCondition.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;
import java.util.List;

public class GeneralizeMoneyIndexData implements Serializable {

    public int authingCnt;
    public int unAuthCnt;
    public int passAuthCnt;
    /**
     * Returned as is and may be null if never set, so callers must check it before reading any
     * amounts.
     */
    public AccountAmtBean accountAmt;
    public int spreadCount;


    public AccountAmtBean getAccountAmt() {
        return accountAmt;
    }

    public int getAuthingCnt() {
        return authingCnt;
    }

    public int getPassAuthCnt() {
        return passAuthCnt;
    }

    public int getSpreadCount() {
        return spreadCount;
    }

    public int getUnAuthCnt() {
        return unAuthCnt;
    }

    public void setAccountAmt(AccountAmtBean accountAmt) {
        this.accountAmt = accountAmt;
    }

    public void setAuthingCnt(int authingCnt) {
        this.authingCnt = authingCnt;
    }

    public void setPassAuthCnt(int passAuthCnt) {
        this.passAuthCnt = passAuthCnt;
    }

    public void setSpreadCount(int spreadCount) {
        this.spreadCount = spreadCount;
    }

    public void setUnAuthCnt(int unAuthCnt) {
        this.unAuthCnt = unAuthCnt;
    }

    /**
     * Each field is stored exactly as given; no relation between the totals, such as the total
     * equalling the already-used amount plus the allowed amount, is computed or enforced here.
     */
    public static class AccountAmtBean  implements Serializable{

        public double allowExtractAmt;
        public double allowDeAmt;
        public double totalExQuota;
        public double extractAmt;
        public double alreadyExAmt;
        public double totalAmt;
        public double alreadyDeAmt;
        public int status;
        /**
         * Kept in the order supplied; nothing checks that each entry's minAmt is below its maxAmt
         * or that the entries' ranges do not overlap.
         */
        public List<ChargeAmtBean> chargeAmt;

        public double getAllowDeAmt() {
            return allowDeAmt;
        }

        public double getAllowExtractAmt() {
            return allowExtractAmt;
        }

        public double getAlreadyDeAmt() {
            return alreadyDeAmt;
        }

        public double getAlreadyExAmt() {
            return alreadyExAmt;
        }

        public List<ChargeAmtBean> getChargeAmt() {
            return chargeAmt;
        }

        public double getExtractAmt() {
            return extractAmt;
        }

        public int getStatus() {
            return status;
        }

        public double getTotalAmt() {
            return totalAmt;
        }

        public double getTotalExQuota() {
            return totalExQuota;
        }

        public void setAllowDeAmt(double allowDeAmt) {
            this.allowDeAmt = allowDeAmt;
        }

        public void setAllowExtractAmt(double allowExtractAmt) {
            this.allowExtractAmt = allowExtractAmt;
        }

        public void setAlreadyDeAmt(double alreadyDeAmt) {
            this.alreadyDeAmt = alreadyDeAmt;
        }

        public void setAlreadyExAmt(double alreadyExAmt) {
            this.alreadyExAmt = alreadyExAmt;
        }

        public void setChargeAmt(List<ChargeAmtBean> chargeAmt) {
            this.chargeAmt = chargeAmt;
        }

        public void setExtractAmt(double extractAmt) {
            this.extractAmt = extractAmt;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalAmt(double totalAmt) {
            this.totalAmt = totalAmt;
        }

        public void setTotalExQuota(double totalExQuota) {
            this.totalExQuota = totalExQuota;
        }

        public static class ChargeAmtBean  implements Serializable{

            public double chargeAmt;
            public double minAmt;
            public double maxAmt;

            public double getChargeAmt() {
                return chargeAmt;
            }

            public double getMaxAmt() {
                return maxAmt;
            }

            public double getMinAmt() {
                return minAmt;
            }

            public void setChargeAmt(double chargeAmt) {
                this.chargeAmt = chargeAmt;
            }

            public void setMaxAmt(double maxAmt) {
                this.maxAmt = maxAmt;
            }

            public void setMinAmt(double minAmt) {
                this.minAmt = minAmt;
            }
        }
    }
}

/*
 * Holds one page of recharge records: the outer class carries the paging numbers and the list for
 * that page, and the nested RechargeDetail holds the fields of a single record. Both extend
 * BaseModel and keep data only through getters and setters. There are no checks, conversions or
 * derived values, so whatever a caller sets is returned unchanged.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

import java.util.List;

public class RechargeDetails extends BaseModel {

    /**
     * The paging counters stay 0 until set. Nothing here checks that pageNo lies within
     * 1..pageCount or that the list size matches pageSize, so readers must not assume those ranges
     * hold.
     */
    private int pageCount;
    private int pageNo;
    private int pageSize;
    /**
     * Has no initializer, so it stays null until setList runs and callers iterating it need a null
     * check. The setter stores the given list reference as is, without copying it.
     */
    private List<RechargeDetail> list;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the stored list itself, so elements added or removed through the returned list are
     * seen by this object too.
     */
    public List<RechargeDetail> getList() {
        return list;
    }

    public void setList(List<RechargeDetail> list) {
        this.list = list;
    }

    /**
     * Static nested class, so a record can be created and filled without any outer RechargeDetails
     * instance.
     */
    public static class RechargeDetail extends BaseModel{

        /**
         * The numeric fields use several types (float, int, double and long), and each getter
         * returns its value as declared with no conversion. As a float, amount keeps only about
         * seven significant digits, so a value such as 1234567.8 cannot be held exactly.
         */
        private float amount;
        private String agreementUrl;
        private int contractId;
        private double counts;
        private int electronicId;
        private int ghpClasses;
        private int ghpDuration;
        private String ghpGrade;
        private int ghpMinutes;
        private double hours;
        private int money;
        private int moneyId;
        private int paymentId;
        private int pkgCatg;
        private int pkgType;
        /**
         * Kept as a long, so it can hold values beyond the int limit of about 2.1 billion. This
         * class sets no unit for it.
         */
        private long rechargeTime;
        private int referId;
        /**
         * The field and its accessors getTemlate and setTemlate share this exact spelling, so any
         * rename has to cover all three together.
         */
        private String temlate;
        private int bu;
        private String title;

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public int getBu() {
            return bu;
        }

        public void setBu(int bu) {
            this.bu = bu;
        }

        public double getCounts() {
            return counts;
        }

        public void setCounts(double counts) {
            this.counts = counts;
        }

        public int getElectronicId() {
            return electronicId;
        }

        public void setElectronicId(int electronicId) {
            this.electronicId = electronicId;
        }

        public int getGhpClasses() {
            return ghpClasses;
        }

        public void setGhpClasses(int ghpClasses) {
            this.ghpClasses = ghpClasses;
        }

        public int getGhpDuration() {
            return ghpDuration;
        }

        public void setGhpDuration(int ghpDuration) {
            this.ghpDuration = ghpDuration;
        }

        public String getGhpGrade() {
            return ghpGrade;
        }

        public void setGhpGrade(String ghpGrade) {
            this.ghpGrade = ghpGrade;
        }

        public int getGhpMinutes() {
            return ghpMinutes;
        }

        public void setGhpMinutes(int ghpMinutes) {
            this.ghpMinutes = ghpMinutes;
        }

        public double getHours() {
            return hours;
        }

        public void setHours(double hours) {
            this.hours = hours;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getMoneyId() {
            return moneyId;
        }

        public void setMoneyId(int moneyId) {
            this.moneyId = moneyId;
        }

        public int getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(int paymentId) {
            this.paymentId = paymentId;
        }

        public int getPkgCatg() {
            return pkgCatg;
        }

        public void setPkgCatg(int pkgCatg) {
            this.pkgCatg = pkgCatg;
        }

        public int getPkgType() {
            return pkgType;
        }

        public void setPkgType(int pkgType) {
            this.pkgType = pkgType;
        }

        public long getRechargeTime() {
            return rechargeTime;
        }

        public void setRechargeTime(long rechargeTime) {
            this.rechargeTime = rechargeTime;
        }

        public int getReferId() {
            return referId;
        }

        public void setReferId(int referId) {
            this.referId = referId;
        }

        public String getTemlate() {
            return temlate;
        }

        public void setTemlate(String temlate) {
            this.temlate = temlate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}

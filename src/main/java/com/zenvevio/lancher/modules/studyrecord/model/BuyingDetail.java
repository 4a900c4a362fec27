/*
 * Flat row model filled only through createFrom from one recharge record. It has getters and no
 * setters, so its values are fixed once created. Most fields copy the record; the instrument label
 * and minutes per lesson are derived.
 */
package com.zenvevio.lancher.modules.studyrecord.model;

import com.zenvevio.common.base.BaseModel;
import com.zenvevio.lancher.nethttp.bean.RechargeDetails;

/**
 * Row model for the purchase list, copied from one recharge record.
 */
public class BuyingDetail extends BaseModel {
    private String instrument;
    /**
     * Hours bought as given, whereas classTime holds minutes per lesson.
     */
    private double lessonDuration;
    private int giftLessonTime;
    private int type;
    private long classTime;
    private double cost;
    private long paymentTime;
    private int paymentId;
    private String protocol;
    private String protocolUrl;

    /**
     * The instrument comes from the business unit (2 violin, else piano); the minutes of one
     * lesson from the bought hours over the bought lessons.
     */
    public static BuyingDetail createFrom(RechargeDetails.RechargeDetail detail) {
        BuyingDetail buyingDetail = new BuyingDetail();
        // Any other unit value, including 0, gets the piano label.
        buyingDetail.instrument = detail.getBu() == 2 ? "小提琴陪练" : "钢琴陪练";
        buyingDetail.lessonDuration = detail.getHours();
        buyingDetail.giftLessonTime = detail.getGhpClasses();
        buyingDetail.type = detail.getPkgType();
        // E.g. 10 hours over 20 lessons gives 10 * 60 / 20 = 30 minutes, and 1.5 hours over 2
        // gives 45; a count of 0 or less gives 0 instead of dividing.
        buyingDetail.classTime = detail.getCounts() > 0 ? Math.round(detail.getHours() * 60 / detail.getCounts()) : 0;
        buyingDetail.cost = detail.getAmount();
        buyingDetail.paymentTime = detail.getRechargeTime();
        buyingDetail.paymentId = detail.getPaymentId();
        buyingDetail.protocol = detail.getTitle();
        buyingDetail.protocolUrl = detail.getAgreementUrl();
        return buyingDetail;
    }

    public String getInstrument() {
        return instrument;
    }

    public double getLessonDuration() {
        return lessonDuration;
    }

    public int getGiftLessonTime() {
        return giftLessonTime;
    }

    public int getType() {
        return type;
    }

    public long getClassTime() {
        return classTime;
    }

    public double getCost() {
        return cost;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }
}

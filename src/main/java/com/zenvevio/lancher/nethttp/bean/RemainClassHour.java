/*
 * Holds remaining and bought amounts, each in a class form and an hour form, split into overall
 * totals and bought and gift figures. All of them are plain doubles with getters and setters.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

public class RemainClassHour extends BaseModel {
    /**
     * All eight fields start at 0.0 and are set independently. Nothing keeps totalLeftClass equal
     * to buyTotalLeftClass plus giftTotalLeftClass, or keeps the hour fields in step, so totals
     * and parts can disagree when set that way.
     */
    private double totalLeftClass;
    private double totalLeftHour;
    private double buyTotalLeftHour;
    private double buyTotalLeftClass;
    private double giftTotalLeftHour;
    private double giftTotalLeftClass;
    private double totalBuyClass;
    private double totalBuyHour;

    /**
     * The explicit no-argument constructor leaves every field at 0.0. Keeping it matters if other
     * constructors are added, because Java then stops supplying a default one.
     */
    public RemainClassHour() {
    }

    public double getTotalLeftClass() {
        return totalLeftClass;
    }

    public void setTotalLeftClass(double totalLeftClass) {
        this.totalLeftClass = totalLeftClass;
    }

    public double getTotalLeftHour() {
        return totalLeftHour;
    }

    public void setTotalLeftHour(double totalLeftHour) {
        this.totalLeftHour = totalLeftHour;
    }

    public double getBuyTotalLeftHour() {
        return buyTotalLeftHour;
    }

    public void setBuyTotalLeftHour(double buyTotalLeftHour) {
        this.buyTotalLeftHour = buyTotalLeftHour;
    }

    public double getBuyTotalLeftClass() {
        return buyTotalLeftClass;
    }

    public void setBuyTotalLeftClass(double buyTotalLeftClass) {
        this.buyTotalLeftClass = buyTotalLeftClass;
    }

    public double getGiftTotalLeftHour() {
        return giftTotalLeftHour;
    }

    public void setGiftTotalLeftHour(double giftTotalLeftHour) {
        this.giftTotalLeftHour = giftTotalLeftHour;
    }

    public double getGiftTotalLeftClass() {
        return giftTotalLeftClass;
    }

    public void setGiftTotalLeftClass(double giftTotalLeftClass) {
        this.giftTotalLeftClass = giftTotalLeftClass;
    }

    public double getTotalBuyClass() {
        return totalBuyClass;
    }

    public void setTotalBuyClass(double totalBuyClass) {
        this.totalBuyClass = totalBuyClass;
    }

    public double getTotalBuyHour() {
        return totalBuyHour;
    }

    public void setTotalBuyHour(double totalBuyHour) {
        this.totalBuyHour = totalBuyHour;
    }
}

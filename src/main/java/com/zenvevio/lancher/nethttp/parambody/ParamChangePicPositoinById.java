/*
 * Carries two item ids and a role string in a mutable BaseModel subclass, with one all-args
 * constructor and a getter and setter per field.
 */
package com.zenvevio.lancher.nethttp.parambody;

import com.zenvevio.common.base.BaseModel;

public class ParamChangePicPositoinById extends BaseModel {

    /**
     * moveItemId and previousItemId are both ints taken in this order, so the compiler cannot
     * catch them being passed swapped.
     */
    private int moveItemId;
    private int previousItemId;
    private String role;

    public ParamChangePicPositoinById(int moveItemId, int previousItemId, String role) {
        this.moveItemId = moveItemId;
        this.previousItemId = previousItemId;
        this.role = role;
    }

    public int getMoveItemId() {
        return moveItemId;
    }

    public void setMoveItemId(int moveItemId) {
        this.moveItemId = moveItemId;
    }

    public int getPreviousItemId() {
        return previousItemId;
    }

    public void setPreviousItemId(int previousItemId) {
        this.previousItemId = previousItemId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

}

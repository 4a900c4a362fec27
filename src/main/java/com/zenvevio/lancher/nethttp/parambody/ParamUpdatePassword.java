/*
 * Holds two new-password entries and an old one as strings in a mutable BaseModel subclass filled
 * by a single constructor.
 */
package com.zenvevio.lancher.nethttp.parambody;

import com.zenvevio.common.base.BaseModel;

public class ParamUpdatePassword extends BaseModel {

    private String newPassword;
    private String newPasswordChk;
    private String oldPassword;

    /**
     * All three parameters are Strings, taken as new value, repeat, then old value, so an argument
     * swap compiles. The class itself compares none of them.
     */
    public ParamUpdatePassword(String newPassword, String newPasswordChk, String oldPassword) {
        this.newPassword = newPassword;
        this.newPasswordChk = newPasswordChk;
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNewPasswordChk() {
        return newPasswordChk;
    }

    public void setNewPasswordChk(String newPasswordChk) {
        this.newPasswordChk = newPasswordChk;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

}

/*
 * Plain holder of three strings with a getter and setter each and no checks; every field is null
 * until set, and nothing here ties the role to a fixed set of values.
 */
package com.zenvevio.lib.signal.webrtc;

/**
 * One member of the room: client id, mobile and role.
 */
public class UserJoinedBean {
    private String id;
    private String mobile;
    private String role;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}

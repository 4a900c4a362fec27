/*
 * Holds the mobile, role and id of a user from a room join or leave message; every field is null
 * until set.
 */
package com.zenvevio.lib.signal.bean.user;

/**
 * A user who joined or left the lesson's room.
 */
public class IsJoinRoomBean {
    private String mobile;
    private String role;
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

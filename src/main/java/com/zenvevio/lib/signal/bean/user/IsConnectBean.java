/*
 * Holds a user's name, role, mobile and socket id from a connect or disconnect message, with plain
 * getters and setters.
 */
package com.zenvevio.lib.signal.bean.user;

/**
 * A user who connected to or disconnected from the signalling.
 */
public class IsConnectBean {
    private String name;
    private String role;
    private String mobile;
    private String socketId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSocketId() {
        return socketId;
    }

    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }

    @Override
    public String toString() {
        // Prints all four fields for logs, unset ones as null, and includes the mobile number.
        return "IsConnectBean{name='" + name + "', role='" + role + "', mobile='" + mobile + "', socketId='" + socketId + "'}";
    }
}

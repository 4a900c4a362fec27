/*
 * Holds one tracked user action: when it happened, the platform, who did it, three free text
 * slots, and an action name with an integer value. The @SerializedName annotations give Gson
 * snake_case JSON keys, while BuriedPointInfoDao maps the same fields to columns of
 * BURIED_POINT_INFO through the constructors and accessors. The key field is the table's primary
 * key: it stays null until the object is inserted, and then the DAO writes the new row id into it.
 */
package com.zenvevio.lancher.dao;

import com.google.gson.annotations.SerializedName;

/**
 * PLATFORM and ACTION_NAME are NOT NULL in the table and the DAO binds them without a null check,
 * so both must be set before an insert. userName, userMobile and function1 to function3 may be
 * null and are stored as SQL NULL.
 */
public class BuriedPointInfo {
    /**
     * id
     */
    private Long key;
    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    private long timestamp;
    /**
     * 平台
     */
    @SerializedName("platform")
    private String platform;
    //用户ID
    @SerializedName("user_id")
    private int userId;
    //用户名
    @SerializedName("user_name")
    private String userName;
    //用户手机号
    @SerializedName("user_mobile")
    private String userMobile;
    //功能预留字段1
    @SerializedName("function1")
    private String function1;
    //功能预留字段2
    @SerializedName("function2")
    private String function2;
    //功能预留字段3
    @SerializedName("function3")
    private String function3;
    //埋点行为
    @SerializedName("action_name")
    private String actionName;
    //埋点行为值
    @SerializedName("action_value")
    private int actionValue;

    private int reserved;

    /**
     * Leaves every field at its default, with key and all strings null and numbers 0. The setters
     * must fill platform and actionName before inserting.
     */
    public BuriedPointInfo() {
    }

    /**
     * Builds a new, unsaved record: key stays null, so inserting it lets the database assign the
     * id.
     */
    public BuriedPointInfo(long timestamp, String platform, int userId,
                           String userName, String userMobile,
                           String function1, String function2, String function3,
                           String actionName, int actionValue) {
        this.timestamp = timestamp;
        this.platform = platform;
        this.userId = userId;
        this.userName = userName;
        this.userMobile = userMobile;
        this.function1 = function1;
        this.function2 = function2;
        this.function3 = function3;
        this.actionName = actionName;
        this.actionValue = actionValue;
    }

    /**
     * Takes every stored column in table order; BuriedPointInfoDao.readEntity uses it to rebuild a
     * row read from a cursor.
     */
    public BuriedPointInfo(Long key, long timestamp, String platform, int userId,
                           String userName, String userMobile, String function1, String function2,
                           String function3, String actionName, int actionValue) {
        this.key = key;
        this.timestamp = timestamp;
        this.platform = platform;
        this.userId = userId;
        this.userName = userName;
        this.userMobile = userMobile;
        this.function1 = function1;
        this.function2 = function2;
        this.function3 = function3;
        this.actionName = actionName;
        this.actionValue = actionValue;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getFunction1() {
        return function1;
    }

    public void setFunction1(String function1) {
        this.function1 = function1;
    }

    public String getFunction2() {
        return function2;
    }

    public void setFunction2(String function2) {
        this.function2 = function2;
    }

    public String getFunction3() {
        return function3;
    }

    public void setFunction3(String function3) {
        this.function3 = function3;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getActionValue() {
        return actionValue;
    }

    public void setActionValue(int actionValue) {
        this.actionValue = actionValue;
    }

    @Override
    public String toString() {
        // key is left out of this text, so two records with different ids can print the same.
        return "BuriedPointInfo{" +
                "timestamp=" + timestamp +
                ", platform='" + platform + '\'' +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", function1='" + function1 + '\'' +
                ", function2='" + function2 + '\'' +
                ", function3='" + function3 + '\'' +
                ", actionName='" + actionName + '\'' +
                ", actionValue=" + actionValue +
                '}';
    }

    public Long getKey() {
        return this.key;
    }

    /**
     * The DAO also calls this after an insert to store the new row id.
     */
    public void setKey(Long key) {
        this.key = key;
    }
}

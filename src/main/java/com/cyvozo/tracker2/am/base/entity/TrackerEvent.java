/*
 * Holds one tracked event as plain mutable data: a Long key, an int type and 34 text fields about
 * the user, device, app, session, event, page and timing. Nothing is checked or derived. Each
 * setter stores its argument as given, null included, and each getter returns what is stored. An
 * object is filled either all at once through the full constructor or field by field through the
 * setters.
 */
package com.cyvozo.tracker2.am.base.entity;

/** One tracked event, a row of TRACKER_EVENT (see dao/TrackerEventDao). */
public class TrackerEvent {
    /**
     * A boxed Long, so null is a legal value distinct from every number. Code that unboxes it must
     * check for null first.
     */
    private Long id;
    private String libVersion;
    /**
     * The only primitive field, so it can never be null; an object from the empty constructor has
     * type 0.
     */
    private int trackerType;
    private String userId;
    private String deviceId;
    private String appId;
    private String sessionId;
    /**
     * Like timeStart, timeEnd and duration, this is kept as text. Any arithmetic on it needs
     * parsing first. Comparing two such strings orders them by characters, not value, so "900"
     * sorts after "1000".
     */
    private String eventTimeStart;
    private String eventId;
    private String eventType;
    private String eventValue;
    private String eventPara;
    private String platform;
    private String channelId;
    private String timeStart;
    private String timeEnd;
    private String os;
    private String osVersion;
    private String osLanguage;
    /**
     * Screen sizes are text as well; a caller wanting pixels must parse them and handle null or a
     * non-number.
     */
    private String screenWidth;
    private String screenHeight;
    private String networkType;
    private String networkIP;
    private String appVersion;
    private String deviceManufacturer;
    private String deviceModel;
    private String screenName;
    private String pageId;
    private String pageName;
    private String referPageId;
    private String referPageName;
    /**
     * A stored value only; nothing here computes it from timeStart and timeEnd or keeps the three
     * consistent.
     */
    private String duration;
    private String content;
    private String linkUrl;
    private String expand;
    private String sdkVersion;

    /**
     * Leaves the key and every String null and the type 0, so the object is meant to be filled
     * through the setters afterwards.
     */
    public TrackerEvent() {
    }

    /**
     * Each argument lands in the field of the same name, so callers must pass all 36 in exactly
     * this order. Since 34 of them are Strings, swapping neighbours such as pageId and pageName
     * compiles without error and silently stores each in the other's field.
     */
    public TrackerEvent(Long id, String libVersion, int trackerType, String userId, String deviceId, String appId, String sessionId, String eventTimeStart, String eventId, String eventType, String eventValue, String eventPara, String platform, String channelId, String timeStart, String timeEnd, String os, String osVersion, String osLanguage, String screenWidth, String screenHeight, String networkType, String networkIP, String appVersion, String deviceManufacturer, String deviceModel, String screenName, String pageId, String pageName, String referPageId, String referPageName, String duration, String content, String linkUrl, String expand, String sdkVersion) {
        this.id = id;
        this.libVersion = libVersion;
        this.trackerType = trackerType;
        this.userId = userId;
        this.deviceId = deviceId;
        this.appId = appId;
        this.sessionId = sessionId;
        this.eventTimeStart = eventTimeStart;
        this.eventId = eventId;
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.eventPara = eventPara;
        this.platform = platform;
        this.channelId = channelId;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.os = os;
        this.osVersion = osVersion;
        this.osLanguage = osLanguage;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.networkType = networkType;
        this.networkIP = networkIP;
        this.appVersion = appVersion;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceModel = deviceModel;
        this.screenName = screenName;
        this.pageId = pageId;
        this.pageName = pageName;
        this.referPageId = referPageId;
        this.referPageName = referPageName;
        this.duration = duration;
        this.content = content;
        this.linkUrl = linkUrl;
        this.expand = expand;
        this.sdkVersion = sdkVersion;
    }

    /**
     * Returns null until a key is set through the constructor or setId.
     */
    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which leaves the object without a key again.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getLibVersion() {
        return libVersion;
    }

    public void setLibVersion(String libVersion) {
        this.libVersion = libVersion;
    }

    public int getTrackerType() {
        return trackerType;
    }

    /**
     * Any int is accepted; there is no range check.
     */
    public void setTrackerType(int trackerType) {
        this.trackerType = trackerType;
    }

    /**
     * Strings are immutable, so a caller can read this value but cannot change the stored one
     * through it; only the setter can.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getEventTimeStart() {
        return eventTimeStart;
    }

    public void setEventTimeStart(String eventTimeStart) {
        this.eventTimeStart = eventTimeStart;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventValue() {
        return eventValue;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public String getEventPara() {
        return eventPara;
    }

    public void setEventPara(String eventPara) {
        this.eventPara = eventPara;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    /**
     * Not checked against timeStart; an end before the start is stored as given.
     */
    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getOsLanguage() {
        return osLanguage;
    }

    public void setOsLanguage(String osLanguage) {
        this.osLanguage = osLanguage;
    }

    public String getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(String screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(String screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getNetworkIP() {
        return networkIP;
    }

    public void setNetworkIP(String networkIP) {
        this.networkIP = networkIP;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getReferPageId() {
        return referPageId;
    }

    public void setReferPageId(String referPageId) {
        this.referPageId = referPageId;
    }

    public String getReferPageName() {
        return referPageName;
    }

    public void setReferPageName(String referPageName) {
        this.referPageName = referPageName;
    }

    /**
     * Returns the stored text as it is, which may be null if never set.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}

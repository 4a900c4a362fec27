/*
 * Holds a version check's answer: the new version's name, its size text, change log and apk
 * address, and an int minimum for forced updates. forceUpdate has a setter here but no getter.
 */
package com.zenvevio.lancher.modules.upgrade;

/**
 * 版本更新信息: the current version, its apk and whether updating is forced.
 */
public class UpdateVersionDataBean {

    private String newVersion;
    private int minForceUpdate;
    private String targetSize;
    private String updateLog;
    private String apkUrl;
    private boolean forceUpdate;

    public String getNewVersion() {
        return newVersion;
    }

    public int getMinForceUpdate() {
        return minForceUpdate;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}

/*
 * Serializable holder for the update-check response: release version strings for Android and iOS,
 * update notes and download URLs. AppUpdateUtil reads android_release for the version comparison,
 * and update_detail with down_url to configure the download.
 */
package com.ixvera.inhere.settings.util.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    /**
     * Dotted version string. AppUpdateUtil splits it on "." and compares it part by part with the
     * installed version.
     */
    private String android_release;
    private String ios_release;
    private String update_detail;
    /**
     * Android package download address, passed to UpdaterConfig as the file URL.
     */
    private String down_url;
    private String ios_durl;

    public String getAndroid_release() {
        return android_release;
    }

    public void setAndroid_release(String android_release) {
        this.android_release = android_release;
    }

    public String getIos_release() {
        return ios_release;
    }

    public void setIos_release(String ios_release) {
        this.ios_release = ios_release;
    }

    public String getUpdate_detail() {
        return update_detail;
    }

    public void setUpdate_detail(String update_detail) {
        this.update_detail = update_detail;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getIos_durl() {
        return ios_durl;
    }

    public void setIos_durl(String ios_durl) {
        this.ios_durl = ios_durl;
    }
}

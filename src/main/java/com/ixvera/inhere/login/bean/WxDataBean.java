/*
 * Holds the token and openid and can travel between components as a Parcelable.
 */
package com.ixvera.inhere.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信授权 access_token 接口的返回（sns/oauth2/access_token）
 */
public class WxDataBean implements Parcelable {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a new field must go at the same
     * position in both, or values land in the wrong fields.
     */
    protected WxDataBean(Parcel in) {
        access_token = in.readString();
        openid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeString(openid);
    }

    @Override
    public int describeContents() {
        // Nothing inside is a file descriptor, so 0.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object from a parcel.
     */
    public static final Creator<WxDataBean> CREATOR = new Creator<WxDataBean>() {
        @Override
        public WxDataBean createFromParcel(Parcel in) {
            return new WxDataBean(in);
        }

        @Override
        public WxDataBean[] newArray(int size) {
            return new WxDataBean[size];
        }
    };
}

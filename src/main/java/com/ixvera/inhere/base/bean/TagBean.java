/*
 * Holds a tag's id, name and selected flag, and can be passed through a Parcel. A tag built from a
 * name alone has a null id and starts unselected.
 */
package com.ixvera.inhere.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标签：选标签页以 Parcelable 列表返回，select 表示是否选中。
 */
public class TagBean implements Parcelable {
    private String id;
    private String name;
    private boolean select;

    public TagBean(String name) {
        this.name = name;
    }

    protected TagBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Fields are read in the order id, name, flag, matching writeToParcel; the flag travels as
        // one byte, 1 for true and 0 for false, and any non-zero byte reads as true.
        select = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel in) {
            return new TagBean(in);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}

/*
 * Picker item that can also be passed between components as a Parcelable. The picker shows name,
 * while aid, name and the isCheck flag are written to and read from a Parcel in one fixed order.
 * Three paths must agree on that order: writeToParcel, readFromParcel, and the Parcel constructor
 * that CREATOR uses.
 */
package com.ixvera.inhere.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

public class TypeBean implements IPickerViewData, Parcelable {
    private String aid;
    private String name;
    private boolean isCheck = false;//是否被选中


    public TypeBean() {
    }

    public TypeBean(String name) {
        setName(name);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public TypeBean(String aid, String name, boolean isCheck) {
        this.aid = aid;
        this.name = name;
        this.isCheck = isCheck;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The picker shows name directly, so setName changes what the list displays for this item.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match both readers: aid, then name, then isCheck as one byte (1 for true, 0
     * for false).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aid);
        dest.writeString(this.name);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel. Reading out of order would
     * swap aid and name, or read the flag from string data.
     */
    public void readFromParcel(Parcel source) {
        this.aid = source.readString();
        this.name = source.readString();
        // Any nonzero byte reads as true, which matches the 1 written for a checked item.
        this.isCheck = source.readByte() != 0;
    }

    /**
     * Repeats readFromParcel's steps for a new instance, so any field added to the class must be
     * added here, in readFromParcel and in writeToParcel.
     */
    protected TypeBean(Parcel in) {
        this.aid = in.readString();
        this.name = in.readString();
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<TypeBean> CREATOR = new Creator<TypeBean>() {
        @Override
        public TypeBean createFromParcel(Parcel source) {
            return new TypeBean(source);
        }

        @Override
        public TypeBean[] newArray(int size) {
            return new TypeBean[size];
        }
    };
}

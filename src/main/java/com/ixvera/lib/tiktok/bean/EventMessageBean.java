/*
 * Generic event payload holding an int type, a typed data object and a list position, plus
 * optional views or a context. Each of the three constructors fills a different subset, and any
 * field it does not take stays null. The setters allow changes after construction. Callers must
 * cast the context back from Object, although setContext only accepts an Activity.
 */
package com.ixvera.lib.tiktok.bean;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

public class EventMessageBean<T> {
    private int type;
    private T data;
    private ImageView iv;
    private TextView tv;
    private int  pos;

    /**
     * Typed as Object, so the first constructor can take any value, while the third constructor
     * and the setter only pass an Activity.
     */
    private Object context;

    public EventMessageBean(int type, T data, int pos, Object context) {
        this.type = type;
        this.data = data;
        this.pos = pos;
        this.context=context;

    }

    /**
     * Used when the receiver has to update an image and a text view; context stays null.
     */
    public EventMessageBean(int type, T data, int pos, ImageView iv, TextView tv) {
        this.type = type;
        this.data = data;
        this.iv = iv;
        this.tv = tv;
        this.pos = pos;
    }

    /**
     * Carries a text view and an Activity; iv stays null.
     */
    public EventMessageBean(int type, T data, int pos, TextView tv,Activity context) {
        this.type = type;
        this.data = data;
        this.pos = pos;
        this.tv = tv;
        this.context=context;
    }

    public Object getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ImageView getIv() {
        return iv;
    }

    public void setIv(ImageView iv) {
        this.iv = iv;
    }

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}

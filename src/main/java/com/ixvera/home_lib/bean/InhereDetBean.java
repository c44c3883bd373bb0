/*
 * Holds the full detail of one post: author, times, address, text, counters, image URLs, an
 * embedded comment page, share fields and coordinates. It is Parcelable so it can be passed
 * between screens, and its nested CommentListBean is Parcelable too, so the comment page travels
 * with it. The like and collect flags have setters, so a screen can update them in place after a
 * toggle.
 */
package com.ixvera.home_lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 印记详情（/api/dynamic/detail）；作为 Parcelable "date" 交给 NavigationActivity，
 * 它读 latitude、longitude 和 address。comment_list 是第一页评论。
 */
public class InhereDetBean implements Parcelable {
    private String id;
    private String user_id;
    /**
     * The author is typed as the comment bean's user class, and it is written and read as a nested
     * Parcelable.
     */
    private CommentBean.UserBean user;
    private String createtime;
    private String createtime_text;
    private String address;
    private String content;
    private int fabulous_num;
    private int read_num;
    private List<String> images;
    private CommentListBean comment_list;
    /**
     * Collect and like flags keep the server's int form; the setters overwrite them locally.
     */
    private int is_collection;
    private int is_fabulous;
    private String share_url;
    private String share_title;
    private String share_img;
    private String share_describe;
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public CommentBean.UserBean getUser() {
        return user;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public int getFabulous_num() {
        return fabulous_num;
    }

    public int getRead_num() {
        return read_num;
    }

    public List<String> getImages() {
        return images;
    }

    public CommentListBean getComment_list() {
        return comment_list;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(int is_fabulous) {
        this.is_fabulous = is_fabulous;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_describe() {
        return share_describe;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.user_id);
        // writeParcelable stores the nested object's class name, so reading it back needs a class
        // loader that can find that class, which the constructor supplies.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.createtime);
        dest.writeString(this.createtime_text);
        dest.writeString(this.address);
        dest.writeString(this.content);
        dest.writeInt(this.fabulous_num);
        dest.writeInt(this.read_num);
        dest.writeStringList(this.images);
        dest.writeParcelable(this.comment_list, flags);
        dest.writeInt(this.is_collection);
        dest.writeInt(this.is_fabulous);
        dest.writeString(this.share_url);
        dest.writeString(this.share_title);
        dest.writeString(this.share_img);
        dest.writeString(this.share_describe);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Rebuilds the bean from a Parcel in exactly the order writeToParcel used; CREATOR calls it.
     */
    protected InhereDetBean(Parcel in) {
        this.id = in.readString();
        this.user_id = in.readString();
        this.user = in.readParcelable(CommentBean.UserBean.class.getClassLoader());
        this.createtime = in.readString();
        this.createtime_text = in.readString();
        this.address = in.readString();
        this.content = in.readString();
        this.fabulous_num = in.readInt();
        this.read_num = in.readInt();
        // createStringArrayList returns null when a null list was written, so images may be null
        // after unparcelling.
        this.images = in.createStringArrayList();
        this.comment_list = in.readParcelable(CommentListBean.class.getClassLoader());
        this.is_collection = in.readInt();
        this.is_fabulous = in.readInt();
        this.share_url = in.readString();
        this.share_title = in.readString();
        this.share_img = in.readString();
        this.share_describe = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Required by the Parcelable contract; the framework uses it to recreate single instances and
     * arrays.
     */
    public static final Creator<InhereDetBean> CREATOR = new Creator<InhereDetBean>() {
        @Override
        public InhereDetBean createFromParcel(Parcel source) {
            return new InhereDetBean(source);
        }

        @Override
        public InhereDetBean[] newArray(int size) {
            return new InhereDetBean[size];
        }
    };

    /**
     * 详情里带的评论页：list。
     */
    public static class CommentListBean implements Parcelable {
        /**
         * Comments on this page, written as a typed list and rebuilt with CommentBean.CREATOR, so
         * CommentBean must stay Parcelable with a public CREATOR.
         */
        private List<CommentBean> list;

        public List<CommentBean> getList() {
            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList stores a count and then each element without its class name, which is
            // why the read side needs CommentBean's CREATOR rather than a class loader.
            dest.writeTypedList(this.list);
        }

        protected CommentListBean(Parcel in) {
            this.list = in.createTypedArrayList(CommentBean.CREATOR);
        }

        public static final Creator<CommentListBean> CREATOR = new Creator<CommentListBean>() {
            @Override
            public CommentListBean createFromParcel(Parcel source) {
                return new CommentListBean(source);
            }

            @Override
            public CommentListBean[] newArray(int size) {
                return new CommentListBean[size];
            }
        };
    }
}

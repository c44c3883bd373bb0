/*
 * Holds one comment as a mutable record that Android can pass between components through a Parcel,
 * together with a nested author record and a list of child comments of the same type. The getters
 * for user, to_user and comment_list create an empty object or list when the field is null and
 * store it in the bean, so callers can chain into them without null checks. Serialization writes
 * and reads the fields in one fixed order in writeToParcel, readFromParcel and the Parcel
 * constructor, and nested comments are serialized recursively through CREATOR.
 */
package com.ixvera.home_lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommentBean implements Parcelable {
    private String content;
    private String id;
    private int user_id;
    private int dynamic_id;
    private String type;
    private int parent_id;
    private int f_id;
    private int to;
    private String createtime;
    private UserBean user;
    private UserBean to_user;
    /**
     * Child comments, serialized recursively with the same CREATOR, so each nested level repeats
     * the whole field layout.
     */
    private List<CommentBean> comment_list;
    /**
     * UI state kept with the data; it is written to the parcel as the last byte, so it survives
     * being passed between components.
     */
    private boolean isShowAll = false;


    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(int dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getF_id() {
        return f_id;
    }

    public void setF_id(int f_id) {
        this.f_id = f_id;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Replaces a null user with an empty UserBean and keeps it, so after this call writeToParcel
     * writes an empty user instead of null.
     */
    public UserBean getUser() {
        if (user == null)
            user = new UserBean();
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Same lazy creation as getUser: a null target user becomes an empty UserBean stored in the
     * bean.
     */
    public UserBean getTo_user() {
        if (to_user == null)
            to_user = new UserBean();
        return to_user;
    }

    public void setTo_user(UserBean to_user) {
        this.to_user = to_user;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this bean's children; a null
     * list is replaced by an empty ArrayList on the first call.
     */
    public List<CommentBean> getComment_list() {
        if (comment_list == null)
            comment_list = new ArrayList<>();
        return comment_list;
    }

    public void setComment_list(List<CommentBean> comment_list) {
        this.comment_list = comment_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: readFromParcel and the Parcel constructor read in
     * exactly this order, so adding, removing or reordering a field must be done in all three
     * places or every later field is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeInt(this.user_id);
        dest.writeInt(this.dynamic_id);
        dest.writeString(this.type);
        dest.writeInt(this.parent_id);
        dest.writeInt(this.f_id);
        dest.writeInt(this.to);
        dest.writeString(this.createtime);
        // writeParcelable records the class name before the data, so a null user is written as
        // null and read back as null rather than as an empty UserBean.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.to_user, flags);
        // writeTypedList writes a length and then each element; a null list is written as a marker
        // that createTypedArrayList reads back as null.
        dest.writeTypedList(this.comment_list);
        // The flag is stored as one byte, 1 for true and 0 for false; both readers treat any
        // non-zero byte as true.
        dest.writeByte(this.isShowAll ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a parcel positioned at the start of data written by
     * writeToParcel; it mirrors the Parcel constructor step for step.
     */
    public void readFromParcel(Parcel source) {
        this.content = source.readString();
        this.id = source.readString();
        this.user_id = source.readInt();
        this.dynamic_id = source.readInt();
        this.type = source.readString();
        this.parent_id = source.readInt();
        this.f_id = source.readInt();
        this.to = source.readInt();
        this.createtime = source.readString();
        // The UserBean class loader is passed so the nested parcelable class can be resolved while
        // reading.
        this.user = source.readParcelable(UserBean.class.getClassLoader());
        this.to_user = source.readParcelable(UserBean.class.getClassLoader());
        // Rebuilds the children through CommentBean.CREATOR, which runs the Parcel constructor
        // again for each element, so nested lists are read depth first.
        this.comment_list = source.createTypedArrayList(CommentBean.CREATOR);
        this.isShowAll = source.readByte() != 0;
    }

    public CommentBean() {
    }

    /**
     * Used by CREATOR; it must read the same sequence writeToParcel writes, ending with the
     * isShowAll byte.
     */
    protected CommentBean(Parcel in) {
        this.content = in.readString();
        this.id = in.readString();
        this.user_id = in.readInt();
        this.dynamic_id = in.readInt();
        this.type = in.readString();
        this.parent_id = in.readInt();
        this.f_id = in.readInt();
        this.to = in.readInt();
        this.createtime = in.readString();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.to_user = in.readParcelable(UserBean.class.getClassLoader());
        this.comment_list = in.createTypedArrayList(CommentBean.CREATOR);
        this.isShowAll = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field to recreate beans
     * from a parcel and to create typed arrays of them.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    /**
     * Author details of a comment; its three strings are written and read in the order id,
     * username, avatar.
     */
    public static class UserBean implements Parcelable {

        private String id;
        private String username;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * These three strings are the whole parcel layout of a user and are read back in the same
         * order by readFromParcel and the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.username);
            dest.writeString(this.avatar);
        }

        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.username = source.readString();
            this.avatar = source.readString();
        }

        public UserBean() {
        }

        protected UserBean(Parcel in) {
            this.id = in.readString();
            this.username = in.readString();
            this.avatar = in.readString();
        }

        /**
         * Looked up by the outer bean's readParcelable calls to rebuild user and to_user.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }
}

/*
 * Serializable record for one video as shown in the feed, with author, media links, location
 * names, counters and per-user flags. CommentPop reads video_id and user_id, and increments
 * comment_number after a comment is accepted.
 */
package com.ixvera.lib.tiktok.bean;

import java.io.Serializable;

public class VideoItemBean implements Serializable {

    public String user_id;
    public String video_id;
    public String user_nickname;
    public String video_url;
    public String image_url;
    public String file_id;
    public String file_name;
    public String lat;
    public String lng;
    public String pro_name;
    public String city_name;
    public String area_name;
    public int comment_number;
    public int heart_number;
    public String avatar;
    public String create_time;
    public int is_heart;
    public int type;
    public int play_num;
    public int check;
    public int is_collect;
    public int is_focus;
    public int collect_number;
    public int share_number;
    public int is_live;
    /**
     * Left as Object, so any JSON shape for the label is accepted without a typed mapping.
     */
    public Object label;
}

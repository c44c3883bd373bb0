/*
 * Serializable shape of one paged list response: paging counters plus the items of the current
 * page. Each item is a flat record of strings and ints describing one video, its author and its
 * counters.
 */
package com.ixvera.lib.tiktok.bean;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Serializable {

    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    /**
     * Items of page current_page; the paging fields show whether more pages exist up to last_page.
     */
    public List<LsListBean> data;


    public static class LsListBean implements Serializable {

        public String is_star;
        public String is_vip;
        public int share;
        public String video_id;
        public String title;
        public String content;
        public String label_name;
        public String add_time;
        public String head_img;
        public String star;
        public int is_collect;
        public String comment;
        public String collect;
        public String place;
        public String user_nickname;
        public String recommend;
        public int is_friend;
        public String is_comment;
        public String city;
        public String province;
        public String atlas_url;
        public String atlas;
        public String area;
        public int    click_count;
        public String videoUrl;


    }
}

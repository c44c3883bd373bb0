/*
 * Holds site-wide settings read from the server: start and guide images, contact and company
 * details, and two option lists for feedback and report types. Apart from the report type's
 * selection flag, everything is exposed through getters only.
 */
package com.ixvera.inhere.base.bean;

import java.util.List;

/**
 * 站点配置（/api/common/site_list），SPObjectUtils 以 "config" 缓存。
 */
public class ConfigureBean {
    private String start_img;
    private List<String> guide_imgs;
    private String vip_mind;
    private String consumer_hotline;
    private List<BackTypeBean> back_type;
    private String company_name;
    private String email;
    private String wechat;
    private String website;
    private String address;

    /**
     * Report reasons; ReportActivity lists them and sends the selected item's name.
     */
    private List<ReportTypeBean> report_type;

    public String getStart_img() {
        return start_img;
    }

    public List<String> getGuide_imgs() {
        return guide_imgs;
    }

    public String getVip_mind() {
        return vip_mind;
    }

    public String getConsumer_hotline() {
        return consumer_hotline;
    }

    public List<BackTypeBean> getBack_type() {
        return back_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getEmail() {
        return email;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWebsite() {
        return website;
    }

    public String getAddress() {
        return address;
    }

    public List<ReportTypeBean> getReport_type() {
        return report_type;
    }

    /**
     * 意见反馈类型。
     */
    public static class BackTypeBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * 举报类型，select 为列表里是否选中。
     */
    public static class ReportTypeBean {
        private String name;
        /**
         * ReportActivity clears this on every item and then sets it on the tapped one, and its
         * submit reads it back.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

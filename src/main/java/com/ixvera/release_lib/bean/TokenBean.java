/*
 * Nested read-only holder: the top level wraps a QiniuBean, which carries the upload token and
 * domain strings, all without setters.
 */
package com.ixvera.release_lib.bean;

import java.io.Serializable;

/**
 * 上传凭证：七牛的 uptoken 和文件访问域名。
 */
public class TokenBean implements Serializable {
    private QiniuBean qiniu;

    public QiniuBean getQiniu() {
        return qiniu;
    }

    public static class QiniuBean implements Serializable {
        private String uptoken;
        private String domain;

        public String getUptoken() {
            return uptoken;
        }

        public String getDomain() {
            return domain;
        }
    }
}

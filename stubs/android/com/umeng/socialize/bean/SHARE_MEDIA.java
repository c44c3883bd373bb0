// Stand-in for UMeng share's SHARE_MEDIA (com.umeng.socialize), which no registry here serves: the
// share targets the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}

// Stand-in for UMeng share's UMMin (com.umeng.socialize), which no registry here serves: a WeChat
// mini program to share (see BaseMediaObject: the content is not kept).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}

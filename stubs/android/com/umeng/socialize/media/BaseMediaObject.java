// Stand-in for UMeng share's BaseMediaObject (com.umeng.socialize), which no registry here serves:
// what a shared link carries. No share ever leaves the app here, so the content is not kept.
package com.umeng.socialize.media;

public class BaseMediaObject {

    public BaseMediaObject(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}

// Stand-in for UMeng share's UMWeb (com.umeng.socialize), which no registry here serves: a web page
// to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}

// Stand-in for UMeng share's UMImage (com.umeng.socialize), which no registry here serves: a
// thumbnail given as a drawable resource or an address (not kept: see BaseMediaObject).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resource) {
    }

    public UMImage(Context context, String url) {
    }
}

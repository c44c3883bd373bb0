// Stand-in for SmartRefreshLayout v1's ClassicsFooter, which no registry here serves: the served
// v2 classic footer under its v1 name.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }
}

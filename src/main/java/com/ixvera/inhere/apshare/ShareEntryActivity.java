/*
 * Shows the activity_share_entry layout and nothing more, because initViewsAndEvents sets up no
 * views or events.
 */
package com.ixvera.inhere.apshare;

import com.ixvera.inhere.R;
import com.ixvera.inhere.base.BaseActivity;

public class ShareEntryActivity extends BaseActivity {



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share_entry;
    }

    @Override
    protected void initViewsAndEvents() {

    }
}

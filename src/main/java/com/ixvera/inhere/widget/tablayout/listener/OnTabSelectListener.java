/*
 * Tab tap callbacks, split by whether the tapped tab was newly chosen or already selected; each
 * returns a boolean to the caller.
 */
package com.ixvera.inhere.widget.tablayout.listener;

public interface OnTabSelectListener {
    boolean onTabSelect(int position);

    boolean onTabReselect(int position);
}

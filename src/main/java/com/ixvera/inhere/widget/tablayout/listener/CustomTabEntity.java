/*
 * Describes one tab by its title and the drawable resource ids shown when it is selected and when
 * it is not.
 */
package com.ixvera.inhere.widget.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

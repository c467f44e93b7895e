/*
 * Callback by which the warning lamp presenter gives the view each unread message count.
 */
package com.ixtatia.mm.android.warninglamp.presenter;

public interface IWarninglampListener {

    void onUnreadCountFetched(int unreadMessages);
}

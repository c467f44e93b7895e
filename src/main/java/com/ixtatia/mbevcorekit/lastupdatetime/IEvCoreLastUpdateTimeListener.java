/*
 * Callback contract a view implements so a presenter can push a formatted last-update text or
 * switch its visibility.
 */
package com.ixtatia.mbevcorekit.lastupdatetime;

public interface IEvCoreLastUpdateTimeListener {
    void updateLastUpdateTime(String lastUpdateTime);
    void showLastUpdateTime();
    void hideLastUpdateTime();
}

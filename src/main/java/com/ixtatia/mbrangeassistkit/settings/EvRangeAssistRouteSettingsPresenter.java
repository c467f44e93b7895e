package com.ixtatia.mbrangeassistkit.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.ixtatia.mbrangeassistkit.R;
import com.ixtatia.mbrangeassistkit.util.EvRangeAssistLocalDao;

/**
 * This class is used to store state information related to various settings present on Settings screen and it acts
 * as bridge between view and local dao class to update the new values
 */
public class EvRangeAssistRouteSettingsPresenter {

    public static final String ACTION_OPEN_PROFILE = "open_profile";
    public static final String ACTION_START_LEGAL = "start_legal";

    private EvRangeAssistLocalDao localDao;

    public EvRangeAssistRouteSettingsPresenter(Context context) {
        localDao = EvRangeAssistLocalDao.getInstance(context);
    }

    public EvRangeAssistLocalDao getLocalDao() {
        return localDao;
    }

    /**
     * Method to set listener for various seekbars when it is toggled
     *
     * @param areSeekBarsEnabled current status of seekbar i.e enabled/not enabled
     * @param seekBar            on which the state change is to be performed
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setOnTouchListener(boolean areSeekBarsEnabled, SeekBar seekBar) {
        // Returning true consumes the touch, so a disabled seekbar ignores drags; returning false
        // lets the seekbar handle them. The flag is captured at call time, so this must be called
        // again whenever the enabled state changes, which replaces the earlier listener.
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return !areSeekBarsEnabled;
            }
        });
    }

    /**
     * Method to get the color resource value for seekbar on changing the status
     *
     * @param enabled current status of seekbar i.e enabled/not enabled
     * @return color resource to be used for seekbar
     */
    public int getColorBasedOnStatus(boolean enabled) {
        // Returns a resource id, not a resolved color. The _50 variant is used for the disabled
        // state.
        return enabled ? R.color.mainYellow : R.color.mainYellow_50;
    }

    /**
     * Method to get the color resource value for thumb of seekbar on changing the status
     *
     * @param enabled current status of thumb i.e enabled/not enabled
     * @return color resource to be used for seekbar's thumb
     */
    public int getThumbColorBasedOnStatus(boolean enabled) {
        return enabled ? R.color.white : R.color.white_50;
    }

    /**
     * Method to get SEEK_BAR progress based on SOC reserve value
     */
    public int getProgressValueForReserveSoc(int soc) {
        // Maps a seekbar index to a percentage in 5% steps starting at 10: index 0 gives 10 and
        // index 4 gives 30. Inverse of getSeekbarValue.
        return (soc + 2) * 5;
    }


    /**
     * Method to get SEEK_BAR progress based on current SOC value
     */
    public int getProgressValueForCurrentSoc(int soc) {
        // Same 5% steps but starting at 15: index 0 gives 15 and index 3 gives 30. Inverse of
        // getSeekbarValueForCurrentSoc.
        return (soc + 3) * 5;
    }


    /**
     * Method to get SEEK_BAR value for reserve SOC
     */
    public int getSeekbarValue(int soc) {
        // Integer division truncates, so 33 gives 4, the same as 30. Only multiples of 5
        // round-trip exactly, and inputs below 10 give a negative index.
        return (soc / 5) - 2;
    }

    /**
     * Method to get SEEK_BAR value for current SOC
     */
    public int getSeekbarValueForCurrentSoc(int soc) {
        // Offset 3 matches getProgressValueForCurrentSoc: 30 gives 3. Inputs below 15 give a
        // negative index.
        return (soc / 5) - 3;
    }

    /**
     * Method to store the status of mercedes me value via the local dao which
     * can be read later
     *
     * @param checked indicates the value of the switch status
     */
    public void updateMercedesMeStatus(boolean checked) {
        localDao.setShowOnlyMercedesMeChargeStation(checked);
    }

    /**
     * Method to store the new destination soc value via the local dao which can
     * be read later
     *
     * @param progress indicates the value for soc on seekbar
     */
    public void updateDestinationSocValue(int progress) {
        // Stores the value unchanged. Whether it is an index or a percentage is up to the caller
        // and must match what the reader of the dao expects.
        localDao.setDestinationStateValue(progress);
    }

    /**
     * Method to store the charging station soc value via the local dao which can
     * be read later
     *
     * @param progress indicates the value for soc on seekbar
     */
    public void updateChargingStationSocValue(int progress) {
        localDao.setChargingStationStateValue(progress);
    }

    /**
     * Method to store the eq optimized status via the local dao which can
     * be read later
     *
     * @param checked indicates the value of the switch status
     */
    public void updateEqOptimizedStatus(boolean checked) {
        localDao.setEqOptimizedStatus(checked);
    }

    /**
     * Method to store the current soc status via the local dao which can
     * be read later
     *
     * @param visibleStatus indicates the value of the current soc switch status
     */
    public void updateCurrentSocStatus(boolean visibleStatus) {
        localDao.setCurrentStateStatus(visibleStatus);
    }

    /**
     * Method to store the current soc value via the local dao which can
     * be read later
     *
     * @param progress indicates the value for current soc on seekbar
     */
    public void updateCurrentSocValue(int progress) {
        localDao.setCurrentStateValue(progress);
    }
}

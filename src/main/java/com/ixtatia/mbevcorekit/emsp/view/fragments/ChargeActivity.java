/*
 * Hosts the start-charge screens in one container and routes the fragments' callbacks. onCreate
 * reads the intent extras into fields and sorts the charging points by EVSE id. It then shows
 * StartChargeFragment when that list is non-empty, or, for the QR_SCAN flow type, goes straight to
 * the camera permission check that leads to QRCaptureFragment. Fragments call back through
 * IFragmentCommListener. onSendData stamps the stored location id onto the request and hands it to
 * the presenter, which is created in onCreate, told about onResume and onStop, and cleared in
 * onDestroy. In the QR_SCAN flow, a back press or a denied camera permission finishes the activity
 * instead of returning to an earlier screen.
 */
package com.ixtatia.mbevcorekit.emsp.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;
import com.ixtatia.mbevcorekit.emsp.view.EmspStartChargePresenter;
import com.ixtatia.mbevcorekit.emsp.view.model.ChargingPoint;
import com.ixtatia.mbevcorekit.util.StartChargeFlowType;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChargeActivity extends AppCompatActivity implements IFragmentCommListener {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the camera prompt; results
     * carrying any other code are ignored there.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;
    private static final String TAG = "ChargeActivity";
    private List<ChargingPoint> chargingPointsList;
    /**
     * Stays DEFAULT unless initializeArgumentData finds connector details in the extras and a
     * valid flow type name.
     */
    private StartChargeFlowType startChargeFlowType = StartChargeFlowType.DEFAULT;

    private EmspStartChargePresenter emspStartChargePresenter;
    private String locationId;
    private String providerName;
    private String countryCode;


    /**
     * Returns a new empty list when the "connector_details" key is absent; if the key is present
     * but holds null, getSerializable returns null and so does this method.
     */
    private ArrayList<ChargingPoint> getChargingPoints() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("connector_details")) {
            return (ArrayList<ChargingPoint>) getIntent().getExtras().getSerializable("connector_details");
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Falls back to DEFAULT when the extra is missing, null or empty, or names no constant;
     * valueOf needs an exact match, so "qr_scan" throws IllegalArgumentException and yields
     * DEFAULT.
     */
    private StartChargeFlowType getStartChargeFlowType() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("bundle_start_charge_type")) {
            String flowType = getIntent().getExtras().getString("bundle_start_charge_type");
            try {
                return !StringsUtil.isNullOrEmpty(flowType) ? StartChargeFlowType.valueOf(flowType) : StartChargeFlowType.DEFAULT;
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                return StartChargeFlowType.DEFAULT;
            }
        } else {
            return StartChargeFlowType.DEFAULT;
        }
    }

    /**
     * Hides the keyboard.
     *
     * @param activity the activity whose focused view loses the keyboard
     */
    private void hideKeyboard(Activity activity) {
        InputMethodManager inputManager =
                (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // A fresh View stands in when nothing has focus, so getWindowToken is never called on
        // null.
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initializeArgumentData() {
        // The extras are read only when a non-null connector list is present; otherwise the list
        // stays null and the flow type stays DEFAULT, so onCreate skips the sort and shows no
        // fragment.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getSerializable("connector_details") != null) {
            providerName = getIntent().getExtras().getString("connector_provider_name");
            countryCode = getIntent().getExtras().getString("bundle_country_code");
            startChargeFlowType = getStartChargeFlowType();
            chargingPointsList = getChargingPoints();
            locationId = getIntent().getExtras().getString("bundle_location_id");
        }
    }


    private void requestCameraPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // The user's answer arrives asynchronously in onRequestPermissionsResult under this
        // request code.
        ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
    }

    /*
     * Adds fragment to stack
     * @param fragment Fragment
     * */
    public void addFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // The back stack entry uses the fragment's simple class name, the same string as its tag,
        // so popping returns to the fragment shown before.
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction
                .replace(R.id.container, fragment, fragment.getClass().getSimpleName()).commit();
        Log.d(TAG, "addFragment: " + getBackStackEntryCount());
        // Forces the commit to run now, so the new fragment is in the container when addFragment
        // returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Removes all entries from the stack
     */
    protected void clearFragmentBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStackImmediate pops one entry synchronously, so the count drops on each pass and
        // the loop ends at zero.
        while (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        }
    }

    public int getBackStackEntryCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    @Override
    public void hideKeyboard() {
        hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        // In the QR_SCAN flow, back closes the whole activity instead of popping the fragment back
        // stack.
        if (startChargeFlowType == StartChargeFlowType.QR_SCAN) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_container);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initializeArgumentData();
        // Sorts the extras' list in place before it is handed to StartChargeFragment, so that
        // screen receives the EVSE-ordered list.
        if (chargingPointsList != null) {
            Collections.sort(chargingPointsList, new Comparator<ChargingPoint>() {
                @Override
                public int compare(ChargingPoint o1, ChargingPoint o2) {
                    // Entries with a null or empty EVSE id sort after all others and compare equal
                    // to each other; others are ordered case-insensitively, e.g. "de*abc" before
                    // "DE*ABD".
                    int evseCompareVal = 0;
                    boolean empty1 = StringsUtil.isNullOrEmpty(o1.getEvseId());
                    boolean empty2 = StringsUtil.isNullOrEmpty(o2.getEvseId());
                    if (!empty1 && !empty2) {
                        evseCompareVal = o1.getEvseId().compareToIgnoreCase(o2.getEvseId());
                    } else if (empty1 != empty2) {
                        evseCompareVal = empty1 ? 1 : -1;
                    }
                    return evseCompareVal;
                }
            });
        }
        // A non-empty list takes precedence over QR_SCAN; the QR branch runs only when the list is
        // null or empty, and it passes that list on unchanged.
        if (chargingPointsList != null && !chargingPointsList.isEmpty()) {
            // switchFragment adds no back stack entry, so this first screen sits at the bottom and
            // a back press from it goes to the activity's default handling.
            switchFragment(StartChargeFragment.newInstance(chargingPointsList, providerName, countryCode));
        } else if (startChargeFlowType == StartChargeFlowType.QR_SCAN) {
            onQRButtonClicked(chargingPointsList);
        }
        // The presenter is created after the first fragment is shown; callbacks that see it as
        // null skip it through their null checks.
        emspStartChargePresenter = new EmspStartChargePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the presenter after clear makes any later onSendData, onInfoButtonClick,
        // onResume or onStop skip it.
        if (emspStartChargePresenter != null) {
            emspStartChargePresenter.clear();
            emspStartChargePresenter = null;
        }
    }

    @Override
    public void onEnterManuallyClicked(List<ChargingPoint> chargingPointList, String providerName, String countryCode) {
        addFragment(ChargingPointListFragment.newInstance(chargingPointList, providerName, countryCode));
    }

    @Override
    public void onInfoButtonClick() {
        if (emspStartChargePresenter != null) {
            emspStartChargePresenter.onInfoButtonClick();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onQRButtonClicked(List<ChargingPoint> chargingPointList) {
        // The permission is checked on every call; when it is missing, QRCaptureFragment is added
        // from onRequestPermissionsResult once the user grants it.
        int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (rc != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            addFragment(QRCaptureFragment.newInstance(providerName, chargingPointList));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            return;
        }
        boolean allGranted = grantResults.length > 0;
        // With empty arrays (an interrupted prompt) allGranted is false.
        for (int i = permissions.length - 1; i >= 0; i--) {
            // Walks the results from last to first and stops at the first one that is not
            // PERMISSION_GRANTED.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            // Re-reads the list from the intent extras rather than reusing the list that was
            // passed to onQRButtonClicked.
            addFragment(QRCaptureFragment.newInstance(providerName, getChargingPoints()));
        } else {
            // On denial, only the QR_SCAN flow closes; in other flows the current screen stays as
            // it is.
            if (StartChargeFlowType.QR_SCAN.equals(startChargeFlowType)) {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (emspStartChargePresenter != null) {
            emspStartChargePresenter.activityStarted();
        }
    }

    @Override
    public void onSendData(EmspStartCharge data) {
        if (emspStartChargePresenter != null) {
            // locationId comes from the extras and is null if they lacked connector details; when
            // the presenter is null, the data is not sent at all.
            data.setLocationId(locationId);
            emspStartChargePresenter.sendData(data);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (emspStartChargePresenter != null) {
            emspStartChargePresenter.activityStoped();
        }
    }

    /**
     * Switch fragment without pushing to backstack
     *
     * @param fragment Base fragment to be added
     */
    public void switchFragment(Fragment fragment) {
        // Uses add with no addToBackStack, unlike addFragment, which replaces the container's
        // fragment and records a back stack entry.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragment, fragment.getClass().getSimpleName())
                .commit();
        Log.d(TAG, "switchFragment: " + getBackStackEntryCount());
        getSupportFragmentManager().executePendingTransactions();
    }
}

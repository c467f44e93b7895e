/*
 * Base screen for PIN flows that turns presenter outcomes into an activity result. onCreate
 * presets a cancelled result and builds a PinPresenter with this activity as its listener, while
 * subclasses supply the content. Each callback overridden here, including the error one, finishes
 * with RESULT_OK and an entry type.
 */
package com.ixtatia.mm.android.vha;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.vha.controller.IPinContract;
import com.ixtatia.mm.android.vha.controller.PinPresenter;

public abstract class PinActivity extends BaseAuthenticatedActivity implements IPinContract.IPinListener {

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Door Verify PIN";
    }

    protected IPinContract.IPinPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preset so that leaving the screen without a later setResult, for example by pressing
        // back, reports RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);
        // The presenter gets this activity as its listener, so its outcomes come back through the
        // callbacks below.
        presenter = new PinPresenter(this);
    }

    @Override
    protected abstract void setupContent();

    @Override
    public void onPinAccepted() {
        finishWithEntryType(EnterPinActivity.EntryType.CHANGE);
    }

    @Override
    public void onPinEnabled(String newPin) {
        finishWithEntryType(EnterPinActivity.EntryType.RESET);
    }

    @Override
    public void onPinDisabled(String newPin) {
        finishWithEntryType(EnterPinActivity.EntryType.SET);
    }

    protected void finishWithEntryType(EnterPinActivity.EntryType entryType) {
        Intent result = new Intent();
        // The entry type is sent as its ordinal, so the receiver must map it back with the same
        // EntryType constant order; reordering the enum changes what callers read.
        result.putExtra("EXECUTION_TYPE", entryType.ordinal());
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void showPinError(String message) {
        finishWithEntryType(EnterPinActivity.EntryType.SET);
    }

    protected void showDialog(String title, final String positive, final DialogInterface.OnClickListener positiveAction, final String negative, final DialogInterface.OnClickListener negativeAction) {
        final String generalTitle = getString(R.string.Mercedes_Me_PIN_General_Title);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The caller's text becomes the message under a fixed PIN title; a null or empty button
        // label leaves that button out, so passing null for both gives a dialog with no buttons.
        builder.setTitle(generalTitle).setMessage(title);
        if (!Strings.isNullOrEmpty(positive)) {
            builder.setPositiveButton(positive, positiveAction);
        }
        if (!Strings.isNullOrEmpty(negative)) {
            builder.setNegativeButton(negative, negativeAction);
        }
        builder.create().show();
    }
}

package com.ixtatia.mm.android.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;

import javax.inject.Inject;

/**
 * The screen that shows the update dialog: started from anywhere (also from the network layer),
 * in a new task, with the kind of update asked for.
 */
public class UpdateApplicationActivity extends BaseOscarActivity {

    static final String EXTRA_FLAVOR = "UpdateApplicationActivity.flavor";

    /** Why the update is asked for. */
    public enum DialogFlavor {
        /** The back end refuses this version of the app. */
        MANDATORY,
        /** A vehicle command failed on a connection this version can't verify. */
        SUGGESTED_COMMAND,
        /** Another request failed on a connection this version can't verify. */
        SUGGESTED
    }

    @Inject
    UpdateDialog updateDialog;

    public static void start(DialogFlavor flavor) {
        final Context context = OscarApplication.getInstance();
        final Intent intent = new Intent(context, UpdateApplicationActivity.class);
        intent.putExtra(EXTRA_FLAVOR, flavor.name());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public String getAnalyticsName() {
        return "Update Application";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String flavor = getIntent().getStringExtra(EXTRA_FLAVOR);
        updateDialog.show(this, flavor == null ? DialogFlavor.SUGGESTED : DialogFlavor.valueOf(flavor));
    }
}

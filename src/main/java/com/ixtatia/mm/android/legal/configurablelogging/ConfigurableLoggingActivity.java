/*
 * Screen that lets the user turn file logging on or off, delete the current log, and share a
 * zipped copy of it. onCreate injects preferences, binds the switch and buttons, opens the private
 * "logging_prefs" store and syncs the switch to the saved flag. onResume asks the presenter for
 * the stored user, and onUserLoaded uses that user to name the zip. Sending checks the plain log
 * file, zips the logs into zipFile, then offers it to a chooser through a FileProvider URI.
 * Clearing deletes the logs and applies the saved logging setting again.
 */
package com.ixtatia.mm.android.legal.configurablelogging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.LogConfig;
import com.ixtatia.mm.android.util.LogUtil;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class ConfigurableLoggingActivity extends AppCompatActivity implements IConfigurableLoggingContract.IConfigurableLoggingListener {

    @Inject
    AppPreferences appPreferences;

    private IConfigurableLoggingContract.IConfigurableLoggingPresenter presenter;

    /**
     * Fixed log file under the app's files/logs directory; sending and clearing act only when it
     * exists and is non-empty.
     */
    private File logFile;
    /**
     * Result of the last zipLog; it is null when no zip could be made, and shareZip then does
     * nothing.
     */
    private File zipFile;

    /**
     * Zip name set by onUserLoaded; null until the presenter first delivers a result.
     */
    private String logFileName;

    @BindView(R.id.logging_switch) Switch loggingSwitch;
    private SharedPreferences prefs;

    /**
     * Reads the saved flag, defaulting to true when it was never set, and mirrors it onto the
     * switch. Because bind has already attached the checked-change listener, a setChecked that
     * changes the switch also calls setLoggingEnabled, which stores the same value again and
     * reconfigures logging.
     */
    private boolean isLoggingEnabled() {
        boolean enable = prefs.getBoolean("logging_key", true);

        if (enable) {
            loggingSwitch.setChecked(true);
        }
        else {
            loggingSwitch.setChecked(false);
        }
        return enable;
    }

    private void initLogging() {
        presenter = new ConfigurableLoggingPresenter(this, this);



        logFile = new File(getFilesDir() + File.separator + "logs", "MMA_Android.log");

        prefs = getSharedPreferences(
                "logging_prefs", Context.MODE_PRIVATE);
    }

    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public void onUserLoaded(CompositeUser compositeUser) {
        String ciamId = "No-Ciam";
        // Each link is checked, so a missing user, user data or id keeps the placeholder; the VIN
        // likewise falls back when preferences were not injected.
        if (compositeUser != null && compositeUser.getUserData() != null && compositeUser.getUserData().getCiamId() != null) {
            ciamId = compositeUser.getUserData().getCiamId();
        }
        logFileName = LogUtil.buildZipFileName(appPreferences == null ? "No-Vin" : appPreferences.getCurrentVehicleVin(), ciamId);
    }

    /**
     * apply() writes the preference asynchronously, while logging is reconfigured right away.
     */
    public void setLoggingEnabled(boolean on) {
        prefs.edit().putBoolean("logging_key", on).apply();
        LogConfig.configureLogging(this, on);
    }

    public void shareLog() {
        zipLog();
        shareZip();
    }

    @OnClick(R.id.logging_clear)
    public void clearLogClicked() {
        clearLog();
    }

    public void clearLog() {
        // With no log or an empty one, nothing is deleted and no toast shows. After deleting,
        // logging is set up again with the stored flag.
        if (logFile.exists() && logFile.length() > 0) {
            LogUtil.deleteLogs(this);
            LogConfig.configureLogging(this, isLoggingEnabled());
            Toast.makeText(this, getString(R.string.Logging_Deleted_Successfully), Toast.LENGTH_SHORT).show();
        }
    }

    public void zipLog() {
        // A null result skips zipping; an IOException is logged and clears zipFile, so shareZip
        // then returns without sharing.
        zipFile = LogUtil.getLogFile(getFilesDir().getAbsolutePath(), logFileName);

        if (zipFile == null){
            return;
        }
        try {
            LogUtil.zipLogFiles(zipFile);
        } catch (IOException e) {
            Logger.error(e.getMessage());
            zipFile = null;
        }
    }

    public void shareZip() {
        if (zipFile == null) {
            return;
        }
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // zip, or getUriForFile throws.
        Uri zipUri = FileProvider.getUriForFile(
                getApplicationContext(),
                "com.ixtatia.mmchina.android.fileprovider",
                zipFile);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/zip");
        shareIntent.putExtra(Intent.EXTRA_STREAM, zipUri);
        // The chooser lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(shareIntent,
                getResources().getText(R.string.Logging_Share_File)));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configurable_logging);

        // Order matters: injection comes before appPreferences is read, bind before loggingSwitch
        // is touched, and initLogging before isLoggingEnabled, which needs prefs.
        injectDependencies();

        ButterKnife.bind(this);

        initLogging();

        isLoggingEnabled();

     }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the zip name follows the currently stored user.
        presenter.loadUser();
    }

    @OnClick(R.id.logging_send)
    public void sendLogClicked() {
        // Only the raw log is checked here; zipping and sharing happen only when it holds data.
        if (logFile.exists() && logFile.length() > 0) {
            shareLog();
        }
        else {
            Toast.makeText(this,
                    getString(R.string.Logging_No_Existing_Or_Empty_File),
                    Toast.LENGTH_SHORT).show();
        }
    }
    @OnCheckedChanged(R.id.logging_switch)
    public void switchLogClicked(boolean on) {
        setLoggingEnabled(on);
    }
}

/*
 * Collects an order number, order date and vehicle name, checks them locally, and hands them to
 * AddOrderedVehiclePresenter, which answers through the IAddOrderedVehicleListener callbacks this
 * activity implements. onCreate must run first: it binds the views, creates the presenter that
 * every click and callback uses, and asks for the info text in the device language. A send
 * disables the connect button and shows progress until onComplete or onError ends that state. The
 * presenter's subscriptions are cleared only when the activity is finishing.
 */
package com.ixtatia.mm.android.productiontracker;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.productiontracker.presenter.AddOrderedVehiclePresenter;
import com.ixtatia.mm.android.productiontracker.presenter.IAddOrderedVehicleListener;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;

import java.util.Locale;

/**
 * Connects an ordered vehicle to the account: the user enters the order number, the date of the
 * order and a name for the vehicle; the presenter sends them to the order management service.
 * On success the dashboard opens at its root (now with the ordered vehicle); an error is shown
 * under the form by its code.
 */
public class AddOrderedVehicleActivity extends BaseAuthenticatedActivity implements IAddOrderedVehicleListener {

    /**
     * These views are assigned in onCreate and are null until then; every callback below writes to
     * them.
     */
    EditText orderNumberInput;
    EditText dateOfOrderInput;
    EditText nameInput;
    Button connectButton;
    TextView infoText;
    TextView errorText;
    View progress;

    private AddOrderedVehiclePresenter presenter;

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Add Ordered Vehicle";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_ordered_vehicle_activity);
        orderNumberInput = findViewById(R.id.order_number_input);
        dateOfOrderInput = findViewById(R.id.date_of_order_input);
        nameInput = findViewById(R.id.vehicle_name_input);
        connectButton = findViewById(R.id.button_connect_order);
        infoText = findViewById(R.id.order_connection_info_text);
        errorText = findViewById(R.id.order_connection_error_text);
        progress = findViewById(R.id.order_connection_progress);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        connectButton.setOnClickListener(this::onConnectClicked);

        presenter = new AddOrderedVehiclePresenter(this, this);
        // getLanguage gives the bare language code of the default locale, such as "de" for a
        // German locale, not the full tag.
        presenter.fetchOrderConnectionInfoText(Locale.getDefault().getLanguage());
    }

    @Override
    public void onPause() {
        super.onPause();
        // A plain pause, such as another app coming to the front, keeps the subscriptions; they
        // are cleared only when the activity is going away for good.
        if (isFinishing()) {
            presenter.clearSubscriptions();
        }
    }

    /**
     * The order number must be a number and all three fields filled; otherwise nothing is sent and
     * the error line says what is missing.
     */
    void onConnectClicked(View view) {
        // Trimming first makes a field of only spaces count as empty.
        String orderNumber = orderNumberInput.getText().toString().trim();
        String dateOfOrder = dateOfOrderInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        // The pattern allows 1 to 18 digits, so the Long.parseLong below cannot overflow: the
        // largest 18-digit number, 999999999999999999, is below Long.MAX_VALUE, which has 19
        // digits. For example "12345" passes, while "12-345" or a 19-digit number is refused. The
        // date is only checked for being non-empty and is sent as typed.
        if (Strings.isNullOrEmpty(orderNumber) || Strings.isNullOrEmpty(dateOfOrder) || Strings.isNullOrEmpty(name)
                || !orderNumber.matches("\\d{1,18}")) {
            showError(getString(R.string.AddOrderedVehicle_Error_InvalidInput));
            return;
        }
        errorText.setVisibility(View.GONE);
        // The button stays disabled during the send so a second tap cannot send the order twice;
        // only onError turns it back on, since onComplete leaves the screen.
        connectButton.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        presenter.sendOrderToOMS(Long.parseLong(orderNumber), dateOfOrder, name);
    }

    @Override
    public void onComplete() {
        progress.setVisibility(View.GONE);
        DrawerActivity.start(this, new DrawerViewModel().withCollapseBackStack(true));
        // Finishing removes the form, so it is not left behind the dashboard.
        finish();
    }

    /**
     * Receives the info text the order management service gives for connecting an order.
     */
    @Override
    public void onInfoTextLoaded(String text) {
        infoText.setText(text);
        infoText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(OMSErrorResponse.Code errorCode, String description) {
        progress.setVisibility(View.GONE);
        connectButton.setEnabled(true);
        // Only the code picks the shown message; the server's description is not displayed.
        showError(getString(messageFor(errorCode)));
    }

    /**
     * Maps an error code to a string resource id. Null and any code not listed give the
     * unknown-error text, and INVALID_ORDER_IDENTIFIER and INVALID_ARGUMENT share the
     * invalid-order text.
     */
    static int messageFor(OMSErrorResponse.Code errorCode) {
        if (errorCode == null) {
            return R.string.AddOrderedVehicle_Error_Unknown;
        }
        switch (errorCode) {
            case INVALID_ORDER_IDENTIFIER:
            case INVALID_ARGUMENT:
                return R.string.AddOrderedVehicle_Error_InvalidOrder;
            case ALREADY_BOUND:
                return R.string.AddOrderedVehicle_Error_AlreadyBound;
            case ORDER_MANAGEMENT_NOT_SUPPORTED:
                return R.string.AddOrderedVehicle_Error_NotSupported;
            default:
                return R.string.AddOrderedVehicle_Error_Unknown;
        }
    }

    private void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }
}

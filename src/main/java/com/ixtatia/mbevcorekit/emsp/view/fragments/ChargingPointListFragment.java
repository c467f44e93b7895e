/*
 * Lets the user either pick one charging point from a list or type an EVSE id, then builds a
 * start-charge request from the choice. newInstance packs the list, provider name and country code
 * into arguments, which onCreateView reads before binding the list to ChargingPointAdapter and
 * wiring up Done, Cancel, the text field and the keyboard-visibility listener. Done is enabled
 * either when the adapter reports a selection through onConnectorToggleStateChanged or when text
 * is typed. A selection clears the text field, and isToggleButtonStateChange makes onTextChanged
 * skip the change that clearing causes. Tapping Done passes getEmspStartCharge() to the host and
 * finishes the activity. Opening the keyboard hides the list, and closing it clears any selection.
 */
package com.ixtatia.mbevcorekit.emsp.view.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging;
import com.ixtatia.mbevcorekit.emsp.view.ChargingPointAdapter;
import com.ixtatia.mbevcorekit.emsp.view.model.ChargingPoint;
import com.ixtatia.mbevcorekit.model.ConnectorResourceMapper;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.mbevcorekit.util.OscarTextView;
import com.ixtatia.mbevcorekit.util.ProviderUtils;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class ChargingPointListFragment extends Fragment implements TextWatcher, View.OnClickListener, IAdapterCommListener {

    private OscarTextView tvDone;
    private EditText etEnterManually;
    private IFragmentCommListener fragmentCommListener;
    private OscarTextView tvCancel;
    private OscarTextView providedByTv;
    private OscarTextView tvOr;
    private RecyclerView recyclerView;
    private List<ChargingPoint> chargingPoints;
    /**
     * Set just before a selection clears the text field; onTextChanged consumes it and resets it,
     * so clearing the field does not disable Done.
     */
    private boolean isToggleButtonStateChange;

    private String providerName;
    private String countryCode;

    /**
     * As a side effect, fills providerName, countryCode and the "provided by" label, so it must
     * run after providedByTv has been found in onCreateView.
     */
    private List<ChargingPoint> getChargingPoints() {
        if (getArguments() != null && getArguments().getSerializable("connector_details") != null) {
            providerName = getArguments().getString("connector_provider_name");
            countryCode = getArguments().getString("bundle_country_code");
            providedByTv.setText(getResources().getString(R.string.Ev_Emsp_Provided_By) + " " + providerName);
            return (ArrayList<ChargingPoint>) getArguments().getSerializable("connector_details");
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * New instance charging point list fragment.
     *
     * @param chargingPointList the charging point list
     * @param providerName      the provider name
     * @param countryCode       the country code
     * @return the charging point list fragment
     */
    public static ChargingPointListFragment newInstance(List<ChargingPoint> chargingPointList, String providerName, String countryCode) {
        Bundle args = new Bundle();
        // Copies the list into an ArrayList, which is Serializable as the Bundle requires; a null
        // list makes the ArrayList constructor throw NullPointerException.
        args.putSerializable("connector_details", new ArrayList<>(chargingPointList));
        args.putString("connector_provider_name", providerName);
        args.putString("bundle_country_code", countryCode);
        ChargingPointListFragment fragment = new ChargingPointListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reset the toggle selected state and notify adapter
     */
    private void resetConnectorToggleState() {
        // Unselects only the first selected entry it finds, then redraws the whole list when an
        // adapter is attached.
        if (chargingPoints != null && !chargingPoints.isEmpty()) {
            for (int i = 0; i < chargingPoints.size(); i++) {
                if (chargingPoints.get(i) != null && chargingPoints.get(i).isSelectedByUser()) {
                    chargingPoints.get(i).setSelectedByUser(false);
                    break;
                }
            }
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * A connector picked from the list takes precedence over typed text; with several selected,
     * the first in list order is used.
     */
    @VisibleForTesting
    protected EmspStartCharge getEmspStartCharge() {
        ChargingPoint selectedItem = null;
        for (ChargingPoint chargingPoint : chargingPoints) {
            if (chargingPoint.isSelectedByUser()) {
                selectedItem = chargingPoint;
                break;
            }
        }
        final EmspStartCharge emspStartCharge = new EmspStartCharge();
        StartCharging startCharging = new StartCharging();
        // The CIAM id comes from stored preferences, and the provider code is looked up from the
        // provider name taken from the arguments.
        startCharging.setCiamId(EvEmspPreferences.getInstance(getContext()).getCiamID());
        startCharging.setCountryCode(countryCode);
        startCharging.setProviderId(ProviderUtils.getProviderCode(getContext(), providerName));
        if (selectedItem != null) {
            startCharging.setEvseId(selectedItem.getEvseId());
        } else {
            // Typed ids are upper-cased with the root locale, e.g. "de*abc" becomes "DE*ABC".
            final String enteredText = etEnterManually.getText().toString().toUpperCase(Locale.ROOT);
            if (enteredText.length() > 0) {
                startCharging.setEvseId(enteredText);
            } else {
                // With no selection and no text, the EVSE id is left unset and Done is disabled,
                // but the request is still built and returned.
                onConnectorToggleStateChanged(false);
            }
        }
        // Requests built here are always marked as not coming from a QR scan.
        emspStartCharge.setQrCodeScan(false);
        emspStartCharge.setStartCharging(startCharging);
        return emspStartCharge;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (fragmentCommListener == null) {
            // Falls back to casting the host activity only when no listener was set through
            // setFragmentCommListener; a host that does not implement the interface throws
            // ClassCastException.
            fragmentCommListener = (IFragmentCommListener) getActivity();
        }
    }

    @Override
    public void onClick(View view) {
        // Done sends the request when a listener exists, then finishes the host activity in either
        // case.
        if (view.equals(tvDone)) {
            if (fragmentCommListener != null) {
                fragmentCommListener.onSendData(getEmspStartCharge());
            }
            getActivity().finish();
        } else if (view.equals(tvCancel)) {
            if (fragmentCommListener != null) fragmentCommListener.hideKeyboard();
            // Cancel hides the keyboard, then defers to the activity's back handling, which
            // finishes the activity in the QR_SCAN flow.
            getActivity().onBackPressed();
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onConnectorToggleStateChanged(boolean isChecked) {
        // The colour mirrors the enabled state: mainYellow when enabled, connector_done when
        // disabled.
        tvDone.setEnabled(isChecked);
        tvDone.setTextColor(isChecked ? getResources().getColor(R.color.mainYellow) : getResources().getColor(R.color.connector_done));
        if (isChecked) {
            isToggleButtonStateChange = true;
            // Clearing the text after a selection relies on the flag set just above, so the
            // resulting onTextChanged returns early instead of disabling Done for the now-empty
            // field.
            etEnterManually.setText("");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = LayoutInflater.from(getContext()).inflate(R.layout.enter_manually, null);
        tvCancel = view.findViewById(R.id.cancel);
        tvDone = view.findViewById(R.id.done);
        // Done starts disabled until a connector is selected or text is typed.
        tvDone.setEnabled(false);
        tvDone.setTextColor(getResources().getColor(R.color.connector_done));
        providedByTv = view.findViewById(R.id.provided_by_tv);
        tvOr = view.findViewById(R.id.or);
        etEnterManually = view.findViewById(R.id.enter_manually);
        OscarTextView windowTitle = view.findViewById(R.id.window_title);
        recyclerView = view.findViewById(R.id.recyclerview);
        chargingPoints = getChargingPoints();
        // The adapter and layout manager are set only for a non-empty list;
        // resetConnectorToggleState checks for a missing adapter before redrawing.
        if (chargingPoints != null && !chargingPoints.isEmpty()) {
            ConnectorResourceMapper.checkVehicleSupportAttribute(chargingPoints);
            ChargingPointAdapter chargingPointAdapter = new ChargingPointAdapter(getContext(), this, chargingPoints);
            recyclerView.setAdapter(chargingPointAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        windowTitle.setText(getString(R.string.Ev_Emsp_Choose_Connector_ID));
        tvCancel.setOnClickListener(this);
        etEnterManually.addTextChangedListener(this);
        tvDone.setOnClickListener(this);
        // The listener is registered on the activity, and the isAdded check makes it do nothing
        // once this fragment is detached.
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isAdded() && getActivity() != null) {
                    // While the keyboard is open, the list is hidden and Done is disabled if the
                    // field is empty, even if a connector was picked earlier.
                    if (isOpen) {
                        recyclerView.setVisibility(View.GONE);
                        tvOr.setVisibility(View.INVISIBLE);
                        if (etEnterManually.getText() == null || StringsUtil.isNullOrEmpty(etEnterManually.getText().toString())) {
                            tvDone.setEnabled(false);
                            tvDone.setTextColor(getResources().getColor(R.color.connector_done));
                        }
                    } else {
                        // On close, any list selection is cleared and the list is shown again, so
                        // Done stays enabled only if text remains in the field.
                        resetConnectorToggleState();
                        recyclerView.setVisibility(View.VISIBLE);
                        tvOr.setVisibility(View.VISIBLE);
                        if (etEnterManually != null && etEnterManually.getText() != null && etEnterManually.getText().length() <= 0) {
                            tvDone.setEnabled(false);
                            tvDone.setTextColor(getResources().getColor(R.color.connector_done));
                        }
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
        // A one-shot skip for the programmatic clear done in onConnectorToggleStateChanged; the
        // next real edit is handled normally.
        if (isToggleButtonStateChange) {
            isToggleButtonStateChange = false;
            return;
        }
        // Done follows whether any text remains: typing "A" into empty text enables it; deleting
        // the last remaining character disables it.
        tvDone.setEnabled(charSequence.length() > 0);
        tvDone.setTextColor(charSequence.length() > 0 ? getResources().getColor(R.color.mainYellow) : getResources().getColor(R.color.connector_done));
    }

    public void setFragmentCommListener(IFragmentCommListener fragmentCommListener) {
        this.fragmentCommListener = fragmentCommListener;
    }
}

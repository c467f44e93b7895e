/*
 * Entry screen for starting a charge, which offers to scan a QR code or to enter an EVSE id
 * manually. onCreateView reads the charging points, provider name and country code from the
 * arguments written by newInstance, builds a StartChargePresenter from them and wires the buttons.
 * Scan, manual entry and info clicks are forwarded to the IFragmentCommListener, and back finishes
 * the host activity. The presenter is started on every resume.
 */
package com.ixtatia.mbevcorekit.emsp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.emsp.contracts.IStartChargeContract;
import com.ixtatia.mbevcorekit.emsp.presenter.StartChargePresenter;
import com.ixtatia.mbevcorekit.emsp.view.IEvEmspInfoClickedListener;
import com.ixtatia.mbevcorekit.emsp.view.model.ChargingPoint;
import com.ixtatia.mbevcorekit.util.OscarTextView;

import java.util.ArrayList;
import java.util.List;

public class StartChargeFragment extends Fragment implements IStartChargeContract.View {

    private View view;

    private IStartChargeContract.Presenter presenter;

    /**
     * Set by setListener or, failing that, taken from the host activity in onAttach; while it is
     * null, the scan, manual-entry and info clicks do nothing.
     */
    private IFragmentCommListener listener;

    private IEvEmspInfoClickedListener infoClickedListener;

    private ArrayList<ChargingPoint> list;

    private OscarTextView providerNameTv;

    private String providerName;

    private String countryCode;

    @Override
    public void clickEnterManually() {
        if (listener != null) {
            // Clears an earlier selection before the list is handed to manual entry.
            refreshListManually();
            listener.onEnterManuallyClicked(list, providerName, countryCode);
        }
    }

    /**
     * Clears the selection flag on the first selected point only, then stops, so at most one point
     * is reset per call; null entries and a null or empty list are skipped.
     */
    private void refreshListManually() {
        if (list != null && !list.isEmpty()) {
            for (ChargingPoint chargingPoint : list) {
                if (chargingPoint != null && chargingPoint.isSelectedByUser()) {
                    chargingPoint.setSelectedByUser(false);
                    break;
                }
            }
        }
    }


    @Override
    public void clickInfoButton() {
        if (listener != null) {
            listener.onInfoButtonClick();
        }
    }

    @Override
    public void clickQRCode() {
        if (listener != null) {
            listener.onQRButtonClicked(list);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            try {
                listener = (IFragmentCommListener) getActivity();
            } catch (Exception e) {
                // A failed cast is rethrown as a ClassCastException whose message names the
                // required interface.
                throw new ClassCastException("Implements " + IFragmentCommListener.class.getSimpleName() + " to this activity");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated once and reused if the fragment's view is created again, while the
        // lookups, listeners and presenter below are rebuilt on every call.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.activity_start_charge, null);
        }

        ImageView imgBack = (ImageView) view.findViewById(R.id.back);
        ImageView infoImage = (ImageView) view.findViewById(R.id.info);
        OscarTextView btnEnter = (OscarTextView) view.findViewById(R.id.btn_enter_evsid);
        OscarTextView btnScan = (OscarTextView) view.findViewById(R.id.btn_scan_QR_code);

        providerNameTv = (OscarTextView) view.findViewById(R.id.provided_by);

        if (getArguments() != null) {
            providerName = getArguments().getString("connector_provider_name");
            countryCode = getArguments().getString("bundle_country_code");
            list = (ArrayList<ChargingPoint>) getArguments().getSerializable("connector_details");
        }

        // A new presenter is built from the argument values read above on every call; this is the
        // one onResume starts unless setPresenter replaces it.
        presenter = new StartChargePresenter(this, list, providerName);

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickQRCode();
            }
        });

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEnterManually();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        infoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInfoButton();
            }
        });

        // Needs providerNameTv, so it must run after that lookup.
        setProviderName(providerName);

        return view;
    }

    @Override
    public void setPresenter(IStartChargeContract.Presenter presenter) {
        // Replaces the presenter built in onCreateView; a later onCreateView creates a new one
        // again.
        this.presenter = presenter;
    }

    @Override
    public void setProviderName(String providerName) {
        // Shows the localized prefix, a space and then the name.
        providerNameTv.setText(getResources().getString(R.string.Ev_Emsp_Provided_By) + " " + providerName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on onCreateView having set the presenter, which the fragment lifecycle runs
        // before onResume.
        presenter.start();
    }

    public void setListener(IFragmentCommListener listener) {
        this.listener = listener;
    }

    public static StartChargeFragment newInstance(List<ChargingPoint> connectorsList, String providerName, String countryCode) {

        Bundle bundle = new Bundle();
        // Copied into an ArrayList so the bundle can hold it as a Serializable; the keys match the
        // ones read in onCreateView.
        bundle.putSerializable("connector_details", new ArrayList<>(connectorsList));
        bundle.putString("connector_provider_name", providerName);
        bundle.putString("bundle_country_code", countryCode);
        StartChargeFragment startChargeFragment = new StartChargeFragment();
        startChargeFragment.setArguments(bundle);
        return startChargeFragment;
    }

}

/*
 * Shows a camera preview that decodes QR codes with QRCodeReaderView and turns a scanned code into
 * a start-charging request. newInstance supplies the provider name and the charging points as
 * arguments. Each decoded text is passed to the UI thread, where the reader's activated flag
 * allows only one confirmation dialog at a time. When the user confirms, the scanned text (for the
 * DCS provider, possibly replaced by a listed EVSE id), the provider code and the stored CIAM id
 * are packed into an EmspStartCharge and sent to the communication listener, and the host activity
 * is finished. onResume and onPause start and stop the camera and reset the torch.
 */
package com.ixtatia.mbevcorekit.emsp.view.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging;
import com.ixtatia.mbevcorekit.emsp.view.model.ChargingPoint;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.mbevcorekit.util.OscarTextView;
import com.ixtatia.mbevcorekit.util.ProviderUtils;
import com.ixtatia.mbevcorekit.util.StringsUtil;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import java.util.ArrayList;
import java.util.List;

public class QRCaptureFragment extends Fragment implements QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Provider code for which the scanned text is matched against the listed charging points;
     * newInstance also stores this same literal as the default provider name.
     */
    public static final String PROVIDER_ID = "DCS";

    private QRCodeReaderView qrCodeReaderView;

    private View view;

    /**
     * Provider name from the arguments, turned into a provider code by ProviderUtils when the
     * request is built and when the EVSE id is resolved.
     */
    private String provider;

    private ArrayList<ChargingPoint> connectorsList;

    /**
     * Holds the torch state so the flash button can toggle it; onResume resets it to off.
     */
    private boolean isFlashOn;

    private ImageView imgFlash;

    private IFragmentCommListener fragmentCommListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener already supplied through setFragmentCommListener takes precedence; otherwise
        // the host activity is cast, which throws ClassCastException if it does not implement
        // IFragmentCommListener.
        if (fragmentCommListener == null) {
            fragmentCommListener = (IFragmentCommListener) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because initView looks up its children from it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.qr_capture, null);

        initView();

        return view;
    }

    private void initView() {

        qrCodeReaderView = view.findViewById(R.id.preview);
        OscarTextView tvCanceView = view.findViewById(R.id.cancel);
        imgFlash = view.findViewById(R.id.flash);

        // Arguments are absent only if the fragment was not built through newInstance; provider
        // and connectorsList then stay null.
        if (getArguments() != null) {
            provider = getArguments().getString("connector_provider_name");
            connectorsList = (ArrayList<ChargingPoint>) getArguments().getSerializable("connector_details");
        }

        tvCanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (fragmentCommListener != null) {
                    fragmentCommListener.hideKeyboard();
                }
                // Cancel leaves through the activity's back handling rather than finishing the
                // activity directly.
                getActivity().onBackPressed();
            }
        });

        imgFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The torch is set to the opposite of the flag, the icon is picked from the old
                // state, then the flag flips: starting off, a tap enables the torch, shows the on
                // icon and sets isFlashOn to true.
                qrCodeReaderView.setTorchEnabled(!isFlashOn);
                imgFlash.setImageResource((isFlashOn) ? R.drawable.ic_flashlight_off : R.drawable.ic_flashlight_on);
                isFlashOn = !isFlashOn;
            }
        });

        // Use this function to enable/disable decoding
        qrCodeReaderView.setQRDecodingEnabled(true);

        // Use this function to change the autofocus interval
        qrCodeReaderView.setAutofocusInterval(2000L);

        // Use this function to set back camera preview
        qrCodeReaderView.setBackCamera();

        // Decoded results are delivered to onQRCodeRead.
        qrCodeReaderView.setOnQRCodeReadListener(this);
    }

    /**
     * A null or empty provider is stored as DCS; the list is copied into an ArrayList so the
     * bundle can hold it as a Serializable.
     */
    public static QRCaptureFragment newInstance(String provider, List<ChargingPoint> connectorsList) {

        Bundle bundle = new Bundle();

        bundle.putString("connector_provider_name", (StringsUtil.isNullOrEmpty(provider)) ? "DCS" : provider);
        bundle.putSerializable("connector_details", new ArrayList<>(connectorsList));

        QRCaptureFragment qrCaptureFragment = new QRCaptureFragment();
        qrCaptureFragment.setArguments(bundle);
        return qrCaptureFragment;
    }

    @Override
    public void onQRCodeRead(final String text, final PointF[] pointFS) {

        final Context context = getContext();
        if (context == null) {
            return;
        }
        // The dialog text is the confirmation string followed by the raw scanned text on its own
        // line.
        final StringBuilder message = new StringBuilder(context.getString(R.string.Ev_Emsp_Start_Confirmation))
                .append("\n").append(text);

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showQRSuccess(message.toString(), text);
                }
            });
        }
    }

    @SuppressLint("ResourceAsColor")
    private void showQRSuccess(String message, final String barcodeValue) {
        // The activated flag is a one-dialog gate: it is cleared here and set again only by the
        // Cancel button or onResume, so reads that arrive while the dialog is open are ignored.
        if (qrCodeReaderView.isActivated()) {
            qrCodeReaderView.setActivated(false);

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(message);
            builder.setPositiveButton(getString(R.string.Ev_Emsp_Start), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    // Built only on confirmation, from the resolved EVSE id, the provider code and
                    // the stored CIAM id, and flagged as coming from a QR scan.
                    EmspStartCharge body = new EmspStartCharge();
                    StartCharging requestBody = new StartCharging();
                    requestBody.setEvseId(getEvseId(barcodeValue, connectorsList));
                    requestBody.setProviderId(ProviderUtils.getProviderCode(getContext(), provider));
                    requestBody.setCiamId(EvEmspPreferences.getInstance(getContext()).getCiamID());

                    body.setStartCharging(requestBody);
                    body.setQrCodeScan(true);

                    if (fragmentCommListener != null) {
                        fragmentCommListener.onSendData(body);
                    }
                    dialog.dismiss();

                    // The flow ends here, after the request has been handed to the listener.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
            builder.setNegativeButton(R.string.Ev_Emsp_Cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Re-arms the gate so the next decoded code can open a new dialog.
                    qrCodeReaderView.setActivated(true);
                    dialog.dismiss();

                }
            });
            builder.create();
            // Not cancelable, so the dialog closes only through its two buttons, and each one
            // decides whether scanning resumes.
            builder.setCancelable(false);
            final AlertDialog alert = builder.show();
            // The dialog buttons exist only after show(), so their text colour is set afterwards;
            // both get the same colour.
            Button negative = alert.getButton(Dialog.BUTTON_NEGATIVE);
            negative.setTextColor(Color.parseColor("#16A085"));
            Button positive = alert.getButton(Dialog.BUTTON_POSITIVE);
            positive.setTextColor(Color.parseColor("#16A085"));
        }
    }

    /**
     * Only when the provider code is DCS is the scanned text replaced by a listed EVSE id that it
     * contains; if none matches, or for any other provider, the scanned text is returned
     * unchanged.
     */
    private String getEvseId(String evseId, List<ChargingPoint> connectorsList) {
        if (PROVIDER_ID.equalsIgnoreCase(ProviderUtils.getProviderCode(getContext(), provider))) {
            String value = checkEvseIdList(evseId, connectorsList);

            if (!StringsUtil.isNullOrEmpty(value)) {
                evseId = value;
            }

            return evseId;
        } else {
            return evseId;
        }
    }

    private boolean fetchProviderBasedCheck(String charge_point_id, ChargingPoint chargingPoint) {
        // This is a substring test, so the scanned text may carry extra characters around the
        // listed id, e.g. scanned X*A12*1 matches listed A12.
        return (charge_point_id.contains(chargingPoint.getEvseId()));
    }

    /**
     * Returns the EVSE id of the first listed point whose id occurs in evseId, else evseId itself;
     * with entries A1 then A12, a scanned X-A12 returns A1, because A1 is checked first and is
     * also a substring.
     */
    public String checkEvseIdList(String evseId, List<ChargingPoint> listData) {

        for (ChargingPoint dataBean : listData) {
            if (fetchProviderBasedCheck(evseId, dataBean)) {
                evseId = dataBean.getEvseId();
                break;
            }
        }
        return evseId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reader is null until onCreateView runs; otherwise the camera restarts, the gate is
        // re-armed and the torch is forced off so that it matches the icon and the flag.
        if (qrCodeReaderView != null) {
            qrCodeReaderView.startCamera();
            qrCodeReaderView.setActivated(true);
            qrCodeReaderView.setTorchEnabled(false);
            imgFlash.setImageResource(R.drawable.ic_flashlight_off);
            isFlashOn = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (qrCodeReaderView != null) {
            // Stops the camera and closes the gate so that no dialog opens while the fragment is
            // paused.
            qrCodeReaderView.stopCamera();
            qrCodeReaderView.setActivated(false);
        }
    }

    /**
     * Takes effect over the activity cast only if called before onAttach.
     */
    public void setFragmentCommListener(IFragmentCommListener fragmentCommListener) {
        this.fragmentCommListener = fragmentCommListener;
    }
}

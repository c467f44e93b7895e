/*
 * Shows a list of candidate addresses, ordered by distance from the device's current location, and
 * reports a tap, a cancel or a pause to an AddressDialogListener. Everything it shows comes from
 * its arguments bundle: the address list and a standalone flag set in newInstance. The flag picks
 * the layout, and it decides whether the fragment dismisses itself on pause or when the list is
 * empty. The list is filled only after LocationService emits a location, and sorting reorders the
 * list held in the arguments, so taps map by index onto the rows as shown. setListener must be
 * called before the fragment can be cancelled, paused or tapped, because those callbacks call the
 * listener without a check.
 */
package com.ixtatia.mm.android.location;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.maps.DistanceComparator;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AddressDisambiguationDialogFragment extends DialogFragment {

    private AddressDialogListener listener;

    @Inject
    LocationService locationService;

    @Inject
    OmnitureAnalytics analytics;

    @BindView(R.id.suggestions_list_view)
    ListView suggestionsListView;

    /**
     * Stays true when the fragment has no arguments, so it then behaves as a dialog.
     */
    private boolean standalone = true;

    /**
     * Single Subscription to centralize the clean up process
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The list is copied into an ArrayList because the bundle only stores that type. A null list
     * is stored as null, and onResume then dismisses the fragment.
     */
    public static AddressDisambiguationDialogFragment newInstance(List<Address> addresses, boolean standalone) {
        AddressDisambiguationDialogFragment fragment = new AddressDisambiguationDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("ADDRESSES", addresses != null ? new ArrayList<>(addresses) : null);
        args.putBoolean("STANDALONE", standalone);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sorts in place the same list object that populateList and onSuggestionClicked read. If the
     * location is null or BuildConfiguration.isChina() is true, the rows keep the order they
     * arrived in.
     */
    private void sortAndShowSuggestions(Location location) {
        if (location != null && !BuildConfiguration.isChina()) {
            Collections.sort(getAddresses(), new DistanceComparator(location));
        }
        populateList();
    }

    /**
     * The index is a row position and is used directly on getAddresses(), which only works because
     * the adapter wraps that same list.
     */
    private void onSuggestionClicked(AdapterView<?> adapterView, View view, int index, long id) {
        listener.onAddressSelected(getAddresses().get(index));
    }

    private void populateList() {
        SuggestionsAdapter adapter = new SuggestionsAdapter(getAddresses(), this.getActivity());
        suggestionsListView.setAdapter(adapter);
        // A null divider removes the separator lines between rows.
        suggestionsListView.setDivider(null);
        suggestionsListView.setOnItemClickListener(this::onSuggestionClicked);
    }

    private List<Address> getAddresses() {
        return getArguments().getParcelableArrayList("ADDRESSES");
    }

    protected void clearSubscriptions() {
        subscriptions.clear();
    }

    public void setListener(AddressDialogListener listener) {
        this.listener = listener;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancelled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // Injection must run here, before onViewCreated reads locationService.
        OscarApplication.getInstance().getLocationComponent().inject(this);
        if (getArguments() != null) {
            standalone = getArguments().getBoolean("STANDALONE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Standalone uses the dialog layout, and otherwise the embedded fragment layout. Both must
        // contain suggestions_list_view for the bind to succeed.
        View view = inflater.inflate(standalone ? R.layout.address_disambiguation_dialog : R.layout.address_disambiguation_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        clearSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // An embedded fragment stays in place through a pause, but the listener is told about the
        // pause in both cases.
        if (standalone) {
            dismiss();
        }
        listener.onPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null list always dismisses the fragment. An empty list dismisses it only when
        // standalone, so an embedded fragment with zero addresses stays on screen with no rows.
        if ((getAddresses() == null) || (getAddresses() != null && !Stream.of(getAddresses()).findFirst().isPresent() && standalone)) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set only when at least one address exists and a location has been
        // emitted. A location error is only logged, so the list then stays without an adapter.
        if (getAddresses() != null && Stream.of(getAddresses()).findFirst().isPresent()) {
            addSubscription(locationService.getLocation()
                    .subscribe(location ->
                            sortAndShowSuggestions(location), Logger::error));
        }

    }

    public interface AddressDialogListener {
        void onCancelled();

        void onAddressSelected(Address address);

        void onPaused();
    }

    /**
     * getView creates a new holder for each row and stores it as the view's tag, but never reads
     * it back.
     */
    static class ViewHolder {
        TextView suggestionText;
    }

    static class SuggestionsAdapter extends BaseAdapter implements ListAdapter {
        List<Address> addresses = new ArrayList<>();
        Context context;

        public SuggestionsAdapter(List<Address> addresses, Context context) {
            this.addresses = addresses;
            this.context = context;
        }

        public Address getAddress(int i) {
            return addresses.get(i);
        }

        @Override
        public int getCount() {
            return addresses.size();
        }

        @Override
        public Object getItem(int i) {
            return getAddress(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are simply positions, so they change whenever the list is re-sorted.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            Address address = getAddress(position);

            // A recycled row view is reused. Only the first call for a slot inflates a new one.
            if (convertView == null) {
                LayoutInflater mInflater = LayoutInflater.from(context);
                convertView = mInflater.inflate(R.layout.place_suggestion_item, viewGroup, false);
            }

            {
                ViewHolder holder = new ViewHolder();

                String entireAddress = "";
                String firstRow = address.getAddressLine(0);
                StringBuilder otherRows = new StringBuilder();

                // A missing line is skipped, and the separator is only added after earlier text.
                if (address.getAddressLine(1) != null) {
                    otherRows.append(address.getAddressLine(1));
                }

                if (address.getAddressLine(2) != null) {
                    otherRows.append((otherRows.length() > 0 ? context.getResources().getString(R.string.WordSeparator_Android) + " " : "") + address.getAddressLine(2));
                }

                if (address.getAddressLine(3) != null) {
                    otherRows.append((otherRows.length() > 0 ? context.getResources().getString(R.string.WordSeparator_Android) + " " : "") + address.getAddressLine(3));
                }

                // A line holding the literal text "null" is treated like a missing one.
                if (!Strings.isNullOrEmpty(firstRow) && !firstRow.equals("null")) {
                    entireAddress = firstRow;
                }

                // The second row is dropped when the first already contains it. For example, a
                // first row "1 Oak St, Town" with the second row "Town" shows only the first row.
                if (!Strings.isNullOrEmpty(otherRows.toString()) && !otherRows.toString().equals("null") && (firstRow == null || !firstRow.contains(otherRows))) {
                    entireAddress += "\n" + otherRows.toString();
                }

                holder.suggestionText = (TextView) convertView.findViewById(R.id.place_suggestion);
                convertView.setTag(holder);
                holder.suggestionText.setText(entireAddress);
                // A row whose text ends up empty is hidden, not shown blank.
                holder.suggestionText.setVisibility(entireAddress.isEmpty() ? View.GONE : View.VISIBLE);

            }

            return convertView;
        }
    }


}

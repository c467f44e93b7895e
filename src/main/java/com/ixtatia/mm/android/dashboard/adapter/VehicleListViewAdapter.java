/*
 * Feeds a ListView with every vehicle except the selected one, whose index into a private copy of
 * the list is kept in selectedIndex. setVehicles picks that index by matching a FIN, and a row tap
 * replaces it, redraws the list and tells the selection listener. Each row shows a title and plate
 * and loads the vehicle image through the injected ImageService, falling back to a default car
 * drawable.
 */
package com.ixtatia.mm.android.dashboard.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.listener.IVehicleSelectionListener;
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VehicleListViewAdapter extends BaseAdapter implements ListAdapter {

    private List<CompactVehicle> vehicles = new ArrayList<>();
    private Activity activity;
    @Inject
    ImageService imageService;
    private int selectedIndex = 0;
    private IVehicleSelectionListener selectionListener;

    public VehicleListViewAdapter(Activity activity) {
        this.activity = activity;
        // Fills imageService; getView relies on it for every row's image.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    private void onItemClicked(final int position, CompactVehicle vehicle, View view) {
        // The adapter position is stored as the new index, then the list is redrawn so the rows
        // are recomputed around it.
        selectedIndex = position;
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelected(vehicle);
        }
    }

    private void loadImageOnUiThread(final String imageUrl, final ImageView imageView){
        // runOnUiThread runs the load at once when already on the UI thread, otherwise it posts it
        // there.
        activity.runOnUiThread(() -> loadImage(imageUrl, imageView));
    }

    private void loadImage(String imageUrl, ImageView imageView) {
        imageService.loadImageOrResource(imageUrl, imageView, R.drawable.img_default_car);
    }

    public void setSelectionListener(IVehicleSelectionListener selectionListener){
        this.selectionListener = selectionListener;
    }

    /**
     * Sets a new list of vehicles to be shown in the ListView, preserving the explicitly selected
     * vehicle if there is one.
     * @param vehicles list of vehicles from which one is already selected.
     */
    public void setVehicles(List<CompactVehicle> vehicles, String currentlySelectedVehicleFin) {
        // The copy keeps later changes to the caller's list from shifting rows between
        // notifications.
        this.vehicles = new ArrayList<>(vehicles);
        resetSelected(currentlySelectedVehicleFin);
        notifyDataSetChanged();
    }

    private void resetSelected(String currentlySelectedVehicleFin) {
        // Falls back to the first vehicle when the FIN is null or matches none; if several
        // vehicles match, the last one wins because the loop does not stop.
        selectedIndex = 0;
        if (currentlySelectedVehicleFin != null){
            for (int index = 0 ; index < vehicles.size() ; index++){
                if(vehicles.get(index).getFin().equals(currentlySelectedVehicleFin)){
                    selectedIndex = index;
                }
            }
        }
    }

    // The selected vehicle is left out of the list.
    @Override
    public int getCount() {
        // For example, three vehicles give two rows; an empty list gives -1.
        return vehicles.size() - 1;
    }

    // Positions from the selected index on are shifted by one to skip the selected vehicle.
    @Override
    public Object getItem(int position) {
        // For vehicles [A, B, C] with selectedIndex 1, position 0 returns A and position 1 returns
        // C.
        if (position < selectedIndex) {
            return vehicles.get(position);
        }
        else {
            return vehicles.get(position + 1);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever the selection moves.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A recycled view keeps its old labels and image until they are overwritten below.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.vehicle_list_item, parent, false);
        }

        final CompactVehicle vehicle = (CompactVehicle) getItem(position);

        TextView titleLabel = (TextView) convertView.findViewById(R.id.vehicle_list_item_title);
        TextView licenseLabel = (TextView) convertView.findViewById(R.id.vehicle_list_item_license);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.vehicle_list_item_image);
        if (vehicle != null) {
            String licensePlateText;
            String vehicleTitle = vehicle.getVehicleTitle();
            // With no title the plate moves into the title slot and the plate label is blanked, so
            // the plate is not shown twice.
            if (Strings.isNullOrEmpty(vehicleTitle)) {
                titleLabel.setText(vehicle.getLicensePlate());
                licensePlateText = "";
            } else {
                titleLabel.setText(vehicleTitle);
                licensePlateText = vehicle.getLicensePlate();
            }
            licenseLabel.setText(licensePlateText);
            loadImageOnUiThread(vehicle.getImageUrl(), imageView);
        }

        // The click listener is set again on each call, so a recycled view reports its current
        // position and vehicle, not those of the row it last showed.
        convertView.setOnClickListener((view) -> onItemClicked(position, vehicle, view));

        return convertView;
    }

}

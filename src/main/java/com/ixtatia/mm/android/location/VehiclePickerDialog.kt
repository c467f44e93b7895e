/*
 * Shows a vehicle list in place of a previous send-to-vehicle dialog, which is hidden on create
 * and shown again on cancel, back-out or choose. The adapter reports each tapped row here through
 * onSelected, which only records the vehicle. The choose button then passes that vehicle, or null
 * if no row was tapped, to the previous dialog acting as listener.
 */
package com.ixtatia.mm.android.location

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ListView

import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.dashboard.listener.IVehicleSelectionListener
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle

class VehiclePickerDialog(private val previousDialog: BaseSendToVehicleDialog, private val vehicles: List<CompactVehicle>, private val selectedVin: String) : Dialog(previousDialog.context), IVehicleSelectionListener {

    private var listView: ListView? = null
    private var adapter: VehiclePickerAdapter? = null
    private var listener: IVehicleSelectionListener? = null
    private var selectedVehicle: CompactVehicle? = null

    private fun initAdapter() {
        val activity = previousDialog.ownerActivity
        adapter = VehiclePickerAdapter(activity)
        adapter?.listener = this
        adapter?.updateVehicles(vehicles, selectedVin)
        listView?.adapter = adapter
        // Scrolls the list so the preselected vehicle is visible, which needs the adapter attached
        // first.
        adapter?.selectedPosition?.let { listView?.setSelection(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = previousDialog
        previousDialog.hide()
        val view = LayoutInflater.from(context).inflate(R.layout.sharesheet_vehiclepicker, null)
        view.findViewById<Button>(com.ixtatia.mmchina.android.R.id.cancel_button)!!.setOnClickListener {
            dismiss()
            previousDialog.show()
        }
        view.findViewById<Button>(R.id.choose_button)!!.setOnClickListener {
            listener?.onSelected(selectedVehicle)
            dismiss()
            previousDialog.show()
        }
        listView = view.findViewById(R.id.vehicle_list)
        initAdapter()
        this.setContentView(view)
        // Cancelling by back press or an outside touch also brings back the hidden dialog.
        setOnCancelListener {previousDialog.show()}
    }

    override fun onSelected(vehicle: CompactVehicle) {
        selectedVehicle = vehicle
    }
}

/*
 * Backs a list with one row per vehicle, showing its display name, an image, and a checkmark on
 * the selected row. updateVehicles replaces the list and preselects the row whose fin matches the
 * given VIN. A tap on a row then moves the selection, redraws all rows and reports the vehicle to
 * listener. imageService is injected in init and must be set before getView loads images.
 */
package com.ixtatia.mm.android.location

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.TextView

import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.dashboard.listener.IVehicleSelectionListener
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle
import com.ixtatia.mm.android.util.ImageService
import com.ixtatia.mm.android.util.VehicleUtil

import javax.inject.Inject

class VehiclePickerAdapter(private val activity: Activity) : BaseAdapter(), ListAdapter {

    @Inject
    lateinit var imageService: ImageService

    private var vehicles: List<CompactVehicle>? = null
    var selectedPosition: Int = 0
        private set
    var listener: IVehicleSelectionListener? = null

    /**
     * Injection runs during construction, so imageService is ready before the first getView call.
     */
    init {
        val app = OscarApplication.getInstance()
        app.oscarComponent.inject(this)
    }

    private fun loadVehicleImage(url: String?, image: ImageView) {
        // runOnUiThread runs the load at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread { imageService.loadImageOrResource(url, image, R.drawable.img_default_car) }
    }

    fun getVehicle(position: Int): CompactVehicle? {
        return vehicles?.get(position)
    }

    fun updateVehicles(items: List<CompactVehicle>, currentVin: String) {
        this.vehicles = items
        selectedPosition = 0
        // With no matching fin, the first row stays selected. A match sets the index of its first
        // equal item in the list.
        this.vehicles?.filter { it.fin == currentVin }?.forEach {selectedPosition = items.indexOf(it)}
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return vehicles?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return getVehicle(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = convertView ?: activity.layoutInflater.inflate(R.layout.sharesheet_vehiclepicker_item, parent, false)
        val vehicle = getVehicle(position)
        val vehicleTitle: TextView = view.findViewById<TextView>(R.id.vehiclepicker_item_title)!!
        val vehicleImage: ImageView = view.findViewById<ImageView>(R.id.vehicle_image)!!
        val checkMark: ImageView = view.findViewById<ImageView>(R.id.vehicle_selected_checkmark)!!


        vehicleTitle.text = VehicleUtil.resolveDisplayName(vehicle?.vehicleTitle, vehicle?.licensePlate, vehicle?.fin)
        loadVehicleImage(vehicle?.imageUrl, vehicleImage)
        checkMark.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        // The tap updates selectedPosition and calls notifyDataSetChanged, so every row recomputes
        // its checkmark and the old row loses it.
        view.setOnClickListener {
            selectedPosition = position
            checkMark.visibility = View.VISIBLE
            notifyDataSetChanged()
            listener?.onSelected(vehicle)
        }
        // Every row but the last gets a 16 pixel bottom gap: with three vehicles, rows 0 and 1 get
        // it and row 2 gets none.
        if (position < (vehicles?.size?.minus(1) ?: 0)) {
            view.setPadding(0, 0, 0, 16)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
        return view
    }

    override fun isEmpty() = (vehicles?.isEmpty() ?: false)

}

/*
 * Lists the weekdays as tappable rows with a check mark, for picking the days of a departure time
 * profile. The constructor builds two equal lists of models: one that taps edit, and one kept as
 * the starting snapshot so hasChanges can compare them. Each allowed tap flips one model, updates
 * its check mark at once, moves profilesCount by one and calls the change listener.
 * getSelectedDays reads the edited list to return the checked days.
 */
package com.ixtatia.mm.android.vha.departuretime.view.recyclerview

import android.app.AlertDialog
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.TimeUtil
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData

/**
 * RecyclerView adapter for week days
 *
 * @param days list of week days.  See [DynamicVehicleData.Weekday]
 * @param profilesCount current amount of departure time profiles
 * @param changeListener interface of [changeListener] to be notified of the change events
 */
class WeekDaysAdapter(days: IntArray, profilesCount: Int, changeListener: ChangeListener) :
    RecyclerView.Adapter<WeekDaysViewHolder>() {

    /**
     * Called after every check or uncheck that went through, but not when the limit dialog is
     * shown instead.
     */
    interface ChangeListener {
        fun onChanged()
    }

    private val models: MutableList<WeekDayModel> = mutableListOf()
    /**
     * Holds separate WeekDayModel instances with the starting flags; taps only change models, so
     * comparing the two data-class lists by value shows whether any flag differs.
     */
    private val initialModels: MutableList<WeekDayModel> = mutableListOf()
    private var changeListener: ChangeListener? = null
    /**
     * Running count of selected weekdays across all profiles; each check adds one, each uncheck
     * subtracts one, and it is public so it can be read from outside.
     */
    var profilesCount: Int = 0

    init {
        this.changeListener = changeListener
        this.profilesCount = profilesCount

        for (day in DynamicVehicleData.Weekday.values()) {
            val value = day.value

            /* -1 marks a weekday without a value */
            if (value != -1) {
                // A day starts checked when its value appears in days; for example, days of [1, 3]
                // checks the weekdays whose value is 1 or 3.
                val isChecked = days.contains(value)

                models.add(WeekDayModel(isChecked = isChecked, dayName = day))
                initialModels.add(WeekDayModel(isChecked = isChecked, dayName = day))
            }
        }
    }

    override fun onBindViewHolder(viewHolder: WeekDaysViewHolder, position: Int) {
        val currentModel = models[position]

        viewHolder.dayNameView?.text = TimeUtil.weekdayName(currentModel.dayName)
        viewHolder.checkButton?.visibility = if (currentModel.isChecked) View.VISIBLE else View.GONE

        bindClickListener(viewHolder, currentModel, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): WeekDaysViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(R.layout.add_weekday_item, viewGroup, false)

        return WeekDaysViewHolder(view)
    }

    override fun getItemCount() = models.size

    fun getSelectedDays(): IntArray {
        val result: MutableList<Int> = mutableListOf()

        models.forEach {
            if (it.isChecked) {
                // Holds each checked day's ordinal, in enum declaration order, rather than its
                // value.
                result.add(it.dayName.ordinal)
            }
        }

        return result.toIntArray()
    }

    fun hasChanges(): Boolean {
        return models != initialModels
    }

    private fun bindClickListener(
        viewHolder: WeekDaysViewHolder, currentModel: WeekDayModel, position: Int) {
        // The handler writes into models[position] and sets the check mark directly instead of
        // calling notifyItemChanged, so the row updates without being rebound.
        viewHolder.itemView?.setOnClickListener {
            if (currentModel.isChecked) {
                models[position].isChecked = false
                viewHolder.checkButton?.visibility = View.GONE

                profilesCount--

                notifyChangeListener()
            } else {
                /* Upper limit of selected weekdays over all profiles */
                if (profilesCount < 21) {
                    // Only reached below the limit: at profilesCount 20 a tap checks the day and
                    // makes it 21, after which taps on unchecked days open the dialog and change
                    // nothing.
                    models[position].isChecked = true
                    viewHolder.checkButton?.visibility = View.VISIBLE

                    profilesCount++

                    notifyChangeListener()
                } else {
                    showOverMaxSelectionDialog(viewHolder.itemView.context)
                }
            }
        }
    }

    private fun showOverMaxSelectionDialog(context: Context) {
        val alert = AlertDialog.Builder(context)

        alert.setTitle(AppResources.getString(R.string.DepartureTimeWeekly_ConfiguredProfiles_OverMaxSelection_Title))
        alert.setMessage(AppResources.getString(R.string.DepartureTimeWeekly_ConfiguredProfiles_OverMaxSelection_Message))
        alert.setNegativeButton(AppResources.getString(R.string.Okay)) { dialog, _ -> dialog.dismiss() }
        alert.create().show()
    }

    private fun notifyChangeListener() {
        changeListener?.onChanged()
    }
}

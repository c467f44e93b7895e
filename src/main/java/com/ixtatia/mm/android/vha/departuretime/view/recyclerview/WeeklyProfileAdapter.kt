/*
 * Shows one row per saved departure time: the constructor turns each map entry, a time in
 * milliseconds with its weekdays, into a WeeklyProfileModel. Binding writes the formatted time as
 * the title and the day names as the subtitle. Tapping a row starts
 * AddDepartureTimeWeeklyProfileActivity for result with that row's days, time and profilesCount.
 */
package com.ixtatia.mm.android.vha.departuretime.view.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.util.TimeUtil
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData
import com.ixtatia.mm.android.vha.departuretime.view.AddDepartureTimeWeeklyProfileActivity

class WeeklyProfileAdapter(
    mutableMapWeekdayProfile: Map<Long, List<DynamicVehicleData.Weekday>>,
    private val profilesCount: Int
) :
    RecyclerView.Adapter<WeeklyProfileViewHolder>() {

    private val models: MutableList<WeeklyProfileModel> = mutableListOf()

    init {
        mutableMapWeekdayProfile.forEach {
            models.add(WeeklyProfileModel(timeInMillis = it.key, weekdays = it.value))
        }
    }

    override fun onBindViewHolder(viewHolder: WeeklyProfileViewHolder, position: Int) {
        val current = models[position]

        viewHolder.titleView?.text = TimeUtil.formatTime(current.timeInMillis, true, true)
        // sorted() orders the days by enum declaration order, and any short name ending in "." is
        // shown without that dot.
        val weekdayNames = current.weekdays
            .sorted()
            .joinToString(separator = ", ") {
                TimeUtil.shortWeekdayName(it).removeSuffix(".")
            }

        viewHolder.subtitleView?.text = weekdayNames
        viewHolder.itemView.setOnClickListener {
            AddDepartureTimeWeeklyProfileActivity.startForResult(
                viewHolder.itemView.context,
                101,
                current.weekdays.toWeekdayIndices(),
                profilesCount,
                current.timeInMillis
            )
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): WeeklyProfileViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(R.layout.item_weekly_profile, viewGroup, false)

        return WeeklyProfileViewHolder(view)
    }

    override fun getItemCount() = models.size

    /**
     * Turns the days into their ordinals, the same form WeekDaysAdapter.getSelectedDays returns.
     */
    private fun List<DynamicVehicleData.Weekday>.toWeekdayIndices(): IntArray {
        val result: MutableList<Int> = mutableListOf()

        this.forEach {
            result.add(it.ordinal)
        }

        return result.toIntArray()
    }
}

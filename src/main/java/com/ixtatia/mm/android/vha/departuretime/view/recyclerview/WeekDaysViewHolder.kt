/*
 * Holds the day label and check-mark image of one weekday row, found once when the row view is
 * created so each bind reuses them.
 */
package com.ixtatia.mm.android.vha.departuretime.view.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixtatia.mm.android.R

class WeekDaysViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val dayNameView: TextView? = itemView.findViewById<View>(R.id.day_name) as TextView
    val checkButton: ImageView? = itemView.findViewById<View>(R.id.day_check_button) as ImageView
}

/*
 * Keeps the title and subtitle text views of one profile row, found once per created view, so
 * binding can set the time and day names directly.
 */
package com.ixtatia.mm.android.vha.departuretime.view.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.ixtatia.mm.android.R

class WeeklyProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView? = itemView.findViewById<View>(R.id.list_item_title) as TextView
    val subtitleView: TextView? = itemView.findViewById<View>(R.id.list_item_subtitle) as TextView
}

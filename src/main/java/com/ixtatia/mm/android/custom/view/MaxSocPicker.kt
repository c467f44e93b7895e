/*
 * Wraps a wheel picker for choosing a maximum state of charge in ten-percent steps, placed between
 * two tappable header texts. The picker's value runs from 1 to 10 and is shown through the percent
 * labels, so values passed in or out are divided or multiplied by ten. setMinSocValue can later
 * raise the lower bound.
 */
package com.ixtatia.mm.android.custom.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.ixtatia.mm.android.R
import com.shawnlin.numberpicker.NumberPicker
import android.widget.TextView

class MaxSocPicker(ctx: Context, attrs: AttributeSet?) : RelativeLayout(ctx, attrs) {

  private val socLabels = listOf("10 %", "20 %", "30 %", "40 %", "50 %", "60 %", "70 %", "80 %", "90 %", "100 %")

  /**
   * Starts at 10, one past the last label index, so the first qualifying setMinSocValue call
   * always differs from it and applies.
   */
  private var minSocIndex: Int = 10

  private val number_picker: NumberPicker
  private val txt_topLeft: TextView
  private val txt_topRight: TextView

  init {
    inflate(context, R.layout.max_soc_picker, this)
    number_picker = findViewById(R.id.number_picker)!!
    txt_topLeft = findViewById(R.id.txt_topLeft)!!
    txt_topRight = findViewById(R.id.txt_topRight)!!

    number_picker.setMinValue(1)
    number_picker.setMaxValue(10)
    number_picker.setDisplayedValues(socLabels.toTypedArray())
    number_picker.setDividerColor(ContextCompat.getColor(number_picker.context, android.R.color.transparent))
    number_picker.setDividerColorResource(android.R.color.transparent)
    number_picker.setTextColor(ContextCompat.getColor(number_picker.context, R.color.soc_basic_40))
    number_picker.setWheelItemCount(3)
    number_picker.setDividerDistance(16)
    number_picker.setFadingEdgeEnabled(false)
    number_picker.setSelectedTextColor(ContextCompat.getColor(number_picker.context, R.color.soc_max))
    number_picker.setTextSize(26f)
    number_picker.setSelectedTextSize(34f)
    number_picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
  }

  fun setTopTexts(topLeftText: String, topRightText: String) {
    txt_topLeft.apply { text = topLeftText }
    txt_topRight.apply { text = topRightText }
  }

  fun setCallbacks(topLeftClickCallback: () -> Unit, topRightClickCallback: () -> Unit) {
    txt_topLeft.setOnClickListener { topLeftClickCallback() }
    txt_topRight.setOnClickListener { topRightClickCallback() }
  }

  fun getPickedMaxSoc(): Int {
    return 10 * number_picker.getValue()
  }

  /**
   * Input is cut to whole tens, so 35 gives value 3 and index 2. Below 20 the index is 0 or less
   * and the range is left unchanged.
   */
  fun setMinSocValue(minSoc: Int) {
    val minValue = minSoc / 10
    val minIndex = minValue - 1

    if (minIndex != minSocIndex && minIndex > 0) {
      // Only the labels from the new minimum upwards remain selectable
      val labels = socLabels.subList(minIndex, socLabels.size)
      // Labels are cleared before the bounds move and set again after, so they are only paired
      // with a range of the same size. For example, minSoc 30 gives eight labels for values 3 to
      // 10.
      number_picker.setDisplayedValues(null)
      number_picker.setMaxValue(10)
      number_picker.setMinValue(minValue)
      number_picker.setDisplayedValues(labels.toTypedArray())
      minSocIndex = minIndex
    }
  }

  fun setSelectedMaxSocValue(maxSoc: Int) {
    number_picker.setValue(maxSoc / 10)
  }
}

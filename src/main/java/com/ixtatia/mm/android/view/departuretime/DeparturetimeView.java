/*
 * A compound LinearLayout that inflates a settings layout into itself and shows a departure row
 * and a temperature row, each with a title, a value text and a spinner image. Callers update each
 * row through its info setter: while data is updating, the spinner runs and the value is hidden
 * with no click listener; once data arrives, the text is shown and tinted by whether it is
 * clickable, and the spinner stops. The temperature row and centerView can be hidden together by a
 * flag. Views are bound once in the constructor, and every setter relies on that binding.
 */
package com.ixtatia.mm.android.view.departuretime;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.imageview.MmSpinnerImageView;

public class DeparturetimeView extends LinearLayout {

    @BindView(com.ixtatia.mmchina.android.R.id.temperature_layout) View temperatureView;
    @BindView(com.ixtatia.mmchina.android.R.id.departure_layout) View departureView;
    @BindView(R.id.rule_layout) View centerView;
    @BindView(com.ixtatia.mmchina.android.R.id.temperature_value) TextView temperatureValue;
    @BindView(com.ixtatia.mmchina.android.R.id.departure_value) TextView departureValue;
    @BindView(R.id.temperature_title) TextView temperatureTitle;
    @BindView(com.ixtatia.mmchina.android.R.id.departure_title) TextView departureTitle;
    @BindView(com.ixtatia.mmchina.android.R.id.img_spinner_temperature) MmSpinnerImageView spinnerTemperature;
    @BindView(com.ixtatia.mmchina.android.R.id.img_spinner_departure) MmSpinnerImageView spinnerDeparture;

    /**
     * This is the AttributeSet constructor, so the view is meant to be created from XML inflation.
     */
    public DeparturetimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // In the layout editor, inflation and binding are skipped, so every bound field stays null
        // there.
        if (this.isInEditMode()) {
            return;
        }

        // Passing this as the root attaches the inflated children directly to this layout, and the
        // returned view is this, which ButterKnife then binds.
        View view = LayoutInflater.from(context).inflate(R.layout.view_departuretime_settings, this);
        ButterKnife.bind(view);

        // Values start with no click listener until a setter supplies one.
        departureValue.setOnClickListener(null);
        temperatureValue.setOnClickListener(null);
    }

    public void showDepartureLayout() {
        departureView.setVisibility(VISIBLE);
    }

    /**
     * The departure row is made visible on every call, and nothing here hides it again. While
     * updating, the method returns early: the old text stays but is hidden, and the listener is
     * cleared so a stale value can't be tapped.
     */
    public void setDepartureInfo(boolean isDataUpdating, String departureRemark, @Nullable OnClickListener clickListener) {
        showDepartureLayout();
        if (isDataUpdating) {
            spinnerDeparture.startSpinner();
            departureValue.setVisibility(GONE);
            this.departureValue.setOnClickListener(null);
            return;
        }

        departureValue.setVisibility(VISIBLE);
        departureValue.setText(departureRemark);
        // White marks plain information (null listener) and mainYellow marks a tappable value; for
        // example, passing a listener yields yellow text that runs it on tap.
        departureValue.setTextColor(ContextCompat.getColor(getContext(), (null == clickListener ? R.color.white : R.color.mainYellow)));
        departureValue.setOnClickListener(clickListener);
        departureValue.setTextColor(ContextCompat.getColor(getContext(), (null == clickListener ? R.color.white : R.color.mainYellow)));
        spinnerDeparture.stopSpinner();
    }

    /**
     * isShow is applied before the updating check, so the row shows or hides even while data is
     * still loading.
     */
    public void setTemperatureInfo(boolean isDataUpdating, String temperature, @Nullable OnClickListener clickListener, boolean isShow) {
        if (isShow) {
            temperatureView.setVisibility(VISIBLE);
            centerView.setVisibility(VISIBLE);

        } else {
            temperatureView.setVisibility(GONE);
            centerView.setVisibility(GONE);
        }


        if(isDataUpdating) {
            spinnerTemperature.startSpinner();
            temperatureValue.setVisibility(GONE);
            this.temperatureValue.setOnClickListener(null);
            return;
        }

        temperatureValue.setVisibility(VISIBLE);
        temperatureValue.setText(temperature);
        // Same colour rule as the departure row: a null listener gives white, otherwise
        // mainYellow.
        temperatureValue.setTextColor(ContextCompat.getColor(getContext(), null == clickListener ? R.color.white : R.color.mainYellow));
        temperatureValue.setOnClickListener(clickListener);
        temperatureValue.setTextColor(ContextCompat.getColor(getContext(), null == clickListener ? R.color.white : R.color.mainYellow));
        spinnerTemperature.stopSpinner();
    }

   /**
    * The raw TextViews are exposed; a later setter call overwrites their text, colour and
    * listener.
    */
   public TextView getDepartureValue() {
		return departureValue;
	}

	public TextView getTemperatureValue() {
		return temperatureValue;
	}

    /**
     * Only the departure title can be changed; the temperature title keeps its layout text.
     */
    public void setDepartureTitle(String allSetTitle) {
        departureTitle.setText(allSetTitle);
    }
}

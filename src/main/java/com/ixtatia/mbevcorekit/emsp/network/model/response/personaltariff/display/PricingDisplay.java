package com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.display;

/**
 * Plain holder with no validation; every field stays null until its setter is called, and getters
 * return exactly what was set, including null.
 */
public class PricingDisplay {

    private String dateTitle;
    private String value;
    private String weekDayTitle;

    /**
     * Gets date title.
     *
     * @return the date title
     */
    public String getDateTitle() {
        return dateTitle;
    }

    /**
     * Gets value.
     *
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Gets week day title.
     *
     * @return the week day title
     */
    public String getWeekDayTitle() {
        return weekDayTitle;
    }

    /**
     * Sets date title.
     *
     * @param dateTitle the date title
     */
    public void setDateTitle(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    /**
     * Sets value.
     *
     * @param value the value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Sets week day title.
     *
     * @param weekDayTitle the week day title
     */
    public void setWeekDayTitle(String weekDayTitle) {
        this.weekDayTitle = weekDayTitle;
    }
}

/*
 * Mutable holder for one entry of a month list: year, month, a selection flag, a date string and
 * an item type. The four-argument constructor sets all but the type, which stays null until
 * setEnumAvailableMonthItemType is called. The no-argument constructor leaves every field at its
 * default.
 */
package com.ixtatia.mbevcorekit.mytransaction.model;

public class AvailableMonthsDetail {
    /**
     * Separates real month entries from padding entries in the same list.
     */
    public enum EnumAvailableMonthItemType {
        AVAILABLEITEM, AVAILABLEPADDING
    }

    private String year;
    private String month;
    private boolean isSelected;
    private String date;

    public String getDate() {
        return date;
    }

    public EnumAvailableMonthItemType getEnumAvailableMonthItemType() {
        return enumAvailableMonthItemType;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEnumAvailableMonthItemType(EnumAvailableMonthItemType enumAvailableMonthItemType) {
        this.enumAvailableMonthItemType = enumAvailableMonthItemType;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Declared below the accessors but used by them. It is null unless set explicitly.
     */
    private EnumAvailableMonthItemType enumAvailableMonthItemType;

    public AvailableMonthsDetail() {
    }

    public AvailableMonthsDetail(String year, String month, boolean isSelected, String date) {
        this.year = year;
        this.month = month;
        this.isSelected = isSelected;
        this.date = date;
    }
}

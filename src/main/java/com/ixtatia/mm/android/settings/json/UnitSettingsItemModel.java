package com.ixtatia.mm.android.settings.json;

/**
 * One row of the unit settings list: a header (small or big) or a selectable unit of a group.
 * value holds the group's unit enum (a header holds ""). Selection has both the isSelected and
 * the getSelected form, so Kotlin callers can use it as a property too.
 */
public class UnitSettingsItemModel {

    /** The group a row belongs to; headers have their own two groups. */
    public enum ItemGroup {
        HEADER_ITEM_SMALL,
        HEADER_ITEM_BIG,
        SPEED_DISTANCE,
        CONSUMPTION_CO,
        CONSUMPTION_EV,
        CONSUMPTION_GAS,
        PRESSURE,
        TEMPERATURE
    }

    private String title;
    private boolean selected;
    private ItemGroup group;
    private Object value;

    public UnitSettingsItemModel(String title, boolean selected, ItemGroup group, Object value) {
        this.title = title;
        this.selected = selected;
        this.group = group;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ItemGroup getGroup() {
        return group;
    }

    public Object getValue() {
        return value;
    }

    /** Headers are shown but can't be chosen. */
    public boolean isHeader() {
        return group == ItemGroup.HEADER_ITEM_SMALL || group == ItemGroup.HEADER_ITEM_BIG;
    }
}

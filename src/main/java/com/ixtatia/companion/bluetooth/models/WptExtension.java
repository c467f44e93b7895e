/*
 * Holds an icon id, category, activity, presentation flag, address and phone number, filled
 * through the constructor or setters. equals compares all six fields, treating two nulls as equal,
 * and hashCode combines five of them, so instances can be compared and stored in hash-based
 * collections. The activity and address comparisons rely on GpxdActivity and GpxdAddress defining
 * their own equals and hashCode.
 */
package com.ixtatia.companion.bluetooth.models;

public class WptExtension {

    private String iconId;
    private String category;
    private GpxdActivity activity;
    private boolean presentation;
    private GpxdAddress address;
    private String phone;

    /**
     * Leaves all references null and presentation false; equals treats two such empty instances as
     * equal.
     */
    public WptExtension() {
    }

    public WptExtension(final String iconId, final String category, final GpxdActivity activity,  final boolean presentation, final GpxdAddress address, final String phone) {
        this.iconId = iconId;
        this.category = category;
        this.activity = activity;

        this.presentation = presentation;
        this.address = address;
        this.phone = phone;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        WptExtension other = (WptExtension) obj;

        // Each reference field follows the same null-safe pattern: both null matches, one null
        // fails, otherwise the field's own equals decides.
        if (this.iconId == null) {
            if (other.iconId != null)
                return false;
        } else if (!this.iconId.equals(other.iconId))
            return false;

        if (this.category == null) {
            if (other.category != null)
                return false;
        } else if (!this.category.equals(other.category))
            return false;

        if (this.activity == null) {
            if (other.activity != null)
                return false;
        } else if (!this.activity.equals(other.activity))
            return false;

        if (this.presentation != other.presentation) {
            return false;
        }

        if (this.address == null) {
            if (other.address != null)
                return false;
        } else if (!this.address.equals(other.address))
            return false;

        if (this.phone == null) {
            if (other.phone != null)
                return false;
        } else if (!this.phone.equals(other.phone))
            return false;

        return true;
    }

    public GpxdActivity getActivity() {
        return this.activity;
    }

    public GpxdAddress getAddress() {
        return this.address;
    }

    public String getCategory() {
        return this.category;
    }

    public String getIconId() {
        return this.iconId;
    }

    public String getPhone() {
        return this.phone;
    }

    public boolean getPresentation() {
        return this.presentation;
    }

    @Override
    public int hashCode()
    {
        // Uses 17 as the multiplier, starting from 1. presentation is left out, which still keeps
        // equal objects at equal hashes because equals also checks it, but instances differing
        // only in presentation share a hash.
        final int prime = 17;
        int result = 1;
        // With every field null the result is 17^5 = 1419857; for long strings the int arithmetic
        // simply wraps on overflow.
        result = prime * result + ((iconId == null) ? 0 : iconId.hashCode());
        result = prime * result + ((category == null) ? 0 : category.hashCode());
        result = prime * result + ((activity == null) ? 0 : activity.hashCode());
        result = prime * result + ((address == null) ? 0 : address.hashCode());
        result = prime * result + ((phone == null) ? 0 : phone.hashCode());
        return result;

    }

    public void setActivity(GpxdActivity activity) {
        this.activity = activity;
    }

    public void setAddress(GpxdAddress address) {
        this.address = address;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIconId(String icon) {
        this.iconId = icon;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPresentation(boolean presentation) {
        this.presentation = presentation;
    }
}

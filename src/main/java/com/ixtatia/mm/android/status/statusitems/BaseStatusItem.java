/*
 * Shared base for dashboard status items. A subclass feeds it one Boolean status attribute plus
 * any number of attribute statuses through one of the set* methods, usually in its constructor.
 * The Boolean becomes the stored Status: UNKNOWN if it is missing or its status is unusable,
 * WARNING if true, NORMAL if false. The attribute statuses are appended to a list that
 * getAttributeStatus combines on every call. Phenotype gates all output: a non-activated item
 * reports NORMAL and a no-data or not-signed text whatever its data, and subclasses supply icon,
 * title and OK-text resources.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.annimon.stream.Stream;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.IValueWithVehicleAttributeStatus;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseStatusItem implements StatusItem {
	/**
	 * Defaults to ACTIVATED; the constructor keeps this default when null is passed.
	 */
	Phenotype phenotype = Phenotype.ACTIVATED;

	protected final CompositeVehicle vehicle;
	/**
	 * Null until a set* method runs.
	 */
	private Status status;
	private String cachedText;
	/**
	 * Stays null until a set* method passes at least one attribute status, and getStatus then
	 * reports DISABLED.
	 */
	protected List<VehicleAttribute.VehicleAttributeStatus> attributeStatuses;

	BaseStatusItem(CompositeVehicle vehicle, @Nullable Phenotype phenotype) {
		this.vehicle = vehicle;
		if (phenotype != null) {
			this.phenotype = phenotype;
		}
	}

	/**
	 * A null entry, or one without a status, still adds a null slot, so the list keeps one entry
	 * per input.
	 */
	private void addAttributeStatus(IValueWithVehicleAttributeStatus iValueWithVehicleAttributeStatus) {
		VehicleAttribute.VehicleAttributeStatus attributeStatus = null;
		if (iValueWithVehicleAttributeStatus != null && iValueWithVehicleAttributeStatus.getVehicleAttributeStatus() != null) {
			attributeStatus = iValueWithVehicleAttributeStatus.getVehicleAttributeStatus();
		}
		if (attributeStatuses == null) {
			attributeStatuses = new LinkedList<>();
		}
		attributeStatuses.add(attributeStatus);
	}

	private void setAttribute(VehicleAttribute<Boolean> iValueWithVehicleAttributeStatus) {
		// Example: null value, or status INVALID, NOT_RECEIVED or PENDING_CHANGE, gives UNKNOWN; a
		// usable true gives WARNING and false gives NORMAL.
		status = iValueWithVehicleAttributeStatus == null || iValueWithVehicleAttributeStatus.getValue() == null
				|| iValueWithVehicleAttributeStatus.getStatus() == VehicleAttribute.VehicleAttributeStatus.INVALID
				|| iValueWithVehicleAttributeStatus.getStatus() == VehicleAttribute.VehicleAttributeStatus.NOT_RECEIVED
				|| iValueWithVehicleAttributeStatus.getStatus() == VehicleAttribute.VehicleAttributeStatus.PENDING_CHANGE
				? Status.UNKNOWN : iValueWithVehicleAttributeStatus.getValue() ? Status.WARNING : Status.NORMAL;
	}

	private void addAttributeStatuses(IValueWithVehicleAttributeStatus[] iValueWithVehicleAttributeStatuses) {
		// A null array is ignored, and an empty array adds nothing, so the list can remain null.
		if (iValueWithVehicleAttributeStatuses != null) {
			Stream.of(iValueWithVehicleAttributeStatuses).forEach(this::addAttributeStatus);
		}
	}

	private static boolean isTrue(Boolean value) {
		return value;
	}

	private boolean isValidAttribute(VehicleAttribute vehicleAttribute) {
		return vehicleAttribute != null && vehicleAttribute.getStatus() != null && vehicleAttribute.getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID && vehicleAttribute.getValue() != null;
	}

	/**
	 * Uses getValidOrDefault(0) on the battery status, and 0 when the vehicle has none.
	 */
	protected int getBatteryValue(CompositeVehicle vehicle) {
		return vehicle.getBatteryStatus() != null ? vehicle.getBatteryStatus().getValidOrDefault(0) : 0;
	}

	@Nullable
	@Override
	public View.OnClickListener createClickListener(Activity activity) {
		// No click action. The flag passed is true unless an activated item's combined attribute
		// status is INVALID.
		ClickHandlerFactory clickHandlerFactory = new ClickHandlerFactory(activity, false, null);
		return clickHandlerFactory.createClickListener(phenotype, getStatus(), getAttributeStatus() != VehicleAttribute.VehicleAttributeStatus.INVALID || phenotype != Phenotype.ACTIVATED);
	}

	@Override
	public Status getStatus() {
		if (phenotype != Phenotype.ACTIVATED) {
			return Status.NORMAL;
		} else if (getAttributeStatus() == null) {
			return Status.DISABLED;
		}
		// May return null if no set* method has stored a status.
		return status;
	}

	/**
	 * Order of checks: phenotype, then invalid or unknown data, then warning versus OK.
	 */
	String getStatusText(int warningTextResId) {
		int result;
		if (phenotype != Phenotype.ACTIVATED) {
			if (phenotype == Phenotype.DEACTIVATED_MESSAGE_UNKNOWN) {
				return AppResources.getString(R.string.Global_NoData);
			}
			result = R.string.VehicleStatus_AvailabilityNotSigned;
		} else if (getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.INVALID || getStatus() == Status.UNKNOWN) {
			result = R.string.Global_NoData;
		} else if (getStatus().isWarning()){
			result = warningTextResId;
		} else {
			result = getOkTextResId();
		}
		return AppResources.getString(result);
	}

	/**
	 * Set the status and the attribute of a status item.
	 * @param statusAttribute The status holding the status attribute, i.e like warning or activated
	 * @param attribute The additional status attributes
	 */
	public void setAttributeAndStatuses(VehicleAttribute<Boolean> statusAttribute, IValueWithVehicleAttributeStatus... attribute) {
		setAttribute(statusAttribute);
		addAttributeStatuses(attribute);
	}

	/**
	 * Set status and attribute
	 * @param attribute The value of the status item's attribute
	 * @param valid Is the attribute valid
	 */
	public void setBooleanAttribute(Boolean attribute, boolean valid) {
		// The Boolean is wrapped with a VALID status, so only a null value can make the status
		// UNKNOWN. The valid flag then adds exactly one VALID or INVALID entry to the list.
		setAttribute(new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.VALID, attribute)); //Let the setAttribute handle NULL values
		if (valid) {
			addAttributeStatuses(new IValueWithVehicleAttributeStatus[]{new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.VALID, null)});
		} else {
			addAttributeStatuses(new IValueWithVehicleAttributeStatus[]{new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, null)});
		}
	}

	public void setBooleanAttributeWithStatuses(Boolean attribute, IValueWithVehicleAttributeStatus... iValueWithVehicleAttributeStatuses) {
		// Same wrapping as setBooleanAttribute, but the caller's own attribute statuses are added.
		setAttribute(new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.VALID, attribute)); //Let the setAttribute handle NULL values
		addAttributeStatuses(iValueWithVehicleAttributeStatuses);
	}

	/**
	 * Are all attributes provided valid?
	 * This will not apply to status items using multiple attributes which should have been combined
	 * using the {@link #setAttributeAndStatuses(VehicleAttribute, IValueWithVehicleAttributeStatus...)} } method
	 * and valid status would then be read by the {@link StatusItem#getAttributeStatus()} method.
	 */
	boolean areAllAttributesValid(VehicleAttribute... attributes) {
		// With no attributes passed, allMatch is true, so only the combined status decides.
		return getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID &&
				Stream.of(attributes).map(this::isValidAttribute).allMatch(BaseStatusItem::isTrue);
	}

	/**
	 * Is the data valid or are we going to assume the warning needs to be false
	 * @param statusAttribute The status attribute which value will be used
	 * @param iValueWithVehicleAttributeStatuses The attribute statuses
	 */
	public void setAttributeOrFalse(VehicleAttribute<Boolean> statusAttribute, IValueWithVehicleAttributeStatus... iValueWithVehicleAttributeStatuses) {
		// An attribute that fails isValidAndNotNull has its value set to false on the passed
		// object itself. Its status is not touched, so setAttribute can still give UNKNOWN for
		// INVALID, NOT_RECEIVED or PENDING_CHANGE, and a null attribute still gives UNKNOWN.
		if (statusAttribute != null && statusAttribute.isValidAndNotNull()) {
			//Data is valid, no change needed
		} else if (statusAttribute != null){
			statusAttribute.setValue(false);
		}

		setAttribute(statusAttribute);
		addAttributeStatuses(iValueWithVehicleAttributeStatuses);
	}

	@Override
	public boolean isActivated() {
		return phenotype == Phenotype.ACTIVATED;
	}

	abstract int getIconResId();

	@Override
	public boolean isAvailable() {
		return false;
	}

	@Override
	public int getInactiveIconResId() {
		// Subclasses that call this must override it.
		throw new UnsupportedOperationException();
	}

	@Override
	public int getActiveIconResId() {
		throw new UnsupportedOperationException();
	}

	abstract int getWarningIconResId();

	abstract int getTitleResId();

	abstract int getOkTextResId();

	String getWarningText() {
		return getStatusText(R.string.VehicleStatus_Warning);
	}

	@Override
	public String getTitle() {
		return AppResources.getString(getTitleResId());
	}

	public boolean isDataValid() {
		return getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
	}

	@Override
	public VehicleAttribute.VehicleAttributeStatus getAttributeStatus() {
		// A null list yields null, which getStatus turns into DISABLED.
		if (attributeStatuses == null) return null;
		return VehicleAttribute.Companion.combineStatuses(attributeStatuses.toArray(new VehicleAttribute.VehicleAttributeStatus[0]));
	}

	@Override
	public boolean isDataValidAndActivated() {
		return false;
	}

	@Override
	public int getSortOrder() {
		// Uses the warning icon's resource id as the sort key for a valid, activated warning, and
		// the normal icon id otherwise.
		if (getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID && getStatus().isWarning() && phenotype == Phenotype.ACTIVATED) {
			return getWarningIconResId();
		} else {
			return getIconResId();
		}
	}

	@Override
	public int getSubtitleResId() {
		// Returns an icon resource id by the same rule as getSortOrder.
		if (getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID && getStatus().isWarning() && phenotype == Phenotype.ACTIVATED) {
			return getWarningIconResId();
		} else {
			return getIconResId();
		}
	}

	@Override
	public int getDashIconResId() {
		return getIconResId();
	}

	@Override
	public String getDetailText() {
		return AppResources.getString(getTitleResId());
	}

	@Override
	public String getHeaderText() {
		// The header and the footer both show the warning text.
		return getWarningText();
	}

	@Override
	public String getFooterText() {
		return getWarningText();
	}

	@Override
	public boolean isExpanded() {
		return false;
	}

	@Override
	public StatusItemPresenter getPresenter() {
		// Each call builds a new presenter.
		return new StatusItemPresenter(this);
	}

	@Override
	public String getAccessibilityText() {
		return null;
	}

	@Override
	public String getHintText() {
		return null;
	}

	String getCachedText() {

		// Once set, including to the empty string left for an activated item with usable data, the
		// stored text is returned on every later call, and this class never resets it.
		if (this.cachedText != null){
			return this.cachedText;
		}

		this.cachedText = "";
		if (this.phenotype != Phenotype.ACTIVATED){
			if (this.phenotype == Phenotype.DEACTIVATED_MESSAGE_UNKNOWN) {
				this.cachedText = AppResources.getString(R.string.Global_NoData);
			} else {
				this.cachedText = AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned);
			}
		} else if (this.getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.INVALID || this.getStatus() == Status.UNKNOWN) {
			this.cachedText =  AppResources.getString(R.string.Global_NoData);
		}

		return this.cachedText;
	}
}

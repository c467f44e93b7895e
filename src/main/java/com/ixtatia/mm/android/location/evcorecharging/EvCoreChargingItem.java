/*
 * Serializable model for one charging location shown on the map. It holds the location, its
 * stations, operator data, feedback, photos and availability data. Lombok generates the
 * constructor and accessors. getId exposes the location id as the item's identity for the marker
 * layer.
 */
package com.ixtatia.mm.android.location.evcorecharging;

import com.ixtatia.mbevcorekit.availableprognosis.model.AvailablePrognosisDetails;
import com.ixtatia.mbevcorekit.emsp.view.model.LocalizedDescription;
import com.ixtatia.mbevcorekit.model.AddressGeoLocationsItem;
import com.ixtatia.mbevcorekit.model.Contact;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.stationphotos.model.EvChargeStationPhotoDetails;
import com.ixtatia.mbevcorekit.userrating.model.CustomerFeedBack;
import com.ixtatia.mm.android.location.marker.BaseItem;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class EvCoreChargingItem implements BaseItem, java.io.Serializable {
    private String accessType;
    private LocationsItem locationsItem;
    private List<AddressGeoLocationsItem> addressGeoLocationList;
    private String contentProvider;
    private String locationId;
    private List<String> paymentMethods;
    /**
     * Primitive flags default to false when the no-arg constructor is used.
     */
    private boolean twentyFourSeven;
    private StationsItem stationsItem;
    /**
     * Boxed coordinates may be null; EvCoreChargingMarker then places the marker at 0,0.
     */
    private Double latitude;
    private Double longitude;
    private String cpoName;
    private String timeZone;
    private List<Contact> contactList;
    /**
     * The marker counts this list to choose its icon, independently of the single stationsItem
     * above.
     */
    private List<StationsItem> stationsItems;
    private boolean eqRecommended;
    private CustomerFeedBack customerFeedback;
    private List<LocalizedDescription> descriptions;
    private List<AvailablePrognosisDetails> availabilityStatistics;
    private List<String> surroundings;
    private List<EvChargeStationPhotoDetails> images;

    /**
     * Returns locationId, so the id stays null until setLocationId is called.
     */
    public String getId() {
        return locationId;
    }

}

/*
 * Presents one selected off-street parking spot to a details screen: setData stores the spot,
 * flags and link-out listener, then notifies the view, which pulls display text through the
 * getters. Each getter walks the spot's nullable nested fields and returns an empty string, "--"
 * or false when data is missing or any exception is thrown. getParkingBusinessHours also records
 * an open, occupied or closed label and a color, which getParkingAvailabilityState and
 * getAvailableState read later, so it must run before them. sendAddressToCar passes an address to
 * the send-to-car listener, and bookParkingSpace builds booking data and hands it to the data
 * provider.
 */
package com.ixtatia.mbparkingkit.offstreet.presenter

import android.content.Context

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.api.offstreet.OffstreetDataProvider
import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener
import com.ixtatia.mbparkingkit.listeners.IMMCPLinkOutListener
import com.ixtatia.mbparkingkit.listeners.IParkingDetailsListener
import com.ixtatia.mbparkingkit.listeners.ISendToCarListener
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetCheckBookingPermissionListener
import com.ixtatia.mbparkingkit.offstreet.model.OffstreetBookingData
import com.ixtatia.mbparkingkit.offstreet.model.OffstreetSpot
import com.ixtatia.mbparkingkit.offstreet.model.ParkingPriceGroup
import com.ixtatia.mbparkingkit.offstreet.model.ParkingTariffSummary
import com.ixtatia.mbparkingkit.offstreet.model.ProviderData
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.Coordinates
import com.ixtatia.mbparkingkit.util.ParkingStringUtil
import com.ixtatia.mbparkingkit.util.SendToCar
import com.ixtatia.mbparkingkit.util.Strings
import com.ixtatia.mbparkingkit.util.TimeUtil

/**
 * The details listener is notified on each setData call, the send-to-car listener receives the
 * address built in sendAddressToCar, and the legal-profile listener is only handed back through
 * getLegalActivityListener.
 */
class OffstreetDetailsPresenter(private val context: Context, private
                                val iParkingDetailsListener: IParkingDetailsListener,
                                private val iSendToCarListener: ISendToCarListener,
                                private val iLegalProfileActivityListener: ILegalProfileActivityListener) {

    /**
     * Serves three purposes: the name returned when reading fails, the starting value of
     * availableInfo, and the marker getAvailableState checks to tell that no open or closed state
     * has been worked out.
     */
    private val noDataString: String = "--"
    /**
     * Must be set by setData before use. Most getters catch the resulting exception and return
     * their fallback, but sendAddressToCar, bookParkingSpace and getMMCPLinkOutListener have no
     * catch and throw.
     */
    private lateinit var offstreetSpot: OffstreetSpot
    private lateinit var offstreetDataProvider: OffstreetDataProvider
    private lateinit var iMMCPLinkOutListener: IMMCPLinkOutListener
    /**
     * Both send-to-car flags come from setData; isSend2CarVisible combines the visibility flag
     * with the address check.
     */
    private var isSendToCarEnabled: Boolean = false
    private var isSendToCarVisible: Boolean = false
    /**
     * Written only by getParkingBusinessHours, which resets it to "--" on every call before
     * choosing a label.
     */
    private var availableInfo: String = noDataString
    /**
     * Set together with availableInfo but never reset, so after a call that finds no opening state
     * it keeps the color from an earlier call.
     */
    private var availableColor: Int = -1

    fun setData(selectedOffstreetSpot: OffstreetSpot, isSendToCarEnabled: Boolean,
                isSendToCarVisible: Boolean, iMMCPLinkOutListener: IMMCPLinkOutListener) {
        this.offstreetSpot = selectedOffstreetSpot
        this.isSendToCarEnabled = isSendToCarEnabled
        this.isSendToCarVisible = isSendToCarVisible
        // A new data provider is built on every setData call; bookParkingSpace uses it for the
        // booking check.
        offstreetDataProvider = OffstreetDataProvider(context)
        this.iMMCPLinkOutListener = iMMCPLinkOutListener
        // Runs last so that any getters the view calls in response already see the new spot and
        // flags.
        iParkingDetailsListener.onDataUpdated()
    }

    /**
     * Picks the first available of the spot name, then the street of its address, then "". For
     * example, a spot with no name on "Main St" gives "Main St". If the spot was never set, the
     * caught exception gives "--".
     */
    fun getName(): String {
        return try {
            when {
                offstreetSpot.name != null -> offstreetSpot.name!!
                offstreetSpot.position != null -> if (offstreetSpot.position.address?.street != null) {
                    offstreetSpot.position.address?.street!!
                } else ""
                else -> ""
            }
        } catch (e: Exception) {
            noDataString
        }
    }

    /**
     * Returns the enabled flag passed to setData, unchanged.
     */
    fun isSend2CarEnabled(): Boolean {
        return try {
            isSendToCarEnabled
        } catch (e: Exception) {
            false
        }
    }

    /**
     * True only when setData allowed showing it and isCompleteAddressAvailable passes; any
     * exception while reading the position gives false.
     */
    fun isSend2CarVisible(): Boolean {
        return try {
            val latLong = offstreetSpot.position.coordinates
            val coordinates = Coordinates(latLong.latitude, latLong.longitude)
            isSendToCarVisible && isCompleteAddressAvailable()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Has no catch, so a missing address or an unset spot throws here; callers can gate on
     * isSend2CarVisible, which needs a complete address. Missing street, postal code, city or
     * number are sent as empty strings, and the name is passed as it is, null included.
     */
    fun sendAddressToCar() {
        val name = offstreetSpot.name
        val address = offstreetSpot.position.address!!
        val parkingCoordinates = offstreetSpot.position.coordinates
        val latitude = parkingCoordinates.latitude
        val longitude = parkingCoordinates.longitude
        val coordinates = Coordinates(latitude, longitude)
        val street = address.street ?: ""
        val postalCode = address.postalCode ?: ""
        val city = address.city ?: ""
        val streetNo = address.streetNo ?: ""
        val sendToCar = SendToCar(name, coordinates, street, postalCode, city, streetNo)
        iSendToCarListener.onSendToCar(sendToCar)
    }

    /**
     * Needs a total to produce anything. With free 12 and total 40 it gives "12 <of> 40
     * <available>" using the localized words; with free null it gives just "40"; with total null
     * it gives "" whatever the free count is.
     */
    private fun makeAvailableString(available: Int?, total: Int?): String {
        var string = ""
        try {
            when {
                total != null -> {
                    when {
                        available != null -> string = string +
                                available + " " + AppResources.getString(R.string.Parking_Availabilities_Of) +
                                " " + total + " " + AppResources.getString(R.string.Parking_Available)
                        else -> string += total
                    }
                }
            }
        } catch (e: Exception) {
            string = ""
        }
        return string
    }

    /**
     * Empty unless details, availabilities and a total are all present. With only the total known
     * it returns the bare number, such as "40"; when a free count is also known it uses the "x of
     * y available" form from makeAvailableString.
     */
    fun getAvailableSpace(): String {
        var availability = ""
        try {
            when {
                offstreetSpot.parkingDetails != null -> {
                    when {
                        offstreetSpot.parkingDetails!!.parkingAvailabilities != null -> {
                            when {
                                offstreetSpot.parkingDetails!!.parkingAvailabilities?.totalSpaces != null -> {
                                    if (offstreetSpot.parkingDetails?.parkingAvailabilities?.freeSpaces == null) {
                                        availability = (offstreetSpot.parkingDetails?.parkingAvailabilities?.totalSpaces).toString()
                                    } else {
                                        val free = (offstreetSpot.parkingDetails?.parkingAvailabilities?.freeSpaces)
                                        val total = (offstreetSpot.parkingDetails?.parkingAvailabilities?.totalSpaces)
                                        availability = makeAvailableString(free, total)
                                    }
                                }
                                else -> availability = ""
                            }
                        }
                        else -> availability = ""
                    }
                }
                else -> availability = ""
            }
        } catch (e: Exception) {
            availability = ""
        }
        return availability
    }

    /**
     * Builds one entry per special space in the form "<type label>:<availability>", with no space
     * after the colon, so a space type with no total becomes just "<label>:". Clearing the list in
     * the catch drops any entries added before the failure, so the caller gets either the full
     * list or an empty one.
     */
    fun getAvailableSpecialSpace(): ArrayList<String> {
        val specialSpaceStringArray = arrayListOf<String>()
        try {
            when {
                offstreetSpot.parkingDetails != null -> {
                    when {
                        offstreetSpot.parkingDetails!!.parkingAvailabilities != null -> {
                            when {
                                offstreetSpot.parkingDetails!!.parkingAvailabilities?.specialSpaces != null -> {
                                    when {
                                        offstreetSpot.parkingDetails?.parkingAvailabilities?.specialSpaces!!.isNotEmpty() -> {
                                            val specialSpace = offstreetSpot.parkingDetails?.parkingAvailabilities?.specialSpaces
                                            specialSpace?.forEach {
                                                specialSpaceStringArray.add(ParkingStringUtil.getStringForJSONValue(it.type) + ":" +
                                                        makeAvailableString(it.freeSpaces, it.totalSpaces))
                                            }
                                        }
                                        else -> specialSpaceStringArray.clear()
                                    }
                                }
                                else -> specialSpaceStringArray.clear()
                            }
                        }
                        else -> specialSpaceStringArray.clear()
                    }
                }
                else -> specialSpaceStringArray.clear()
            }
        } catch (e: Exception) {
            specialSpaceStringArray.clear()
        }
        return specialSpaceStringArray
    }

    /**
     * Gives "<free count> <available at>", for example "5 <available at>". A free count of 0 gives
     * "" just as a missing count does, so zero free spaces is never shown.
     */
    fun getFreeSpaces(): String {
        var freeSpaces = ""
        try {
            when {
                offstreetSpot.parkingDetails != null -> {
                    when {
                        offstreetSpot.parkingDetails!!.parkingAvailabilities != null -> {
                            when {
                                offstreetSpot.parkingDetails!!.parkingAvailabilities?.freeSpaces != null -> {
                                    freeSpaces = when {
                                        (offstreetSpot.parkingDetails?.parkingAvailabilities?.freeSpaces) == 0 -> ""
                                        else -> (offstreetSpot.parkingDetails?.parkingAvailabilities?.freeSpaces).toString() + " " +
                                                AppResources.getString(R.string.parking_available_at)
                                    }
                                }
                                else -> freeSpaces = ""
                            }
                        }
                        else -> freeSpaces = ""
                    }
                }
                else -> freeSpaces = ""
            }
        } catch (e: Exception) {
            freeSpaces = ""
        }
        return freeSpaces
    }

    /**
     * Formats the timestamp with TimeUtil.formatTZTime; gives "" for a null or empty timestamp or
     * if formatting throws.
     */
    fun getLastupdatedTime(): String {
        var time = ""
        try {
            when {
                !Strings.isNullOrEmpty(offstreetSpot.lastUpdateTs) -> time = TimeUtil.formatTZTime(offstreetSpot.lastUpdateTs)
                else -> time = ""
            }
        } catch (e: Exception) {
            time = ""
        }
        return time
    }

    /**
     * Uses the address object's own formatted string; "" when position or address is missing.
     */
    fun getParkingAddress(): String {
        var address = ""
        try {
            when {
                offstreetSpot.position != null -> {
                    when {
                        offstreetSpot.position.address != null -> address = offstreetSpot.position.address!!.getFormattedString()
                        else -> address = ""
                    }
                }
                else -> address = ""
            }
        } catch (e: Exception) {
            address = ""
        }
        return address
    }

    /**
     * A null brand makes the !! throw, and the catch turns that into "".
     */
    fun getParkingOperator(): String {
        return try {
            offstreetSpot.brand!!
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Replaces every "." in the formatted height with ",", for example "2.10" becomes "2,10";
     * gives "" if there are no details, no size or no height.
     */
    fun getParkingSizeHeight(): String {
        return try {
            if (offstreetSpot.parkingDetails != null)
                offstreetSpot.parkingDetails?.size?.formattedHeight?.replace(".", ",") ?: ""
            else
                ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Formats width the same way as getParkingSizeHeight formats height.
     */
    fun getParkingSizeWidth(): String {
        return try {
            if (offstreetSpot.parkingDetails != null)
                offstreetSpot.parkingDetails?.size?.formattedWidth?.replace(".", ",") ?: ""
            else
                ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Uses the vacancy level when the availabilities have one and falls back to the trend when
     * they do not. Either value is mapped to display text by
     * ParkingStringUtil.getStringForJSONValue; with neither present the result is "".
     */
    fun getVacancyLevel(): String {
        var vacancyLevel = ""
        try {
            when {
                offstreetSpot.parkingDetails != null -> {
                    when {
                        offstreetSpot.parkingDetails?.parkingAvailabilities != null -> {
                            // Only this assignment to vacancyLevel takes effect; the empty-string
                            // branches below it compute values that are discarded, leaving the
                            // initial "".
                            val signifier = offstreetSpot.parkingDetails?.parkingAvailabilities?.vacancyLevel
                            vacancyLevel = when (signifier) {
                                null -> when {
                                    offstreetSpot.parkingDetails?.parkingAvailabilities?.trend != null -> ParkingStringUtil.getStringForJSONValue(offstreetSpot.parkingDetails?.parkingAvailabilities?.trend!!)
                                    else -> ""
                                }
                                else -> ParkingStringUtil.getStringForJSONValue(signifier)
                            }
                        }
                        else -> ""
                    }
                }
                else -> ""
            }
        } catch (e: Exception) {
            vacancyLevel = ""
        }

        return vacancyLevel
    }

    /**
     * Uses only the first tariff summary: a line with its days, then one line per price group,
     * then a blank line and the price-depends-on-time notice. For days "Mon-Fri" and groups A and
     * B it gives "Mon-Fri\nA\nB\n\n<notice>". Gives "" if there are no summaries or no price
     * groups.
     */
    fun getFormattedTariffs(): String {
        var tariffString = ""
        try {
            when {
                offstreetSpot.parkingDetails != null -> {
                    when {
                        offstreetSpot.parkingDetails?.payment != null -> {
                            val summaryList: List<ParkingTariffSummary>? = offstreetSpot.parkingDetails?.payment?.parkingTariffSummaries
                            when {
                                summaryList != null && !summaryList.isEmpty() -> {
                                    val pricingGroupList: List<ParkingPriceGroup>? = summaryList[0].priceGroupList
                                    when {
                                        pricingGroupList != null && !pricingGroupList.isEmpty() -> {
                                            tariffString = summaryList[0].formattedDays + "\n"
                                            for (item in pricingGroupList) {
                                                tariffString += item.getFormattedString() + "\n"
                                            }
                                            // Removes the newline after the last price group, so
                                            // the only gap before the notice is the single blank
                                            // line added here.
                                            tariffString = tariffString.substring(0, tariffString.length - 1) + "\n\n" +
                                                    AppResources.getString(R.string.Parking_Tariff_PriceDependsOnTime)
                                        }
                                        else -> tariffString = ""
                                    }
                                }
                                else -> tariffString = ""
                            }
                        }
                        else -> tariffString = ""
                    }
                }
                else -> tariffString = ""
            }
        } catch (e: Exception) {
            tariffString = ""
        }
        return tariffString
    }

    /**
     * One-line form of the tariff: the first summary's days followed by ": " and then only the
     * first price group, for example "Mon-Fri: A". With empty days it gives just "A", and with no
     * price groups it stays "".
     */
    fun getParkingTariffDetails(): String {
        var tariffString = ""
        try {
            when {
                offstreetSpot.parkingDetails != null -> {
                    when {
                        offstreetSpot.parkingDetails?.payment != null -> {
                            val parkingSummaries = offstreetSpot.parkingDetails?.payment?.parkingTariffSummaries
                            when {
                                parkingSummaries != null && (!parkingSummaries.isEmpty()) && parkingSummaries[0] != null -> {
                                    val parkingPriceGrp = parkingSummaries[0].priceGroupList
                                    var dates = parkingSummaries[0].formattedDays
                                    when {
                                        dates == "" -> {
                                        }
                                        else -> {
                                            dates = "$dates: "
                                        }
                                    }
                                    when {
                                        parkingPriceGrp != null && (!parkingPriceGrp.isEmpty()) -> {
                                            tariffString = dates + parkingPriceGrp[0].getFormattedString()
                                        }
                                    }
                                }
                                else -> tariffString = ""
                            }
                        }
                        else -> tariffString = ""
                    }
                }
                else -> tariffString = ""
            }
        } catch (e: Exception) {
            tariffString = ""
        }
        return tariffString
    }

    /**
     * Returns the payment methods as one line of display text from
     * ParkingStringUtil.getStringForJSONList, or "" when there are no details, no payment data or
     * no methods.
     */
    fun getPayMethodDetails(): String {
        var payMethodString = ""
        try {
            when {
                offstreetSpot.parkingDetails != null -> {
                    when {
                        offstreetSpot.parkingDetails?.payment != null -> {
                            when {
                                !offstreetSpot.parkingDetails?.payment!!.paymentMethods.isNullOrEmpty() -> {
                                    val list = offstreetSpot.parkingDetails?.payment?.paymentMethods
                                    var stringForJSON: String
                                    when {
                                        list != null && !list.isEmpty() -> {
                                            // "other", when present, always ends up as the last payment method
                                            when {
                                                // Reorders the list the spot holds, not a copy, so
                                                // the change stays in the spot data after this call.
                                                // For example, ["other", "card", "cash"] becomes
                                                // ["card", "cash", "other"]. remove drops only the
                                                // first "other".
                                                list.contains("other") && list.last() != "other" -> {
                                                    list.let {
                                                        it.remove("other")
                                                        it.add(it.size, "other")
                                                    }
                                                }
                                            }
                                            stringForJSON = ParkingStringUtil.getStringForJSONList(list, oneLine = true)
                                        }
                                        else -> stringForJSON = ""
                                    }
                                    payMethodString = stringForJSON
                                }
                                else -> payMethodString = ""
                            }
                        }
                        else -> payMethodString = ""
                    }
                }
                else -> payMethodString = ""
            }
        } catch (e: Exception) {
            payMethodString = ""
        }
        return payMethodString
    }

    /**
     * Lists infrastructure with oneLine set to false, unlike the one-line payment methods; gives
     * "" when there are no details or no infrastructure list.
     */
    fun getParkingInfrastructureDetails(): String {
        var infrastructureString = ""
        try {
            when {
                offstreetSpot.parkingDetails != null -> {
                    when {
                        offstreetSpot.parkingDetails?.infrastructure != null -> {
                            val stringList = offstreetSpot.parkingDetails?.infrastructure
                            when {
                                stringList != null -> {
                                    val infrastructureList = stringList
                                    infrastructureString = ParkingStringUtil.getStringForJSONList(infrastructureList, oneLine = false)
                                }
                                else -> infrastructureString = ""
                            }
                        }
                        else -> infrastructureString = ""
                    }
                }
                else -> infrastructureString = ""
            }
        } catch (e: Exception) {
            infrastructureString = ""
        }
        return infrastructureString
    }

    /**
     * Returns the formatted business hours and also sets availableInfo and availableColor. If
     * openNow is true, the label is "occupied" in red when the free flag is false, and "open" in
     * mint when free is true or missing. If openNow is false, the label is "closed" in red. If the
     * hours or openNow are missing, availableInfo stays at the "--" set below.
     */
    fun getParkingBusinessHours(): String {
        var businessHours = ""
        // Resetting first keeps a label from an earlier spot from showing when this spot has no
        // opening data.
        availableInfo = noDataString
        try {
            when {
                offstreetSpot.parkingDetails != null -> {
                    val hours = offstreetSpot.parkingDetails!!.businessHours
                    if (hours != null) {
                        val openNow = hours.openNow
                        val personal = offstreetSpot.parkingDetails!!.parkingAvailabilities
                        val free = if (personal != null) personal.free else null
                        when {
                            openNow != null -> {
                                when {
                                    openNow -> when {
                                        free != null && !free -> {
                                            availableInfo = AppResources.getString(R.string.Parking_Availabilities_Occupied)
                                            availableColor = AppResources.getColor(R.color.red)
                                        }
                                        else -> {
                                            availableInfo = AppResources.getString(R.string.Parking_Availabilities_Open)
                                            availableColor = AppResources.getColor(R.color.mint)
                                        }
                                    }
                                    else -> {
                                        availableInfo = AppResources.getString(R.string.Parking_Availabilities_Closed)
                                        availableColor = AppResources.getColor(R.color.red)
                                    }
                                }
                            }
                        }
                        // Hours are still returned when openNow is null; only the availability
                        // label is skipped.
                        businessHours = hours.getFormattedString() + ""
                    } else {
                        businessHours = ""
                    }
                }
                else -> businessHours = ""
            }
        } catch (e: Exception) {
            businessHours = ""
        }
        return businessHours
    }

    /**
     * Returns whatever label the last getParkingBusinessHours call left, or "--" before the first
     * call.
     */
    fun getParkingAvailabilityState(): String {
        return try {
            availableInfo
        } catch (e: Exception) {
            noDataString
        }
    }

    /**
     * Empty while availableInfo is "--". Otherwise it fills the parking_details_available resource
     * with "", the color, the label and a vacancy suffix. The vacancy level is added only when the
     * label is neither "occupied" nor "closed", which is decided by comparing the localized
     * resource text.
     */
    fun getAvailableState(): String {
        var parkingAvailabilityState = ""
        try {
            parkingAvailabilityState = when {
                availableInfo != noDataString -> when {
                    availableInfo != AppResources.getString(R.string.Parking_Availabilities_Occupied) &&
                            availableInfo != AppResources.getString(R.string.Parking_Availabilities_Closed)
                    -> AppResources.getString(R.string.parking_details_available, "", availableColor, availableInfo, getVacancyLevel())
                    else -> AppResources.getString(R.string.parking_details_available, "", availableColor, availableInfo, "")
                }
                else -> ""
            }
        } catch (e: Exception) {
            parkingAvailabilityState = ""
        }
        return parkingAvailabilityState
    }

    /**
     * Appends the formatted update time to the free-spaces text only when both are non-empty.
     * Because getFreeSpaces gives "" for zero free spaces, a spot with 0 free also gets no time
     * and the result is "".
     */
    fun getParkingAvailability(): String {
        return try {
            val freeSpaces = getFreeSpaces()
            val lastUpdateTime = offstreetSpot.lastUpdateTs
            when {
                !freeSpaces.isNullOrEmpty() && !lastUpdateTime.isNullOrEmpty() -> freeSpaces + " " + TimeUtil.formatTime(lastUpdateTime)
                else -> freeSpaces
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * True only when the spot has booking data whose provider list is non-null and non-empty; any
     * exception gives false.
     */
    fun isSelectedSpotBookable(): Boolean {
        return try {
            offstreetSpot.bookingapi != null && ((offstreetSpot.bookingapi)?.providers != null) &&
                    !(offstreetSpot.bookingapi)?.providers.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns the spot's provider data, which may be null. The fixed fallback object is built only
     * when reading it throws, for example before setData.
     */
    fun getProviderData(): ProviderData? {
        return try {
            offstreetSpot.providerData
        } catch (e: Exception) {
            ProviderData("Provided By", "Parkopedia")
        }
    }

    /**
     * Has no catch for the booking data, so a spot without booking data or providers throws here;
     * isSelectedSpotBookable checks the same conditions first. The cancellation notice comes from
     * the first provider and must not be null, and it stays "-1" when the provider list is empty.
     * A missing address also throws.
     */
    fun bookParkingSpace(iOffstreetCheckBookingListener: IOffstreetCheckBookingPermissionListener) {
        val providers = (offstreetSpot.bookingapi!!.providers!!)
        var cancellationNotice = "-1"
        if (!providers.isNullOrEmpty()) {
            cancellationNotice = providers[0].cancellationNotice!!
        }
        var autoEnabled = ""
        try {
            // "auto" takes priority over "roof"; for example, an auto-enabled spot on a roof
            // surface is sent as "auto". Any failure while reading gives "normal".
            autoEnabled = when {
                offstreetSpot.autoEnabled -> "auto"
                else -> when {
                    offstreetSpot.parkingDetails?.surface == "roof" -> "roof"
                    else -> "normal"
                }
            }
        } catch (e: Exception) {
            autoEnabled = "normal"
        }
        val offstreetBookingDto = OffstreetBookingData(autoEnabled, offstreetSpot.name,
                offstreetSpot.position.address!!.street, offstreetSpot.position.address!!.city,
                offstreetSpot.position.address!!.postalCode, offstreetSpot.position.address!!.countryCode,
                "", "", 0, "",
                offstreetSpot.spotId, cancellationNotice, "", "0",
                "", "", "", "", "", 0, "")

        // The outcome is left to the data provider and the listener passed in; this method returns
        // nothing.
        offstreetDataProvider.checkBookingPrerequisites(offstreetBookingDto, iOffstreetCheckBookingListener)
    }

    /**
     * Needs street, city, postal code and a country name to be non-empty. The country is checked
     * through the name ParkingStringUtil.getCountryByCode returns for the code, and a null code is
     * passed in as "". A missing address throws at the !! and gives false.
     */
    fun isCompleteAddressAvailable(): Boolean {
        return try {
            val street = offstreetSpot.position.address!!.street
            val cityName = offstreetSpot.position.address!!.city
            val postalCode = offstreetSpot.position.address!!.postalCode
            val countryCode = offstreetSpot.position.address!!.countryCode ?: ""
            val countryName = ParkingStringUtil.getCountryByCode(countryCode)
            !Strings.isNullOrEmpty(street) && !Strings.isNullOrEmpty(cityName) &&
                    !Strings.isNullOrEmpty(countryName) && !Strings.isNullOrEmpty(postalCode)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * True only when the surface is exactly "roof"; missing details throw at the !! and give
     * false.
     */
    fun isRoofSurface(): Boolean {
        return try {
            val surface = offstreetSpot.parkingDetails!!.surface
            surface != null && surface == "roof"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Stays false when reading the spot throws, for example before setData.
     */
    fun isAutoEnabled(): Boolean {
        var autoEnabled = false

        try {
            autoEnabled = offstreetSpot.autoEnabled
        } catch (e: Exception) {
            // DO NOTHING
        }
        return autoEnabled
    }

    fun getLegalActivityListener(): ILegalProfileActivityListener {
        return iLegalProfileActivityListener
    }

    /**
     * Has no catch, so calling it before setData throws because the listener is uninitialized.
     */
    fun getMMCPLinkOutListener(): IMMCPLinkOutListener {
        return iMMCPLinkOutListener
    }
}

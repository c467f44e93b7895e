/*
 * Turns an incoming intent into an Observable of HandleIntentResult, which pairs an Observable
 * list of Address values with a place name. A geo ACTION_VIEW intent is decoded from its data URI;
 * otherwise the EXTRA_TEXT is sorted by substring into one ShareType and passed to a per-type
 * handler. That handler parses the text directly, or first resolves a link through UrlUtils, and
 * then geocodes, reverse-geocodes or fetches a venue. Each handler returns a BehaviorSubject that
 * receives its value or error later, and most inner subscriptions are registered through
 * addSubscription. Unusable input shows a dialog that finishes the activity, and null is returned.
 */
package com.ixtatia.mm.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.util.Patterns;

import com.ixtatia.mm.android.foursquare.FoursquareRepository;
import com.ixtatia.mm.android.foursquare.json.FoursquareLocationObject;
import com.ixtatia.mm.android.foursquare.json.FoursquareResponse;
import com.ixtatia.mm.android.location.mapapis.GeocoderServiceMap;
import com.ixtatia.mm.android.maps.GeocoderService;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.SubscriptionHelper;
import com.ixtatia.mm.android.util.UrlUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class ShareIntentHandler extends SubscriptionHelper  {
    private enum ShareType {
        SHARE_YELP,
        SHARE_FOURSQUARE,
        SHARE_GMAPS,
        SHARE_AMAP,
        SHARE_BAIDU,
        SHARE_INVALID
    }

    /**
     * Matches a query that starts with q= followed by two decimal numbers separated by a comma,
     * with anything allowed after the second number. For q=48.13,11.58(Home) the groups are 48.13
     * and 11.58. Each number may carry any count of leading minus signs. The whole query must
     * match, so a query that begins with another parameter falls through to queryPattern.
     */
    private static final Pattern coordinatePattern = Pattern.compile("q=(\\-*[0-9]+\\.?[0-9]*),(\\-*[0-9]+\\.?[0-9]*).*");

    /**
     * Captures everything after a leading q=, newlines included, because (.|\n) also covers the
     * line breaks that a plain dot skips; it is tried only when coordinatePattern fails.
     */
    private static final Pattern queryPattern = Pattern.compile("q=((.|\\n)*)");

    @Inject
    OscarToast toast;

    @Inject
    GeocoderService geocoderService;

    @Inject
    ObjectMapper objectMapper;

    @Inject
    UrlUtils urlUtils;

    @Inject
    FoursquareRepository foursquareRepository;

    @Inject
    GeocoderServiceMap geocoderServiceMap;

    /**
     * Set on each handleShareIntent call and read later by the UrlUtils calls in the
     * SHARE_FOURSQUARE and SHARE_AMAP branches.
     */
    private Activity activity;

    /**
     * The application's component fills the injected fields here, so every handler below can use
     * them from the first call on.
     */
    public ShareIntentHandler() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * Returns null in four cases: the activity is missing or finishing, the text is empty or of no
     * known kind, a geo intent fails to decode, or the switch finds no match. For unknown text and
     * for decode failures, a dialog is shown whose button dismisses it and finishes the activity.
     */
    public Observable<HandleIntentResult> handleShareIntent(Intent intent, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);

        this.activity = activity;
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        // ACTION_VIEW is checked before EXTRA_TEXT, so a view intent is decoded from its URI even
        // if it also carries text.
        if (Objects.equals(intent.getAction(), Intent.ACTION_VIEW)) {
            try {
                // A BehaviorSubject keeps its latest value, so the result pushed here before
                // anyone subscribes still reaches the caller.
                BehaviorSubject<HandleIntentResult> result = BehaviorSubject.create();
                result.onNext(decodeGeoIntent(intent));
                return result;
            } catch (UnsupportedOperationException | UnsupportedEncodingException | IllegalArgumentException ex) {
                Logger.info("Exception while decoding geo scheme intent data", ex);
                alert.setMessage(R.string.AddressSearch_NoResultsTitle_Android)
                        .setPositiveButton(R.string.Okay,
                            (dialog, which) -> dismissAndFinishOnClick(activity, dialog, which))
                        .show();
            }
        } else if (Strings.isNullOrEmpty(sharedText) || detectShareType(sharedText).equals(ShareType.SHARE_INVALID)) {
            alert.setTitle(R.string.Sharesheet_noAddress_title)
                    .setMessage(R.string.Sharesheet_noAddress_info)
                    .setPositiveButton(R.string.Okay,
                        (dialog, which) -> dismissAndFinish(activity, dialog, which))
                    .show();
        } else {
            // SHARE_INVALID was handled above, so only the five valid types reach this switch.
            switch (detectShareType(sharedText)) {
                case SHARE_YELP:
                    return handleYelpIntent(sharedText);

                case SHARE_FOURSQUARE:
                    return handleFoursquareIntent(sharedText);

                case SHARE_GMAPS:
                    return handleGmapsIntent(sharedText);

                case SHARE_AMAP:
                    return handleAmapIntent(sharedText);

                case SHARE_BAIDU:
                    return handleBaiduIntent(sharedText);
            }
        }

        return null;
    }

    /**
     * There are three cases. A q= coordinate pair is reverse-geocoded, and any other q= text is
     * URL-decoded and geocoded by name. A URI without a query, such as geo:48.13,11.58, is split
     * at the comma of its scheme-specific part. A query like z=10 matches neither pattern and
     * throws UnsupportedOperationException, which the caller turns into a dialog.
     */
    private HandleIntentResult decodeGeoIntent(Intent intent) throws UnsupportedEncodingException {
        Uri data = intent.getData();
        String dataQuery = data.getQuery();
        Observable<List<Address>> addressList;

        if (dataQuery != null) {
            Matcher coordinate = coordinatePattern.matcher(dataQuery);
            if (coordinate.matches()) {
                LatLng latLng = parseLatLng(coordinate.group(1), coordinate.group(2));
                addressList = geocoderServiceMap.reverseGeocode(latLng);
            } else {
                Matcher query = queryPattern.matcher(dataQuery);
                if (query.matches()) {
                    // URLDecoder reads + as a space, so q=Main%20St+1 becomes Main St 1.
                    String addressName= URLDecoder.decode(query.group(1), "UTF-8");
                    addressList = geocoderService.geocodeAddress(addressName);
                } else {
                    throw new UnsupportedOperationException("can't decode geo url");
                }
            }
        } else {
            String[] coordinates = data.getSchemeSpecificPart().split(",");
            LatLng latLng = parseLatLng(coordinates[0], coordinates[1]);
            addressList = geocoderServiceMap.reverseGeocode(latLng);
        }
        // the geo link names no place of its own: the result's name is empty, as for Amap links
        return new HandleIntentResult(addressList, "");
    }

    private LatLng parseLatLng(String lat, String lng) {
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    /**
     * The checks run in this order and the first hit wins, so text holding both yelp and
     * google.com/maps counts as SHARE_YELP. The goo.gl forms count only when the link starts a new
     * line.
     */
    private ShareType detectShareType(String sharedText) {
        if (sharedText.contains("yelp")) {
            return ShareType.SHARE_YELP;
        } else if (sharedText.contains("4sq.com")) {
            return ShareType.SHARE_FOURSQUARE;
        }

        else if(sharedText.contains("\nhttps://goo.gl")
              || sharedText.contains("\nhttps://maps.app.goo.gl")
              || sharedText.contains("google.com/maps")
              || sharedText.contains("maps.google.com")) {
            return ShareType.SHARE_GMAPS;
        }

        else if(sharedText.contains("amap.com")) {
            return ShareType.SHARE_AMAP;
        }

        else if(sharedText.contains("map.baidu")) {
            return ShareType.SHARE_BAIDU;
        } else {
            return ShareType.SHARE_INVALID;
        }
    }


    /**
     * Emits an error at once, so a subscriber always gets UnsupportedOperationException for this
     * type.
     */
    private Observable<HandleIntentResult> handleYelpIntent(String sharedText) {
        BehaviorSubject<HandleIntentResult> result = BehaviorSubject.create();
        result.onError(new UnsupportedOperationException("Sharing via Yelp is currently not available"));
        return result;
    }




    /**
     * First resolves the shared text to a final URL, then looks up the venue. An error in the URL
     * step goes straight to the result, without the toast that reportError shows for the venue
     * step.
     */
    private Observable<HandleIntentResult> handleFoursquareIntent(String sharedText) {
        BehaviorSubject<HandleIntentResult> result = BehaviorSubject.create();
        Action1<Throwable> onError = (throwable) -> {
            result.onError(throwable);
        };
        this.addSubscription(urlUtils.fetchFinalUrl(activity, sharedText, false)
                .subscribe((url) -> handleFoursquareUrl(result, onError, url), onError));
        return result;
    }

    /**
     * An empty URL ends the result with a bare Throwable; otherwise the venue lookup's value is
     * forwarded and completes the result.
     */
    private void handleFoursquareUrl(BehaviorSubject<HandleIntentResult> result, Action1<Throwable> onError, String url) {
        Observable<HandleIntentResult> fetch;
        if (Strings.isNullOrEmpty(url)) {
            result.onError(new Throwable());
            return;
        } else {
            fetch = resolveFoursquareVenueUrl(url);
            if (fetch == null) return;
            this.addSubscription(fetch.subscribe((intentResult) -> emitResult(result, intentResult), onError));
        }
    }

    private BehaviorSubject<HandleIntentResult> resolveFoursquareVenueUrl(String url) {
        if (Strings.isBlank(url)) {
            return null;
        }

        // The venue id is whatever follows the last slash, so a path ending in
        // /v/some-place/4b0a12 gives 4b0a12. With no slash, lastIndexOf gives -1 and the whole
        // string is used.
        String venueId = url.substring(url.lastIndexOf('/') + 1);
        return fetchFoursquareVenue(venueId);
    }

    /**
     * Fetches the venue with fixed client arguments and maps the response to one Address; a failed
     * fetch shows a failure toast before the error is passed on.
     */
    private BehaviorSubject<HandleIntentResult> fetchFoursquareVenue(String venueId) {
        BehaviorSubject<HandleIntentResult> result = BehaviorSubject.create();
        Action1<Throwable> onError = (throwable) -> {
            reportError(result, throwable);
        };
        this.addSubscription(foursquareRepository.fetchVenue(venueId, "YOUR_FOURSQUARE_CLIENT_ID", "YOUR_FOURSQUARE_CLIENT_SECRET", "20160801")
                .subscribe((foursquareResponse) -> {
                    emitFoursquareVenue(result, foursquareResponse);
                }, onError));
        return result;
    }


    /**
     * Parsing needs no network, so the value is pushed synchronously and the subject never
     * completes; when parseGmapsText returns null, null is the value emitted.
     */
    private Observable<HandleIntentResult> handleGmapsIntent(String sharedText) {
        BehaviorSubject<HandleIntentResult> result = BehaviorSubject.create();
        HandleIntentResult handleIntentResult = parseGmapsText(sharedText);
        result.onNext(handleIntentResult);
        return result;
    }

    private HandleIntentResult parseGmapsText(String sharedText) {
        BehaviorSubject<List<Address>> addresses = BehaviorSubject.create();
        HandleIntentResult handleIntentResult = null;
        String locationName = null;
        String formattedAddress = null;

        if (!Strings.isBlank(sharedText) && sharedText.contains("\n")) {
            String[] result = sharedText.split("\n");

            // These else arms give empty strings when splitting leaves fewer parts than expected.
            if (result.length > 0) {
                locationName = result[0];
            } else {
                locationName = "";
            }
            if (result.length > 1) {
                formattedAddress = result[1];
            } else {
                formattedAddress = "";
            }

            handleIntentResult = new HandleIntentResult();
            handleIntentResult.setLocationName(locationName);
            handleIntentResult.setAddressList(addresses);

            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, locationName);
            // matches() needs the whole line to be a URL, so a line that merely contains a link is
            // still kept as an address line.
            if (!Patterns.WEB_URL.matcher(formattedAddress).matches()) {
                address.setAddressLine(1, formattedAddress);
            }
            addresses.onNext(Collections.singletonList(address));
        }
        return handleIntentResult;
    }

    /**
     * Resolves the link on the io scheduler and takes only its first emission, then parses
     * coordinates from the resolved URL and reverse-geocodes them. A text with no link fails at
     * once with IOException.
     */
    private Observable<HandleIntentResult> handleAmapIntent(String sharedText) {
        String url = extractSharedLink(sharedText);
        BehaviorSubject<HandleIntentResult> result = BehaviorSubject.create();
        Action1<String> onNext = (resolvedUrl) -> {
            handleAmapResult(result, resolvedUrl);
        };
        Action1<Throwable> onError = (throwable) -> {
            result.onError(throwable);
        };
        if (url != null) {
            this.urlUtils.fetchResolvedUrl(activity, url).subscribeOn(Schedulers.io()).first().subscribe(onNext, onError);
        } else {
            result.onError(new IOException("Address could not be resolved for Amaps Send Intent"));
        }
        return result;
    }

    private String extractSharedLink(String sharedText) {
        if (Strings.isBlank(sharedText)) {
            return null;
        }

        // The link is the second whitespace-separated token, or the only one (a shared bare link).
        // Leading whitespace is trimmed first, so it does not count as a token.
        String[] tokens = sharedText.trim().split("\\s+");
        return tokens[tokens.length > 1 ? 1 : 0];
    }

    private void handleAmapResult(BehaviorSubject<HandleIntentResult> result, String resolvedUrl) {
        this.addSubscription(resolveAmapCoordinates(resolvedUrl).subscribe((intentResult) -> {
            emitIntentResult(result, intentResult);
        }, result::onError));
    }

    /**
     * A URL without coordinates errors with IOException; otherwise the reverse-geocoded list is
     * emitted with an empty name and the result completes.
     */
    private BehaviorSubject<HandleIntentResult> resolveAmapCoordinates(String resolvedUrl) {
        LatLng latLng = parseAmapLatLng(resolvedUrl);
        BehaviorSubject<HandleIntentResult> result = BehaviorSubject.create();
        Action1<Throwable> onError = (throwable) -> {
            result.onError(throwable);
        };
        if (latLng != null) {
            this.addSubscription(geocoderServiceMap.reverseGeocode(latLng, 1)
                    .subscribe((addressList) -> {
                        emitAddresses(result, addressList);
                    }, onError));
        } else {
            result.onError(new IOException("Amap Coordinates could not be resolved"));
        }
        return result;
    }

    /**
     * For a resolved URL ending in ?p=B0,39.90,116.40, the part after the first = is
     * B0,39.90,116.40, which gives latitude 39.90 and longitude 116.40. A second = in the URL cuts
     * that part short.
     */
    private LatLng parseAmapLatLng(String resolvedUrl) {
        if (Strings.isBlank(resolvedUrl)) {
            return null;
        }

        // Coordinates are the second and third comma-separated values after the first '='
        String lat = resolvedUrl.split("=")[1].split(",")[1];
        String lng = resolvedUrl.split("=")[1].split(",")[2];
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    /**
     * The place name cut from the text is searched with null bounds; the list found and that name
     * form the single emitted result, which then completes.
     */
    private Observable<HandleIntentResult> handleBaiduIntent(String sharedText) {
        String placeName = extractBaiduAddress(sharedText);
        BehaviorSubject<HandleIntentResult> result = BehaviorSubject.create();
        Action1<Throwable> onError = result::onError;
        if (placeName != null) {
            this.addSubscription(this.geocoderServiceMap.searchPlacesInBounds(placeName, null).subscribe(addressList -> emitBaiduResult(result, placeName, addressList), onError));
        } else {
            result.onError(new IOException("Address could not be resolved for Baidu Send Intent"));
        }
        return result;
    }

    /**
     * Always drops the first two characters before splitting at http. If the text has a line break
     * anywhere, the first line of the part before the link loses one character at each end: for
     * ab[Place] and a line break before the link, [Place] becomes Place. Otherwise the part loses
     * two leading and four trailing characters, so <<Place>>>> becomes Place.
     */
    private String extractBaiduAddress(String sharedText) {
        if (Strings.isBlank(sharedText)) {
            return null;
        }
        // The place name is the text before the first link, with its surrounding characters cut off
        String[] linkParts = sharedText.substring(2).split("http");
        String address;

        // The line-break test looks at the whole text, not only at the part before the link.
        if (sharedText.contains("\n")) {
            String[] lines = linkParts[0].split("\\r?\\n");
            address = lines[0]
                    .substring(0, lines[0].length() - 1)
                    .substring(1);
        } else {
            address = linkParts[0].substring(0, linkParts[0].length() - 4).substring(2);
        }

        return address;
    }

    private static void emitBaiduResult(BehaviorSubject<HandleIntentResult> result, String placeName, List<Address> addressList) {
        result.onNext(new HandleIntentResult(Observable.just(addressList), placeName));
        result.onCompleted();
    }

    /**
     * Both dialog handlers close the dialog and finish the activity, so a rejected share leaves
     * the screen.
     */
    private static void dismissAndFinish(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
    private static void dismissAndFinishOnClick(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * After onCompleted, a BehaviorSubject passes only the completion to later subscribers, so the
     * caller must subscribe before this runs to see the value.
     */
    private static void emitIntentResult(BehaviorSubject<HandleIntentResult> result, HandleIntentResult intentResult) {
        result.onNext(intentResult);
        result.onCompleted();
    }

    /**
     * Copies the venue's name, its coordinates and up to three formatted address lines into one
     * Address, then completes the result. Missing or null address entries stay empty strings.
     */
    private static void emitFoursquareVenue(BehaviorSubject<HandleIntentResult> result, FoursquareResponse foursquareResponse) {
        FoursquareLocationObject foursquareLocationObject = foursquareResponse.getFoursquareResponseObject().getFoursquareVenueObject().getFoursquareLocationObject();
        double lat = foursquareLocationObject.getLat();
        double lng = foursquareLocationObject.getLon();
        String formattedAddress1 = "";
        String formattedAddress2 = "";
        String formattedAddress3 = "";
        if (foursquareLocationObject.getFormattedAddress() != null && !foursquareLocationObject.getFormattedAddress().isEmpty()) {
            if (foursquareLocationObject.getFormattedAddress().get(0) != null) {
                formattedAddress1 = foursquareLocationObject.getFormattedAddress().get(0);
            }
            if (foursquareLocationObject.getFormattedAddress().size() >= 2 && foursquareLocationObject.getFormattedAddress().get(1) != null) {
                formattedAddress2 = foursquareLocationObject.getFormattedAddress().get(1);
            }
            if (foursquareLocationObject.getFormattedAddress().size() >= 3 && foursquareLocationObject.getFormattedAddress().get(2) != null) {
                formattedAddress3 = foursquareLocationObject.getFormattedAddress().get(2);
            }
        }
        String locationName = foursquareResponse.getFoursquareResponseObject().getFoursquareVenueObject().getName();
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, formattedAddress1);
        address.setAddressLine(1, formattedAddress2);
        address.setAddressLine(2, formattedAddress3);
        address.setLatitude(lat);
        address.setLongitude(lng);

        emitIntentResult(result, new HandleIntentResult(Observable.just(Collections.singletonList(address)), locationName));
    }

    /**
     * Shows the failure toast first, then ends the result with the error.
     */
    private void reportError(BehaviorSubject<HandleIntentResult> result,Throwable throwable) {
        toast.showToastFlagged(AppResources.getString(R.string.SendToCar_Failure_Title_Android), true);
        result.onError(throwable);
    }

    /**
     * Reverse-geocoded lists carry no place name of their own, so the name is empty.
     */
    private static void emitAddresses(BehaviorSubject<HandleIntentResult> result, List<Address> addresses) {
        emitIntentResult(result, new HandleIntentResult(Observable.just(addresses), ""));
    }

    /**
     * Same steps as emitIntentResult: one value, then completion.
     */
    private static void emitResult(BehaviorSubject<HandleIntentResult> result, HandleIntentResult intentResult) {
        result.onNext(intentResult);
        result.onCompleted();
    }

}

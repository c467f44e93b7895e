package com.ixtatia.mbevcorekit.providerdetails;

import com.ixtatia.mbevcorekit.model.Contact;
import com.ixtatia.mbevcorekit.model.Information;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Flattens contacts into one row list. Per contact it adds name rows, then phone, email and
 * website rows, each only when present.
 */
public class ProviderInfoPresenter {

    private IEvCoreProviderInfoListener listener;
    /**
     * Scratch values for the contact being processed. resetInformation clears them after each
     * contact.
     */
    private String name = "";
    private String phone = "";
    private String email = "";
    private String website = "";
    private List<ProviderInfo> list = new ArrayList<>();

    public ProviderInfoPresenter(IEvCoreProviderInfoListener viewListener) {
        this.listener = viewListener;
    }


    /**
     * This method will used to add provider name , website , phone and email into list
     *
     * @param value value of information
     * @param type  Type of information
     */
    private void addProvider(String value, String type) {

        // Null values are dropped; this is how absent details and the first contact's spacer are
        // left out. Empty strings are kept as rows.
        if (value != null) {
            list.add(new ProviderInfo(value, type));
        }
    }

    /**
     * assigns  information according to its Type
     *
     * @param info single object of information
     */
    private void assignInformationType(Information info) {

        // Type matching ignores case and unknown types are ignored. Within one contact, a later
        // entry of a type overwrites an earlier one.
        if (info != null && !StringsUtil.isNullOrEmpty(info.getType())) {
            if ("PHONE".equalsIgnoreCase(info.getType())) {
                this.phone = info.getDetail();
            } else if ("WEBSITE".equalsIgnoreCase(info.getType())) {
                this.website = info.getDetail();
            } else if ("EMAIL".equalsIgnoreCase(info.getType())) {
                this.email = info.getDetail();
            }
        }
    }

    /**
     * generates provider list and sets information type
     *
     * @param contactDetail object of company
     * @param index         index of contact detail list
     * @param title         title of provider
     */
    private void generateProvidersList(Contact contactDetail, int index, String title) {

        final List<Information> informationDetails;
        if (contactDetail == null) {
            return;
        }
        // Must run before the detail loop so a contact's name rows come before its phone, email
        // and website rows.
        validateNameAndInformation(contactDetail, index, title);

        if (contactDetail.getInformationList() == null || contactDetail.getInformationList().isEmpty()) {
            return;
        }
        informationDetails = contactDetail.getInformationList();
        if (informationDetails != null && !informationDetails.isEmpty()) {
            for (int i = 0; i < informationDetails.size(); i++) {
                assignInformationType(informationDetails.get(i));
            }
            addProvider(!StringsUtil.isNullOrEmpty(phone) ? phone : null, "PHONE");
            addProvider(!StringsUtil.isNullOrEmpty(email) ? email : null, "EMAIL");
            addProvider(!StringsUtil.isNullOrEmpty(website) ? website : null, "WEBSITE");
            // Without this reset, a contact lacking a phone would show the previous contact's
            // phone.
            resetInformation();
        }
    }

    /**
     * removes information for empty details
     */
    private void removeInformationForEmptyDetails(List<Contact> contactDetailList) {
        // Edits the caller's information lists in place, so they must support Iterator.remove.
        // Running first means a contact whose entries are all blank gets no rows at all.
        if (contactDetailList != null && !contactDetailList.isEmpty()) {
            for (final Contact contactDetail : contactDetailList) {
                if (contactDetail.getInformationList() == null || contactDetail.getInformationList().isEmpty()) {
                    continue;
                }
                for (final Iterator<Information> itr = contactDetail.getInformationList().iterator(); itr.hasNext(); ) {
                    final Information information = itr.next();
                    if (StringsUtil.isNullOrEmpty(information.getDetail()) || StringsUtil.isNullOrEmpty(information.getType())) {
                        itr.remove();
                    }
                }
            }
        }
    }

    /**
     * resets information values
     */
    private void resetInformation() {
        phone = "";
        email = "";
        website = "";
    }

    /**
     * shows or hides provider details section based on provider info list
     *
     * @param isProviderInfoAvailable boolean value indicating whether to show or hide provider details section
     */
    private void showHideProviderInfoDetails(boolean isProviderInfoAvailable) {
        if (isProviderInfoAvailable) {
            listener.updateProviderInfo(list);
        } else {
            listener.hideProviderInfo();
        }
    }

    /**
     * sets name to provideName property of provider with provider type name
     *
     * @param contactDetail object of company
     * @param index         index of contact detail list
     * @param title         title of provider
     */
    private void validateNameAndInformation(Contact contactDetail, int index, String title) {

        if (contactDetail.getInformationList() == null || contactDetail.getInformationList().isEmpty()) {
            return;
        }
        // Falls back to the title when the contact has no name.
        name = StringsUtil.isNullOrEmpty(contactDetail.getName()) ? title : contactDetail.getName();
        // Every contact after the first gets an empty NAME row as a spacer. For the first, null is
        // passed and dropped. Two contacts give: A, phone, "", B, email.
        if (index > 0) {
            addProvider("", "NAME");
        } else {
            addProvider(null, "NAME");
        }
        addProvider(name, "NAME");
    }

    /**
     * validate provider info details
     * responsible for displaying provider information
     */
    private void validateProviderInfoList() {
        showHideProviderInfoDetails(!list.isEmpty());
    }

    /**
     * Fetching Provider info details from {@link Contact}
     * responsible for fetching all provider info details
     *
     * @param contactDetailList company contact details
     * @param title             title of provider
     */
    public void fetchProviderInfoDetails(List<Contact> contactDetailList, String title) {

        // Null or empty input hides the section without touching the row list.
        if (contactDetailList == null || contactDetailList.isEmpty()) {
            showHideProviderInfoDetails(false);
            return;
        }
        list = new ArrayList<>();
        removeInformationForEmptyDetails(contactDetailList);
        for (int i = 0; i < contactDetailList.size(); i++) {
            generateProvidersList(contactDetailList.get(i), i, title);
        }
        validateProviderInfoList();
    }

}

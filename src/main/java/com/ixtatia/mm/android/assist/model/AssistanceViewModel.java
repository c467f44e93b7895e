/*
 * Holds the assistance screen's state as filled in by AssistancePresenter.buildViewModel: a
 * visibility flag for each entry, link-out URLs and phone numbers. Lombok's @Data generates its
 * getters, setters, equals, hashCode and toString.
 */
package com.ixtatia.mm.android.assist.model;

import lombok.Data;

@Data
public class AssistanceViewModel {
    private boolean buttonWrapperVisible;
    private boolean warningLampsVisible;
    private boolean howToVideoVisible;
    private boolean serviceAppointmentVisible;
    private boolean dealerSearchVisible;
    private boolean accidentClaimVisible;
    private String dealerSearchUrl;
    private String appSupportUrl;
    private String serviceAppointmentUrl;
    private String accidentClaimUrl;
    private boolean conciergeActive;
    private String conciergeNumber;
    private String cacNumber;
    private boolean assistVisible;
    private boolean assistanceAppLinkoutVisible;
    private String assistanceAppLinkoutURL;
}

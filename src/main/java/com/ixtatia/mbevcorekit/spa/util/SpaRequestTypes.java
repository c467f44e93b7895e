/*
 * Names four request kinds (user rating, payment, invoice, unpaid bills) as plain constants.
 */
package com.ixtatia.mbevcorekit.spa.util;

public enum SpaRequestTypes
{
    USER_RATING,
    PAYMENT,
    INVOICE,
    UNPAID_BILLS;
}

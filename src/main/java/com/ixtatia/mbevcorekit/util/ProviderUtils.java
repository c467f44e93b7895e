/*
 * Maps charge provider names and short codes to each other and to display text. Empty or
 * unrecognized input falls back to the Global_NoData string. Matching uses String equality, so
 * case and spacing must match exactly, and two name aliases map to one result.
 */
package com.ixtatia.mbevcorekit.util;

import android.content.Context;

import com.ixtatia.mbevcorekit.R;

public class ProviderUtils {

    /**
     * Every result, including the fallback, begins with a space so it can follow a label directly;
     * the other two methods add no space.
     */
    public static String getContentProviderForDetails(Context context, String providerName) {

        if (StringsUtil.isNullOrEmpty(providerName)) {
            return new StringBuilder().append(" ").append(context.getString(R.string.Global_NoData)).toString();
        }

        switch (providerName) {
            case "MB JAPAN":
            case "Mercedes-Benz Japan Co., Ltd.":
                return " Mercedes-Benz Japan Co., Ltd.";

            case "Digital Charging Solutions":
                return " Digital Charging Solutions";

            case "ChargePoint":
                return " ChargePoint";

            case "Posco":
                return " Posco";

            case "GoingElectric":
                return " GoingElectric";

            case "NAVINFO":
                return " 四维图新";

            default:
                return new StringBuilder().append(" ").append(context.getString(R.string.Global_NoData)).toString();
        }
    }

    /**
     * Paired with getProviderCode: a code from this switch, for example "DCS", turns into a name
     * that getProviderCode maps back to the same code.
     */
    public static String getFullProviderCode(Context context, String providerCode) {


        if (StringsUtil.isNullOrEmpty(providerCode)) {
            return context.getString(R.string.Global_NoData);
        }

        switch (providerCode) {
            case "DCS":
                return "Digital Charging Solutions";

            case "CPI":
                return "ChargePoint";

            case "POSCO":
                return "Posco";

            case "NAV":
                return "NAVINFO";
            case "GoingElectric":
                return "GoingElectric";
            case "MB JAPAN":
            case "Mercedes-Benz Japan Co., Ltd.":
                return "Mercedes-Benz Japan Co., Ltd.";
            default:
                return context.getString(R.string.Global_NoData);
        }
    }

    /**
     * An unknown name returns the Global_NoData text, not null, so a caller that needs a code must
     * compare the result against that string.
     */
    public static String getProviderCode(Context context, String providerName) {

        if (StringsUtil.isNullOrEmpty(providerName)) {
            return context.getString(R.string.Global_NoData);
        }

        switch (providerName) {
            case "GoingElectric":
                return "GoingElectric";
            case "Digital Charging Solutions":
                return "DCS";

            case "ChargePoint":
                return "CPI";

            case "Posco":
                return "POSCO";

            case "NAVINFO":
                return "NAV";

            case "MB JAPAN":
            case "Mercedes-Benz Japan Co., Ltd.":
                return "MB JAPAN";

            default:
                return context.getString(R.string.Global_NoData);
        }
    }
}

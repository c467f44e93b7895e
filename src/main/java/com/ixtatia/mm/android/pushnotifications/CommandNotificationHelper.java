package com.ixtatia.mm.android.pushnotifications;

import com.ixtatia.mm.android.util.Strings;

public class CommandNotificationHelper {
    /**
     * Gives "model (license): ", or an empty builder when both are blank. For example, model "SLR"
     * and license "AB 1" give "SLR (AB 1): ". A null model with that license gives "(AB 1): ".
     */
    private StringBuilder buildPrefix(String license, String model) {
        final StringBuilder messageBuilder = new StringBuilder();
        final String modelWithLicense = combineWords(model == null ? "" : model.trim(), parenthesize(license));
        if (!Strings.isNullOrEmpty(modelWithLicense.trim())) {
            messageBuilder.append(modelWithLicense + ": ");
        }
        return messageBuilder;
    }

    /**
     * Joins the model and the license. A model of several words is cut to its first two words
     * and the license is left out, e.g.
     * model == SLR ; license == (M Klasse)       -> SLR (M Klasse)
     * model == my Benz ; license == (M Klasse)   -> my Benz
     */
    private String combineWords(String model, String license) {
        if (Strings.isNullOrEmpty(model)) {
            return license;
        }

        String[] modelWords = model.split(" ");
        if (modelWords.length > 1) {
            return modelWords[0] + " " + modelWords[1];
        } else {
            return model + (Strings.isNullOrEmpty(license) ? "" : " " + license);
        }
    }

    private String parenthesize(String s) {
        // A null or blank license gives "", so no empty "()" is ever added.
        return s == null || s.trim().isEmpty() ? "" : "(" + s.trim() + ")";
    }

    public String buildMessage(String message, String license, String model) {
        StringBuilder messageBuilder = new StringBuilder();
        String prefix = buildPrefix(license, model).toString();
        String formattedPrefix = prefix.isEmpty() ? "" : prefix;
        return messageBuilder
                .append(formattedPrefix)
                .append(message)
                .toString();
    }
}

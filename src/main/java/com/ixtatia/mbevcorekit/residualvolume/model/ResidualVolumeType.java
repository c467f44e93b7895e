package com.ixtatia.mbevcorekit.residualvolume.model;

public enum  ResidualVolumeType {

        CURRENCY("currency"),
        KWH("kWh"),
        DAYS("days"),
        MINUTE("minute");

        private final String unit;

        ResidualVolumeType(String unit) {
            this.unit = unit;
        }

        /**
         * @param text of the unit
         * @return Unit, based on the passed text
         */
        public static ResidualVolumeType fromValue(String text) {
            // Matching is case-insensitive on the unit text, so "KWH" and "kwh" both give KWH.
            for (ResidualVolumeType availableUnit : ResidualVolumeType.values()) {
                if (availableUnit.getUnit().equalsIgnoreCase(text)) {
                    return availableUnit;
                }
            }
            // Any unmatched text, including null, falls back to KWH.
            return ResidualVolumeType.KWH;
        }

        /**
         * @return string value as per unit
         */
        public String getUnit() {
            return this.unit;
        }
}

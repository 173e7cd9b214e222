/*
 * Lists the volume units a Capacity can use; each constant supplies its size in milliliters, which
 * Capacity multiplies by, and a short label for display.
 */
package com.welmetro.core.models.offline;

public enum CapacityUnit {

    MILLILITER {
        @Override
        public double getCoefficient() {
            return 1.0;
        }

        @Override
        public String getDisplayName() {
            return "ml";
        }
    },

    OUNCE {
        @Override
        public double getCoefficient() {
            return 29.5735;
        }

        @Override
        public String getDisplayName() {
            return "oz";
        }
    },

    LITER {
        @Override
        public double getCoefficient() {
            return 1000.0;
        }

        @Override
        public String getDisplayName() {
            return "L";
        }
    },

    GALLON {
        @Override
        public double getCoefficient() {
            return 3785.41;
        }

        @Override
        public String getDisplayName() {
            return "gal";
        }
    };

    /**
     * Milliliters in one unit, e.g. one GALLON is 3785.41 ml.
     */
    public abstract double getCoefficient();

    /**
     * Short label appended after the formatted amount.
     */
    public abstract String getDisplayName();
}

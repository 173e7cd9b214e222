/*
 * Pairs an amount with a CapacityUnit, converts it to milliliters by the unit's coefficient and
 * formats it as text such as "1.5 oz". Equality and hashing use both the amount and the unit, so 1
 * L and 1000 ml are not equal.
 */
package com.welmetro.core.models.offline;

import java.io.Serializable;
import java.text.DecimalFormat;

public class Capacity implements Serializable {
    /**
     * Boxed, and the only field setCapacity can change; the unit stays as constructed.
     */
    private Double capacity;
    private CapacityUnit capacityUnit;

    public Capacity(final double capacity, final CapacityUnit capacityUnit) {
        this.capacity = capacity;
        this.capacityUnit = capacityUnit;
    }

    public Capacity(Capacity capacity) {
        this.capacity = capacity.getCapacity();
        this.capacityUnit = capacity.getCapacityUnit();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Capacity)) {
            return false;
        }
        final Capacity capacity = (Capacity) o;
        if (Double.compare(capacity.capacity, this.capacity) != 0) {
            return false;
        }
        if (capacityUnit != capacity.capacityUnit) {
            return false;
        }
        return true;
    }

    public Double getCapacity() {
        return capacity;
    }

    /**
     * Multiplies by the unit's milliliters-per-unit factor, e.g. 2 LITER gives 2 × 1000.0 =
     * 2000.0.
     */
    public double getCapacityInMilliliters() {
        return capacity * capacityUnit.getCoefficient();
    }

    public CapacityUnit getCapacityUnit() {
        return capacityUnit;
    }

    public String getDisplayName() {
        // The pattern keeps at most four decimals and drops trailing zeros: 0.5 OUNCE prints "0.5
        // oz", and 3.0 LITER prints "3 L".
        return new DecimalFormat("#.####").format(capacity) + " " + capacityUnit.getDisplayName();
    }

    @Override
    public int hashCode() {
        // Sums the hashes of the amount and the unit, the same two fields equals compares.
        int result = capacity.hashCode();
        result = capacityUnit.hashCode() + result;
        return result;
    }

    public void setCapacity(final Double capacity) {
        this.capacity = capacity;
    }
}

package com.android.partender.utils;

/**
 * Capacity units to millilitres, with the factors CapacityUnit uses.
 */
public class UnitUtils {

    public static int LitersToMl(float liters) {
        return Math.round(liters * 1000f);
    }

    public static int FluidOzToMl(float fluidOz) {
        return Math.round(fluidOz * 29.5735f);
    }

    public static int GallonToMl(float gallons) {
        return Math.round(gallons * 3785.41f);
    }
}

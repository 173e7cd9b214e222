/*
 * Parses UUID strings leniently, giving null for null, empty or malformed input, and prints a
 * short label: the first eight characters of a UUID, or "null-uuid".
 */
package com.welmetro.help;

import java.util.UUID;

public class UuidUtil {
    public static UUID parseUuidString(String uuidString) {
        UUID uuid = null;
        if(TextUtils.isEmpty(uuidString)) {
            return uuid;
        }
        try {
            uuid = UUID.fromString(uuidString);
        } catch (IllegalArgumentException iae) {
            //can't make a UUID from this weird thing
        }
        return uuid;
    }

    public static String printUuid(UUID uuid) {
        return uuid == null ? "null-uuid" : uuid.toString().substring(0, 8);
    }
}

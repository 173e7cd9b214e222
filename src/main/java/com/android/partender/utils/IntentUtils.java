/*
 * Stores and reads typed Intent extras under keys built from a type prefix plus an index, so
 * STR_IN with 0 gives "STR_IN_0"; sender and receiver must use the same index, and the overloads
 * without one use 0. The Intent getters check for a null Intent and return a type default instead
 * of throwing. UUIDs travel as strings in the index-0 string slot, and Serializables go through
 * the Intent's extras Bundle.
 */
package com.android.partender.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class IntentUtils {
    public static final String BOO_IN = "BOO_IN_";
    public static final String STR_IN = "STR_IN_";
    public static final String LNG_IN = "LNG_IN_";
    public static final String INT_IN = "INT_IN_";
    public static final String ARY_STR_IN = "ARY_STR_IN_";
    /**
     * This prefix ends in a space, so its keys look like "SRL_IN 0"; writers and readers share the
     * constant, so they still match.
     */
    public static final String SRL_IN = "SRL_IN ";

    public static void addUuidToBundle(Intent intent, UUID toPut) {
        if(toPut != null && intent != null) {
            // Writes the same key as addStringToBundle with index 0, so a UUID and a plain string
            // on one Intent overwrite each other.
            addStringToBundle(intent, toPut.toString());
        }
    }

    public static UUID getUuidFromBundle(Intent intent) {
        String stringExtra = publicGetString(intent);
        if(stringExtra != null) {
            try {
                // UUID.fromString throws for a malformed string; the catch turns that into the
                // same null returned for a missing value.
                UUID uuid = UUID.fromString(stringExtra);
                return uuid;
            }catch(Exception e){
                // unable to use string
            }
        }
        return null;
    }

    public static void addStringToBundle(Intent i, String toPut) {
        addStringToBund(i, toPut, 0);
    }

    public static void addStringToBund(Intent i, String toPut, int iteration) {
        if(i == null) return;
        String key = STR_IN + iteration;
        i.putExtra(key, toPut);
    }

    public static String publicGetString(Intent i) {
        return publicGetString(i, 0);
    }

    public static String publicGetString(Intent i, int iteration) {
        if(i == null) return null;
        String key = STR_IN + iteration;
        return i.getStringExtra(key);
    }

    public static void addStringListToBundle(Intent i, ArrayList<String> list) {
        addStringListToBund(i, list, 0);
    }

    public static void addStringListToBund(Intent i, ArrayList<String> list, int iteration) {
        // An empty list is not stored, so the reader gets null rather than an empty list.
        if (i == null || list == null || list.size() == 0) return;
        String key = ARY_STR_IN + iteration;
        i.putExtra(key, list);
    }

    public static ArrayList<String> publicGetStringList(Intent i) {
        return publicGetStringList(i, 0);
    }

    public static ArrayList<String> publicGetStringList(Intent intent, int iteration) {
        if (intent == null) return null;
        String key = ARY_STR_IN + iteration;
        return intent.getStringArrayListExtra(key);
    }

    public static void addBoolToBundle(Intent intent, boolean toPutValue) {
        addBoolToBundle(intent, toPutValue, 0);
    }

    public static void addBoolToBundle(Intent intent, boolean toPut, int iteration){
        if(intent == null) return;
        String key = BOO_IN + iteration;
        intent.putExtra(key, toPut);
    }

    public static boolean publicGetBool(Intent i) {
        return publicGetBool(i, 0);
    }

    public static boolean publicGetBool(Intent i, int iteration) {
        if(i == null) return false;
        String key = BOO_IN + iteration;
        // An absent key reads as false, the same as a stored false.
        return i.getBooleanExtra(key, false);
    }

    public static void addIntToBundle(Intent i, int toPut) {
        addIntToBund(i, toPut, 0);
    }

    public static void addIntToBund(Intent i, int toPut, int iteration) {
        if(i == null) return;
        String key = INT_IN + iteration;
        i.putExtra(key, toPut);
    }
    public static int publicGetInt(Intent i) {
        return publicGetInt(i, 0);
    }

    public static int publicGetInt(Intent i, int iteration) {
        if(i == null) return -1;
        String key = INT_IN + iteration;
        // An absent key reads as -1, so a stored -1 cannot be told apart from a missing value.
        return i.getIntExtra(key, -1);
    }

    public static void addSerializableToBundle(Intent intent, Serializable serializable) {
        addSerializableToBundle(intent, serializable, 0);
    }

    public static void addSerializableToBundle(Intent intent, Serializable serializable, int iteration) {
        if(intent == null || serializable == null) return;
        // Existing extras are read, extended and written back with putExtras, which merges the
        // entries into the Intent; a new Bundle covers an Intent that has no extras yet.
        Bundle bundle = intent.getExtras();
        if(bundle == null) {
            bundle = new Bundle();
        }
        addSerializableToBundle(bundle, serializable, iteration);
        intent.putExtras(bundle);
    }

    public static void addSerializableToBundle(@NonNull Bundle list, Serializable toPut, int iteration) {
        if(list == null) return;
        String key = SRL_IN + iteration;
        list.putSerializable(key, toPut);
    }

    public static Serializable getSerializableFromBundle(Intent i) {
        return getSerializableFromBundle(i, 0);
    }

    public static Serializable getSerializableFromBundle(Intent intent, int iteration) {
        if(intent == null) return null;
        Serializable serializableFromBundle = null;
        Bundle bundle = intent.getExtras();
        if(bundle != null) {
            serializableFromBundle = getSerializableFromBundle(bundle, iteration);
        }
        return serializableFromBundle;
    }

    public static Serializable getSerializableFromBundle(Bundle bundle, int iteration) {
        if(bundle == null) return null;
        String key = SRL_IN + iteration;
        return bundle.getSerializable(key);
    }

    public static int publicGetInt(Bundle b, int iteration) {
        String key = INT_IN + iteration;
        // Unlike the Intent overload there is no null check, and an absent key yields 0 rather
        // than -1.
        int toget = b.getInt(key);

        return toget;
    }
}

package com.welmetro.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welmetro.help.TextUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Lenient JSON getters: every failure, including a missing key, maps to a sentinel value.
 */
public class Utils {

	/**
	 * gets a String if possible from the object
	 * 
	 * @return null on error
	 */
	public static String tryToGetString(final String key, final JsonObject o) {
		try {
			// A missing key makes get() return null, and the NullPointerException that follows is
			// swallowed.
			return o.get(key).getAsString();
		} catch (final Exception ignored) {
		}
		return null;
	}

	/**
	 * gets a float if possible from the object
	 * 
	 * @return -1 on error
	 */
	public static float tryToGetFloat(final String key, final JsonObject o) {
		try {
			return o.get(key).getAsFloat();
		} catch (final Exception ignored) {
		}
		// A stored -1 is indistinguishable from an error.
		return -1;
	}

	/**
	 * gets a int if possible from the object
	 * 
	 * @return -1 on error
	 */
	public static int tryToGetInt(final String key, final JsonObject o) {
		try {
			return o.get(key).getAsInt();
		} catch (final Exception ignored) {
		}
		return -1;
	}

	/**
	 * gets a long if possible from the object
	 * 
	 * @return -1 on error
	 */
	public static long tryToGetLong(final String key, final JsonObject o) {
		try {
			return o.get(key).getAsLong();
		} catch (final Exception ignored) {
		}
		return -1;
	}

    /**
     * Get singleton from the class through its first static method returning the class type.
     *
     * @return null if none found or on error
     */
    public static Object getSingleton(final String clazzName) {
        // Null or empty names return null before any reflection is done.
        if (TextUtils.isEmpty(clazzName))
            return null;
        try {
            final Class<?> clazz = Class.forName(clazzName);
            final Method[] mets = clazz.getDeclaredMethods();
            if (null == mets)
                return null;
            // Invokes the first static method with no parameters that returns the class itself.
            // The order of declared methods is not defined, so with several such methods the
            // choice is arbitrary. Methods that take parameters are skipped.
            for (final Method m : mets) {
                if (Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 0) {
                    if (null != m.getReturnType() && m.getReturnType().equals(clazz)) {
                        return m.invoke(null);
                    }
                }
            }
        } catch (final Exception ignored) {
        }
        return null;
    }

    /**
     * Collects the "resource_uri" values of the objects in the array.
     */
    public static String[] getCollectionFromStrings(final JsonArray array) {
        // Same as parseStrings in the deserializers: takes resource_uri from object elements.
        final List<String> resources = new ArrayList<String>();
        for (int i = 0; i < array.size(); i++) {
            try {
                final String res = array.get(i).getAsJsonObject().get("resource_uri").getAsString();
                if (!TextUtils.isEmpty(res))
                    resources.add(res);
            } catch (Exception ignored) {
            }
        }
        String[] arr = new String[resources.size()];
        resources.toArray(arr);
        return arr;
    }

    /**
     * Collects the string values of the array.
     */
    public static String[] getCollectionFromObjects(final JsonArray array) {
        // Takes the string value of primitive elements; other elements are skipped.
        final List<String> resources = new ArrayList<String>();
        for (int i = 0; i < array.size(); i++) {
            try {
                final String res = array.get(i).getAsString();
                if (!TextUtils.isEmpty(res))
                    resources.add(res);
            } catch (Exception ignored) {
            }
        }
        String[] arr = new String[resources.size()];
        resources.toArray(arr);
        return arr;
    }
}

/*
 * Declares public string constants that serve as keys for stored values, such as session
 * information and the local establishment id; the class holds no state or behavior.
 */
package com.welmetro.core.provider;

public class ProviderConstants {

    public static final String LAST_LOOKUP = "LAST_PUBLIC_LOOKUP";

    public static final String LAST_ESTABLISHMENT_ID_LOOKUP = "LAST_ESTABLISHMENT_ID_LOOKUP";

    public static final String LAST_LOOKUP_FOR_TYPE = "LAST_LOOKUP_FOR_TYPE_1_4_3";

    public static final String STORAGE_KEY_SESSION_INFO = "STORAGE_KEY_SESSION_INFO";

    public static final String LOCAL_ESTABLISHMENT_ID = "LOCAL_ESTABLISHMENT_ID";

}

/*
 * Gson model of a registration profile, holding account, contact, establishment and survey fields.
 * Every field, email_verified and demo_requested included, is a String initialised to null, so a
 * key missing from the JSON leaves it null. password1 and password2 are carried as two separate
 * strings, and id and pk are likewise two separate fields.
 */
package com.welmetro.core.models.net;

public final class NetRegProfile {
    public final String braintree_token = null;
    public final String city = null;
    public final String country = null;
    public final String demo_requested = null;
    public final String email = null;
    public final String email_verified = null;
    public final String establishment_name = null;
    public final String establishment_phone = null;
    public final String first_name = null;
    public final String how = null;
    public final String id = null;
    public final String inventory_effort = null;
    public final String inventory_frequency = null;
    public final String last_name = null;
    public final String liquor_license_number = null;
    public final String password1 = null;
    public final String password2 = null;
    public final String phone = null;
    public final String pk = null;
    public final String resource_uri = null;
    public final String role = null;
    public final String state = null;
    public final String street_address = null;
    public final String timezone = null;
    public final String username = null;
    public final String website = null;
    public final String zipcode = null;
}

/*
 * Gson deserializer that builds NetSections.Section from a section JSON object. It reads scalars
 * leniently through Utils, so an absent or mistyped field becomes null, or -1 for order. The value
 * under "bar" is passed in the establishment position. The bottles array is reduced to non-empty
 * identifiers whether its elements are objects or plain strings, with the first element choosing
 * the helper.
 */
package com.welmetro.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welmetro.core.models.net.NetSections;
import com.welmetro.help.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SectionDeserializer implements JsonDeserializer<NetSections.Section> {

    /**
     * Reads each element as a string, skipping elements that throw and empty strings; for example
     * ["x","",{}] gives ["x"].
     */
    public String[] parseObjects(final JsonArray array) {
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

    /**
     * Takes resource_uri from each object element; a string element or an object lacking the key
     * throws and is skipped.
     */
    public String[] parseStrings(final JsonArray array) {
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

    @Override
    public NetSections.Section deserialize(final JsonElement jsonElement, final Type type,
                                           final JsonDeserializationContext jsonDeserializationContext) {
        // A null element gives a null section, while a non-object element still throws from
        // getAsJsonObject.
        if (null == jsonElement)
            return null;

        final JsonObject jsonObject = jsonElement.getAsJsonObject();

        final String id = Utils.tryToGetString("id", jsonObject);
        final String name = Utils.tryToGetString("name", jsonObject);
        final int order = Utils.tryToGetInt("order", jsonObject);
        final String establishment = Utils.tryToGetString("bar", jsonObject);
        final String resourceUri = Utils.tryToGetString("resource_uri", jsonObject);
        final String updatedAt = Utils.tryToGetString("updated_at", jsonObject);
        final String deleted_at = Utils.tryToGetString("deleted_at", jsonObject);
        final String created_at = Utils.tryToGetString("created_at", jsonObject);

        JsonArray array = null;
        try {
            // When bottles is absent or not an array, the caught exception leaves array null.
            array = jsonObject.get("bottles").getAsJsonArray();
        } catch (Exception ignored) {
        }

        // try to parse array: objects carry their resource_uri, otherwise plain strings
        String[] bottles = null;
        // An absent or empty array leaves bottles null rather than empty; only the first element
        // is checked, so in a mixed array the elements of the other kind are lost.
        if (array != null && array.size() > 0) {
            final JsonElement e = array.get(0);
            if (e.isJsonObject()) {
                bottles = parseStrings(array);
            } else {
                bottles = parseObjects(array);
            }
        }


        // The constructor takes its arguments in a different order from the parsing above,
        // starting with the bar value and bottles, so any change here must follow the Section
        // constructor's order.
        final NetSections.Section s = new NetSections.Section(establishment, bottles, created_at,
                deleted_at, id, name, order, resourceUri, updatedAt);

        return s;
    }
}

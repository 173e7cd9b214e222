/*
 * Gson deserializer that turns a bar JSON object into NetBars.Bar. It reads each scalar field
 * leniently through Utils, so a missing or mistyped field becomes null, or -1 for order, instead
 * of failing. The sections array may hold either objects or plain strings. Its first element
 * decides which helper reads it, and both helpers collect non-empty identifiers while silently
 * skipping entries that fail.
 */
package com.welmetro.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welmetro.core.models.net.NetBars;
import com.welmetro.help.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BarDeserializer implements JsonDeserializer<NetBars.Bar> {

    /**
     * Reads each element as a string; elements that cannot be read that way throw and are skipped,
     * as are empty strings, so the result may be shorter than the array.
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
     * Takes the resource_uri of each object element, skipping non-objects, objects without the
     * key, and empty values; for example [{"resource_uri":"a"},"b",{}] gives ["a"].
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
    public NetBars.Bar deserialize(final JsonElement jsonElement, final Type type,
                                   final JsonDeserializationContext jsonDeserializationContext) {
        // A null element yields a null bar, but a non-object element still throws from
        // getAsJsonObject.
        if (null == jsonElement)
            return null;

        final JsonObject jsonObject = jsonElement.getAsJsonObject();

        final String id = Utils.tryToGetString("id", jsonObject);
        final String name = Utils.tryToGetString("name", jsonObject);
        final int order = Utils.tryToGetInt("order", jsonObject);
        final String establishment = Utils.tryToGetString("establishment", jsonObject);
        final String resourceUri = Utils.tryToGetString("resource_uri", jsonObject);
        final String createdAt = Utils.tryToGetString("created_at", jsonObject);
        final String updatedAt = Utils.tryToGetString("updated_at", jsonObject);
        final String deletedAt = Utils.tryToGetString("deleted_at", jsonObject);

        JsonArray array = null;
        try {
            // A missing key makes get return null, and the resulting exception leaves array null,
            // just as a non-array value does.
            array = jsonObject.get("sections").getAsJsonArray();
        } catch (Exception ignored) {
        }

        // try to parse array: objects carry their resource_uri, otherwise plain strings
        String[] sections = null;
        // An absent or empty array leaves sections null rather than empty. Only the first element
        // is inspected, so in a mixed array the elements of the other kind are dropped.
        if (array != null && array.size() > 0) {
            final JsonElement e = array.get(0);
            if (e.isJsonObject()) {
                sections = parseStrings(array);
            } else {
                sections = parseObjects(array);
            }
        }

        return new NetBars.Bar(id, name, order, establishment, resourceUri, sections, createdAt,
                updatedAt, deletedAt);
    }


}

/*
 * Gson deserializer that builds NetBottle.Bottle from a bottle JSON object, reading scalars
 * leniently through Utils so that missing fields give null or -1. The type field may be a full
 * object or just an identifier. An object is parsed with the injected Gson and reduced to its
 * resource_uri; otherwise the raw value is read as a string.
 */
package com.welmetro.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.welmetro.core.models.net.NetBottle;
import com.welmetro.core.models.net.NetTypes;

import java.lang.reflect.Type;

public class BottleDesarializer implements JsonDeserializer<NetBottle.Bottle> {

    /**
     * Used only to parse the nested type object, so it must be able to map NetTypes.Type.
     */
    public final Gson gson;

    public BottleDesarializer(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public NetBottle.Bottle deserialize(final JsonElement jsonElement, final Type type,
                                        final JsonDeserializationContext jsonDeserializationContext) {
        if (jsonElement == null)
            return null;

        JsonObject jobj = jsonElement.getAsJsonObject();

        final String id = Utils.tryToGetString("id", jobj);
        final float liquidHeight = Utils.tryToGetFloat("liquid_height", jobj);
        final int order = Utils.tryToGetInt("order", jobj);
        final int quantity = Utils.tryToGetInt("quantity", jobj);
        final String resourceUri = Utils.tryToGetString("resource_uri", jobj);
        final String seciton = Utils.tryToGetString("section", jobj);

        // types can follows with full object or just with type id
        String type_id = null;

        // check for the type object
        if (jobj.has("type")) {
            final JsonElement te = jobj.get("type");
            NetTypes.Type t = null;
            // if is object try to convert
            if (te.isJsonObject()) {
                try {
                    t = gson.fromJson(te, NetTypes.Type.class);
                } catch (JsonSyntaxException ignored_) {
                }
            }
            // If the type object fails to parse, the fallback reads type as a string, which yields
            // null for an object value. A primitive type value is used as is, and with no type key
            // at all type_id stays null.
            type_id = t == null ? Utils.tryToGetString("type", jobj) : t.resource_uri;
        }

        // create bottle

        final NetBottle.Bottle b = new NetBottle.Bottle(id, liquidHeight, order, quantity,
                resourceUri, seciton, type_id);

        return b;
    }
}

/*
 * Gson deserializer that reads a JSON array of product types into a ProductTypeOnline wrapper,
 * parsing each element with the injected Gson. Unlike the lenient field readers, it throws
 * JsonParseException when the element is null or not an array. It silently drops individual
 * elements that fail to parse, so the list may be shorter than the input.
 */
package com.welmetro.gson;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.welmetro.core.models.net.ProductType;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Class for deserialization of one specific JSON array of product types.
 */
public class ProductTypeSerializer implements JsonDeserializer<ProductType.ProductTypeOnline> {

    public final Gson gson;

    /**
     * Constructor
     *
     * @param gson Gson object, must be configured for inner object
     */
    public ProductTypeSerializer(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public ProductType.ProductTypeOnline deserialize(final JsonElement jsonElement, final Type type,
                                                     final JsonDeserializationContext jsonDeserializationContext) {
        if (jsonElement == null)
            throw new JsonParseException("null jsonElement");

        final JsonArray array;
        try {
            // getAsJsonArray throws IllegalStateException for non-arrays; that exception is turned
            // into Gson's parse exception so callers see one failure type.
            array = jsonElement.getAsJsonArray();
        } catch (IllegalStateException e) {
            throw new JsonParseException("null jsonElement");
        }

        final ArrayList<ProductType> types = new ArrayList<ProductType>(array.size());

        for (int i = 0; i < array.size(); i++) {
            final JsonElement elem = array.get(i);
            try {
                // Each element is parsed on its own, so a malformed element is skipped without
                // aborting the rest of the array.
                final ProductType pt = gson.fromJson(elem, ProductType.class);
                types.add(pt);
            } catch (JsonSyntaxException ignored) {}
        }

        return new ProductType.ProductTypeOnline(types);
    }


}

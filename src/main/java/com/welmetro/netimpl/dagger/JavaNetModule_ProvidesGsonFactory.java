/*
 * Dagger factory that builds a Gson with custom adapters for four network model types. Every get()
 * creates fresh Gson instances, so callers share one only if something outside this factory caches
 * the result.
 */
package com.welmetro.netimpl.dagger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmetro.core.models.net.NetBars;
import com.welmetro.core.models.net.NetBottle;
import com.welmetro.core.models.net.NetSections;
import com.welmetro.core.models.net.ProductType;
import com.welmetro.gson.BarDeserializer;
import com.welmetro.gson.BottleDesarializer;
import com.welmetro.gson.ProductTypeSerializer;
import com.welmetro.gson.SectionDeserializer;

import dagger.internal.Factory;

import java.util.Objects;

public final class JavaNetModule_ProvidesGsonFactory implements Factory<Gson> {
    public final JavaNetModule module;

    public JavaNetModule_ProvidesGsonFactory(JavaNetModule module) {
        this.module = module;
    }

    public static Factory<Gson> create(JavaNetModule module) {
        return new JavaNetModule_ProvidesGsonFactory(module);
    }

    @Override
    public Gson get() {
        // Only the module is checked; the adapters are built regardless of any input.
        Objects.requireNonNull(module);
        // Plain instance handed to the adapters that delegate default (de)serialization
        Gson plainGson = new Gson();
        // The Bar and Section adapters take no Gson, while the Bottle and ProductTypeOnline
        // adapters share plainGson, which has none of these registrations, so delegating to it
        // does not reach the custom adapters again.
        Gson gson = new GsonBuilder().registerTypeAdapter(NetBars.Bar.class, new BarDeserializer())
                .registerTypeAdapter(NetSections.Section.class, new SectionDeserializer())
                .registerTypeAdapter(NetBottle.Bottle.class, new BottleDesarializer(plainGson))
                .registerTypeAdapter(ProductType.ProductTypeOnline.class, new ProductTypeSerializer(plainGson)).create();
        Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }
}

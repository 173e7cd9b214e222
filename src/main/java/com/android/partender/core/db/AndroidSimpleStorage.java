/*
 * Persists key-value pairs in a single private SharedPreferences file whose name is injected, and
 * reopens the preferences on every call. Numbers and strings are stored as they are. Serializable
 * objects are converted to strings by SerializableUtils on write and rebuilt from them on read.
 * Writes use apply, so they return before the data reaches disk.
 */
package com.android.partender.core.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Optional;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.log.Log;
import com.welmetro.help.SerializableUtils;
import com.welmetro.help.TextUtils;

import java.io.Serializable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class AndroidSimpleStorage implements SimpleKeyValueStorage {

    @Inject public Log log;
    @Inject public Context context;

    @Inject
    public AndroidSimpleStorage(){

    }

    @Inject
    @Named("SIMPLE_STORAGE_NAME")
    public String storageName;

    @Override
    public int getInt(String key) {
        // Returns -1 for a missing key, which looks the same as a stored -1. Use the two-argument
        // overload to choose a distinct default.
        return context.getSharedPreferences(storageName, Context.MODE_PRIVATE).getInt(key, -1);
    }

    @Override
    public int getInt(String key, int defValue) {
        SharedPreferences prefs = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
        return prefs.getInt(key, defValue);
    }

    @Override
    public long getLong(String key) {
        // Uses the same -1 default as getInt, with the same ambiguity for a stored -1.
        return context.getSharedPreferences(storageName, Context.MODE_PRIVATE).getLong(key, -1);
    }

    @Override
    public <T> Optional<T> getSerializable(String key) {
        // Remains null, which gives an absent Optional, when the key is empty, the key is missing,
        // or the stored string is empty.
        T serializable = null;
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences preferences = context
                    .getSharedPreferences(storageName, Context.MODE_PRIVATE);
            if (preferences.contains(key)) {
                String stringValue = preferences.getString(key, "");
                if (!TextUtils.isEmpty(stringValue)) {
                    serializable = SerializableUtils.hydrate(stringValue);
                }
            }
        }
        return Optional.fromNullable(serializable);
    }

    @Override
    public String getString(String key) {
        SharedPreferences prefs = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
        // Returns null rather than a default when the key is absent.
        String value =  prefs.getString(key, null);
        String log = String.format("getString key:%s value:%s", key, value);
        return value;
    }

    @Override
    public void putInt(String key, int value) {
        context.getSharedPreferences(storageName, Context.MODE_PRIVATE).edit()
                .putInt(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        context.getSharedPreferences(storageName, Context.MODE_PRIVATE).edit()
                .putLong(key, value).apply();
    }

    @Override
    public void putSerializable(String key, Serializable serializable) {
        // A null value is skipped entirely, so the existing entry for the key is neither
        // overwritten nor removed.
        if (serializable != null) {
            try {
                String stringValue = null;
                // Serialization happens before the editor opens, so an OutOfMemoryError here
                // leaves the stored value unchanged.
                stringValue = SerializableUtils.dehydrate(serializable);
                context.getSharedPreferences(storageName, Context.MODE_PRIVATE).edit()
                        .putString(key, stringValue).apply();
            } catch (OutOfMemoryError error){
                // too large to serialize; value is not stored
            }
        }
    }

    @Override
    public void putString(String key, String value) {
        String log = String.format("putString key:%s value:%s", key, value);
        context.getSharedPreferences(storageName, Context.MODE_PRIVATE).edit()
                .putString(key, value).apply();
    }

    @Override
    public boolean remove(String key) {
        String log = String.format("remove key:%s", key);
        boolean removeSuccess = false;
        SharedPreferences prefs = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
        // Returns true only when the key was present. The removal itself is applied
        // asynchronously, after this method returns.
        if (prefs.contains(key)) {
            removeSuccess = true;
            prefs.edit().remove(key).apply();
        }
        return removeSuccess;
    }
}

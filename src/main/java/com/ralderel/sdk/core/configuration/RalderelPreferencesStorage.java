package com.ralderel.sdk.core.configuration;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.internal.utils.SharedPreferencesStorage;

/**
 * Key-value storage handed to the configuration builder for persistent data.
 */
public interface RalderelPreferencesStorage {

    /**
     * Create a storage which persists it's content by making use of the resources of the given context.
     * @param context the context from which the app's Shared Preferences Resource can be retrieved
     * @return a storage, which is connected to the the resources of the given context
     */
    @NonNull static RalderelPreferencesStorage createSharedPreferencesStorage(@NonNull Context context){
        // Each call creates a new storage object backed by the given context.
        return new SharedPreferencesStorage(context);
    }

    /**
     * Create a storage which persists it's content by making use of the resources of the given context.
     * @param context     the context from which the app's Shared Preferences Resource can be retrieved
     * @param storageName the name of the storage instance
     * @return a storage, which is connected to the the resources of the given context
     */
    @NonNull static RalderelPreferencesStorage createSharedPreferencesStorage(@NonNull Context context, String storageName){
        // Same as above, but storageName is passed through to the storage unchanged.
        return new SharedPreferencesStorage(context, storageName);
    }

    /**
     * Places an entry into the storage based on the provided key and the given value.
     * @param key The key of the entry
     * @param value The value of the entry
     */
    void put(@NonNull String key, @Nullable String value);

    /**
     * Returns the value of the given key from the storage.
     * @param key The key to retrieve the value from
     * @return Value to the provided key
     */
    @Nullable String get(@NonNull String key);
}

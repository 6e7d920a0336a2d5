package com.valtemex.melody.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtemex.melody.MainApplication;

/**
 * The app's key-value settings, kept in one SharedPreferences file. The put methods write in the
 * background; the Imme ones write before they return.
 */
public class KVPrefs {

    private static SharedPreferences prefs() {
        return MainApplication.context.getSharedPreferences("kv_prefs", Context.MODE_PRIVATE);
    }

    /** Never null: with no value and no default, the text is empty. */
    @NonNull
    public static String getString(String key, @Nullable String def) {
        String value = prefs().getString(key, def);
        return value == null ? "" : value;
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putStringImme(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static void putBooleanImme(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }
}

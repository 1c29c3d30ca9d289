/*
 * Static wrapper over one private SharedPreferences file, named by SP_NAME. Every method opens
 * that file through the application context from ApplicationController. Each value type has a save
 * overload and a matching read method that returns a fixed default when the key is absent, and
 * further methods check for or remove keys. Writes go through an Editor and apply(), which updates
 * the in-memory values at once and writes to disk in the background. A key must be read with the
 * same type it was saved as, or the read throws ClassCastException.
 */
package com.zaltaria.tourguide.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PrefsManager {
    // Name for the SharedPreference
    private static final String SP_NAME = "PREFS_BASE_APP";

    //Pref Keys
    public static final String MY_LANG = "My_Lang";
    public static final String FCM_TOKEN = "Fcm_Token";

    public static final String USERNAME = "USERNAME";
    public static final String MOBILENO = "MOBILENO";
    public static final String TITLE = "TITLE";
    public static final String DEFAULT_ID = "DEFAULT_ID";
    public static final String EMAIL_ID = "EMAIL_ID";
    public static final String PASSWORD = "PASSWORD";
    public static final String ID = "ID";
    public static final String CURRENCY_ID = "CURRENCY_ID";
    public static final String CURRENCY = "CURRENCY";
    public static final String USER_PROFILE = "USER_PROFILE";
    public static final String TOKEN = "TOKEN";
    public static final String CITY = "CITY";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String SUBCATEGORY_ID = "SUBCATEGORY_ID";
    public static final String CHILDREN = "CHILDREN";
    public static final String ADULTS = "ADULTS";
    public static final String FILTER = "FILTER";
    public static final String CURRENCY_CODE = "CURRENCY_CODE";
    public static final String TESTIMONIAL_ID = "TESTIMONIAL_ID";

    /**
     * MODE_PRIVATE keeps the file readable only by this app. All methods share this one file name,
     * so keys used by different features must not collide.
     */
    private static SharedPreferences getSharedPreferences(Context ctx) {
        return ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    //Save/Update Value to Prefs
    public static void savePrefsVal(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(ApplicationController.getAppContext()).edit();
        editor.putString(key, value);
        // apply() returns without waiting for the disk write, so a read right after sees the new
        // value, but a failed save is not reported.
        editor.apply();
    }

    //Read Value from Prefs
    public static String readStringPrefsVal(String key) {
        // Returns null when the key is absent, so callers must check for null before using the
        // string.
        return getSharedPreferences(ApplicationController.getAppContext()).getString(key, null);
    }

    //Save/Update Value to Prefs
    public static void savePrefsVal(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(ApplicationController.getAppContext()).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    //Read Value from Prefs
    public static boolean readBooleanPrefsVal(String key) {
        // Returns false for an absent key, which cannot be told apart from a stored false without
        // calling containsKey.
        return getSharedPreferences(ApplicationController.getAppContext()).getBoolean(key, false);
    }

    //Save/Update Value to Prefs
    public static void savePrefsVal(String key, float value) {
        SharedPreferences.Editor editor = getSharedPreferences(ApplicationController.getAppContext()).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    //Read Value from Prefs
    public static float readFloatPrefsVal(String key) {
        return getSharedPreferences(ApplicationController.getAppContext()).getFloat(key, 0);
    }

    //Save/Update Value to Prefs
    public static void savePrefsVal(String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(ApplicationController.getAppContext()).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    //Read Value from Prefs
    public static int readIntPrefsVal(String key) {
        // 0 is the absent-key default here, as it is for the float and long reads, so a stored 0
        // and a missing key look the same.
        return getSharedPreferences(ApplicationController.getAppContext()).getInt(key, 0);
    }

    //Save/Update Value to Prefs
    public static void savePrefsVal(String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences(ApplicationController.getAppContext()).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    //Read Value from Prefs
    public static long readLongPrefsVal(String key) {
        return getSharedPreferences(ApplicationController.getAppContext()).getLong(key, 0);
    }

    //Save/Update Value to Prefs
    public static void savePrefsVal(String key, Set<String> value) {
        SharedPreferences.Editor editor = getSharedPreferences(ApplicationController.getAppContext()).edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    //Read Value from Prefs
    public static Set<String> readStringSetPrefsVal(String key) {
        // Returns null if the key is absent. Under the SharedPreferences contract, callers should
        // not modify the returned set.
        return getSharedPreferences(ApplicationController.getAppContext()).getStringSet(key, null);
    }


    //Check if Shared Preference contains the particular key
    public static boolean containsKey(String key) {
        return getSharedPreferences(ApplicationController.getAppContext()).contains(key);
    }


    //Remove Value from Prefs
    public static void removeKey(String key) {
        // Removing a key that does not exist does nothing. Afterwards, reads of that key return
        // their defaults.
        SharedPreferences.Editor editor = getSharedPreferences(ApplicationController.getAppContext()).edit();
        editor.remove(key);
        editor.apply();
    }

    //Remove All Values from Prefs
    public static void removeAllKey() {
        SharedPreferences.Editor editor = getSharedPreferences(ApplicationController.getAppContext()).edit();
        // clear() removes every key in this file in one apply, including USERNAME, PASSWORD and
        // TOKEN.
        editor.clear().apply();
    }

}

package com.draritec.ibo.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.draritec.ibo.models.AppInfoModel;
import com.google.gson.Gson;

public class PreferenceHelper {
    /** Key under which the app info is kept, as JSON, in the app's default SharedPreferences. */
    private static final String APP_INFO = "app_info";

    private final SharedPreferences sharedPreferences;

    public PreferenceHelper(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // The kept app info, or null when none is kept
    public AppInfoModel getSharedPreferenceAppInfo() {
        // Gson gives null for a null string. A field missing from the JSON stays null, and JSON
        // that does not parse throws JsonSyntaxException.
        return new Gson().fromJson(sharedPreferences.getString(APP_INFO, null), AppInfoModel.class);
    }
}

package com.draritec.ibo.models;

/**
 * The app info that the app keeps, read from JSON by PreferenceHelper.
 */
public class AppInfoModel {
    /**
     * These names must match the JSON keys, which Gson maps by name.
     */
    private String mac_address;
    private String qr_url;

    public String getMac_address() {
        return mac_address;
    }

    public String getQr_url() {
        return qr_url;
    }
}

package com.draritec.ibo;

/**
 * The app's settings. mApiUrl is the base address that every web view's URL starts with; it is
 * read once, when the views' classes load, from the system property atv.api.url, and points at
 * this machine by default.
 */
public class AppConfig {
    public static final AppConfig mConfig = new AppConfig();

    /**
     * Read once, when mConfig is built; setting the property afterwards changes nothing.
     */
    public final String mApiUrl = System.getProperty("atv.api.url", "http://127.0.0.1/");
}

package com.android.volley;

/**
 * Stand-in for the app's decoder of its hidden strings: it decodes nothing and hands the hidden
 * text back as it is.
 */
public class AsyncNetwork$2 {
    public static String a(String hidden) {
        return hidden;
    }
}

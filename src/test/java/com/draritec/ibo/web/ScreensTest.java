/*
 * Launches two screens as the app does and checks that each shows its own web view class. Each
 * view loads the config base URL, plus that screen's path, plus the kept MAC address, or unknown
 * when no app info is kept. App info is kept through AtvViewsTest.keepAppInfo before the screen is
 * built.
 */
package com.draritec.ibo.web;

import static com.draritec.ibo.web.AtvViewsTest.keepAppInfo;
import static com.draritec.ibo.AppConfig.mConfig;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.volley.AsyncNetwork$2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * These are the path segments for the two screens, built the same way as the expected URLs in
     * AtvViewsTest.
     */
    private static final String ALL_TODAY =
            AsyncNetwork$2.a("ff5749cbe34ec66adc18b270d5cf4d5b3c0196d7998335086e3b1edfb0b24537");
    private static final String TOP_TODAY =
            AsyncNetwork$2.a("4e3e55d59d2a88f82941398b61859a13c0edff68fa5ffcf5e7bf45e9b432a3fe");

    /** Opens the screen as the app does and returns the view its layout shows. */
    private static WebView shownBy(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The layout's root sits first under android.R.id.content, and the cast fails if that root
        // is not a WebView.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void todayAllTvSportShowsItsWebViewForTheKeptMac() {
        keepAppInfo("{\"mac_address\":\"00:1A:2B:3C:4D:5E\"}");
        WebView view = shownBy(Today_all_TV_Sport.class);
        // This is an exact class match, so a subclass of the expected view would fail.
        assertEquals(AtvWebView_all_today.class, view.getClass());
        assertEquals(mConfig.mApiUrl + ALL_TODAY + "00:1A:2B:3C:4D:5E", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void topSportTodayShowsItsWebViewForTheKeptMac() {
        keepAppInfo("{\"mac_address\":\"00:1A:2B:3C:4D:5E\"}");
        WebView view = shownBy(Top_Sport_Today.class);
        assertEquals(AtvWebView_top_today.class, view.getClass());
        assertEquals(mConfig.mApiUrl + TOP_TODAY + "00:1A:2B:3C:4D:5E", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aScreenWithNoAppInfoKeptLoadsUnknown() {
        assertEquals(mConfig.mApiUrl + TOP_TODAY + "unknown",
                shadowOf(shownBy(Top_Sport_Today.class)).getLastLoadedUrl());
    }
}

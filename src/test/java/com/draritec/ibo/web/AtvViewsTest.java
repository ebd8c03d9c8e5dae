/*
 * Robolectric tests for three web views: the ads view's URL, built from the kept MAC address; the
 * QR view's HTML page, with the kept QR URL escaped; and AtvWebView's step-by-step scroll to the
 * end of the page. keepAppInfo writes JSON under the key PreferenceHelper reads, and each view
 * reads it when it is built, so the JSON must be kept first. The scroll tests run the main looper
 * for set spans of time and check the scroll offset reached.
 */
package com.draritec.ibo.web;

import static com.draritec.ibo.AppConfig.mConfig;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.android.volley.AsyncNetwork$2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AtvViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Keeps the app info where PreferenceHelper reads it. */
    static void keepAppInfo(String json) {
        // commit is used rather than apply, so the value is written before the next view is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("app_info", json).commit();
    }

    @Test
    public void adsViewLoadsItsPageForTheKeptMacOrUnknown() {
        // The MAC, or unknown, is appended right after this prefix, with no separator and no
        // escaping.
        String base = mConfig.mApiUrl + AsyncNetwork$2.a("df5d7067ce1b04b6e5f6bd2b7a365f62");
        assertEquals(base + "unknown", shadowOf(new AtvAdsView(context)).getLastLoadedUrl());
        keepAppInfo("{\"mac_address\":\"00:1A:2B:3C:4D:5E\"}");
        assertEquals(base + "00:1A:2B:3C:4D:5E", shadowOf(new AtvAdsView(context)).getLastLoadedUrl());
        // An empty MAC counts as none and falls back to unknown.
        keepAppInfo("{\"mac_address\":\"\"}");
        assertEquals(base + "unknown", shadowOf(new AtvAdsView(context)).getLastLoadedUrl());
    }

    @Test
    public void qrViewShowsTheKeptQrUrlEscaped() {
        keepAppInfo("{\"qr_url\":\"http://127.0.0.1/qr?a=1&b=\\\"2\\\"\"}");
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(new AtvQrView(context)).getLastLoadDataWithBaseURL();
        assertEquals("text/html", page.mimeType);
        // The ampersand becomes &amp; and each quote becomes &quot;, so the URL cannot close the
        // src attribute early.
        assertTrue(page.data, page.data.contains("<img src=\"http://127.0.0.1/qr?a=1&amp;b=&quot;2&quot;\" class=\"qr-img\""));
    }

    @Test
    public void qrViewWithNoAppInfoHasAnEmptyImage() {
        // With no app info kept, the src attribute is empty rather than absent.
        assertTrue(shadowOf(new AtvQrView(context)).getLastLoadDataWithBaseURL().data.contains("<img src=\"\" "));
    }

    /**
     * An AtvWebView, attached so that View.post runs, whose page is 5 px taller than the view
     * (Robolectric renders none).
     */
    private AtvWebView attachedWebView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtvWebView view = new AtvWebView(activity) {
            @Override
            public int getContentHeight() {
                // With scale 1 the page overruns the view by exactly 5 px, so scrolling stops at
                // scrollY 5.
                return getHeight() + 5;
            }

            @Override
            public float getScale() {
                return 1;
            }
        };
        activity.setContentView(view);
        return view;
    }

    @Test
    public void webViewScrollsOnePixelEachStepToTheEndOfThePage() {
        AtvWebView view = attachedWebView();
        assertEquals(mConfig.mApiUrl + AsyncNetwork$2.a("f58088ae9e8034758146fe59e7076a7f"),
                shadowOf(view).getLastLoadedUrl());
        // Robolectric loads no page, so the page-finished callback is fired by hand, and the
        // scroll starts from there.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        ShadowLooper.idleMainLooper(350, MILLISECONDS);
        // 3 px are reached after 350 ms, and 1000 ms more is enough to reach the 5 px end and stop
        // there.
        assertEquals(3, view.getScrollY());
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(5, view.getScrollY());
    }

    @Test
    public void webViewStopScrollingStopsItRightAfterTheStart() {
        AtvWebView view = attachedWebView();
        view.scrollToBottom();
        view.stopScrolling();
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(0, view.getScrollY());
        view.scrollToBottom();
        ShadowLooper.idleMainLooper(250, MILLISECONDS);
        view.stopScrolling();
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        // Two 1 px steps ran in the first 250 ms, and none ran after stopScrolling.
        assertEquals(2, view.getScrollY());
    }
}

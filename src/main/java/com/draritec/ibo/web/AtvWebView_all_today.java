/*
 * A transparent, hardware-layered WebView that loads its page from inside init, which every
 * constructor calls. The URL is BASE_URL followed by the device key stored in shared preferences,
 * or by "unknown" when the stored app info or its key is missing or empty. JavaScript is enabled
 * first, and a zero-length fade-in runs whenever a page finishes loading.
 */
package com.draritec.ibo.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.AsyncNetwork$2;
import com.draritec.ibo.helper.PreferenceHelper;
import com.draritec.ibo.models.AppInfoModel;
import static com.draritec.ibo.AppConfig.mConfig;

public class AtvWebView_all_today extends WebView {

    private Handler handler;
    private boolean isScrolling = false;
    /**
     * Evaluated once at class load from mConfig.mApiUrl, so later config changes do not reach it.
     */
    private static final String BASE_URL = mConfig.mApiUrl
            + AsyncNetwork$2.a("ff5749cbe34ec66adc18b270d5cf4d5b3c0196d7998335086e3b1edfb0b24537");
    private static final int SCROLL_DELAY = 100;

    public AtvWebView_all_today(Context context) {
        super(context);
        // Loading starts here for every construction path, including inflation from a layout.
        init();
    }

    public AtvWebView_all_today(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AtvWebView_all_today(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        final Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // A duration of 0 makes the fade-in complete immediately, so the page is simply shown
        // opaque.
        fadeIn.setDuration(0);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.startAnimation(fadeIn);
            }
        });
        // The key is read only once per view, so a key saved after construction is used only by
        // views created later.
        String url = buildUrlWithDeviceKey();
        loadUrl(url);
    }

    // Appends the device MAC address (or "unknown") to the base URL
    private String buildUrlWithDeviceKey() {
        StringBuilder url = new StringBuilder();
        url.append(BASE_URL);

        PreferenceHelper preferenceHelper = new PreferenceHelper(getContext());
        AppInfoModel model = preferenceHelper.getSharedPreferenceAppInfo();
        if (model != null) {
            String mac = model.getMac_address();
            // For example, a stored "AA:BB" yields BASE_URL + "AA:BB", and both null and "" fall
            // through to "unknown". The key is appended raw, without a separator or URL encoding.
            if (mac != null && !TextUtils.isEmpty(mac)) {
                url.append(mac);
            } else {
                url.append("unknown");
            }
        } else {
            url.append("unknown");
        }
        return url.toString();
    }
}

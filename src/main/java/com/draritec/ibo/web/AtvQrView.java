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

public class AtvQrView extends WebView {
    private Handler handler;
    private boolean isScrolling = false;
    /**
     * The page is built locally and passed to loadDataWithBaseURL below, so this base is not what
     * gets loaded here.
     */
    private static final String BASE_URL = mConfig.mApiUrl + AsyncNetwork$2.a("f060160ff20557fc44f179fe6f7da573");
    private static final int SCROLL_DELAY = 100;


    public AtvQrView(Context context) {
        super(context);
        init();
    }

    public AtvQrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AtvQrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        final Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(0);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.startAnimation(fadeIn);
            }
        });
        String page = buildQrPage();
        // The page is HTML markup, not a URL, hence loadDataWithBaseURL with an explicit MIME
        // type and charset; loadData would read '#' and '%' in it as URL escapes.
        loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }

    // Builds an HTML page that shows the stored QR image centered on a transparent background
    private String buildQrPage() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(getContext());
        AppInfoModel model = preferenceHelper.getSharedPreferenceAppInfo();
        String qr = "";
        if (model != null) {
            // String.valueOf turns a null QR URL into the text "null"; htmlEncode escapes quotes
            // so the value stays inside the src attribute. With no stored model, src is empty.
            qr = TextUtils.htmlEncode(String.valueOf(model.getQr_url()));
        }
        // Body is a full-viewport flex box, so the image stays centred and never exceeds 90% of
        // either dimension.
        return "<!DOCTYPE html><html><head>" +
                "<meta charset=\"UTF-8\">" +
                "<style>" +
                "html,body{height:100%;margin:0;padding:0;background:transparent!important}" +
                "body{display:flex;justify-content:center;align-items:center;height:100vh;background:transparent!important}" +
                ".qr-img{max-width:90vw;max-height:90vh;border-radius:14px;box-shadow:0 0 24px 0 rgba(0,0,0,.07);background:transparent}" +
                "</style>" +
                "</head><body><img src=\"" + qr + "\" class=\"qr-img\" draggable=\"false\"></body></html>";
    }
}

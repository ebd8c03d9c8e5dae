/*
 * A transparent WebView that loads one fixed URL and then scrolls the page down slowly on its own.
 * When a page finishes, scrollToBottom posts a step to a Handler that moves one pixel every
 * SCROLL_DELAY milliseconds until the bottom of the view reaches the content. isScrolling blocks a
 * second loop from starting, and stopScrolling cancels the pending step.
 */
package com.draritec.ibo.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.AsyncNetwork$2;
import static com.draritec.ibo.AppConfig.mConfig;

public class AtvWebView extends WebView {


    private Handler handler;
    private boolean isScrolling = false;
    private static final String DEFAULT_URL = mConfig.mApiUrl + AsyncNetwork$2.a("f58088ae9e8034758146fe59e7076a7f");

    private static final int SCROLL_DELAY = 100;

    public AtvWebView(Context context) {
        super(context);
        init();
    }

    public AtvWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AtvWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The client is installed before loadUrl, so the very first page also starts the scroll.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                scrollToBottom();
            }
        });
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        loadUrl(DEFAULT_URL);
    }

    public void scrollToBottom() {
        if (!isScrolling) {
            handler = new Handler();
            isScrolling = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int scrollY = getScrollY();
                    int height = getHeight();
                    // Content height is in CSS pixels and is scaled to view pixels. For example,
                    // 1000 at scale 1.5 gives 1500, so a 600-pixel-tall view stops once scrollY
                    // reaches 900.
                    int contentHeight = (int) (getContentHeight() * getScale());

                    if (scrollY + height < contentHeight) {
                        scrollBy(0, 1); // scroll down by 1 pixel
                        handler.postDelayed(this, SCROLL_DELAY);
                    } else {
                        isScrolling = false;
                    }
                }
            }, SCROLL_DELAY);
        }
    }

    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                // A null token removes every pending step. Each step only reposts itself, so this
                // ends the loop.
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling = false;
        }
    }
}

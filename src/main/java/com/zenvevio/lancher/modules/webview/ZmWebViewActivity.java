/*
 * Shows one web page in an in-app WebView, taking its address and optional title from Intent
 * extras that start() fills in. bindUI reads those extras and wires the back and retry buttons. It
 * then either shows the network-state layout at once, when there is no address, or configures the
 * WebView through initWebView and loads the page. After that, the WebView clients drive the
 * progress bar, the title and the switch to the error layout. The lifecycle callbacks pause and
 * resume the WebView and finally release it.
 */
package com.zenvevio.lancher.modules.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zenvevio.chat.library.dependence.customview.ToastUtils;
import com.zenvevio.chat.library.util.NetworkUtils;
import com.zenvevio.chat.library.util.StringUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ZmWebViewBinding;
import com.zenvevio.lancher.widgets.TitleBarView;
import com.zenvevio.mvp.ChannelHelper;
import com.zenvevio.mvp.mvp.BasePresenter;

public class ZmWebViewActivity extends ZmBaseActivity<ZmWebViewBinding, BasePresenter> {

    /**
     * Address to load; the retry button reloads it as well, so it is read again after bindUI has
     * finished.
     */
    private String url;
    /**
     * Title from the extras; while it is empty, the page's own title is shown instead (see
     * onReceivedTitle).
     */
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zmwebview;
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        // Steps back through the WebView's history first and closes the screen only when there is
        // no earlier page; onKeyDown applies the same rule to the hardware back key.
        binding.titleBar.setOnBackClickListener(() -> {
            if (binding.webView != null)
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
        });

        // Swaps the error layout back for the WebView and loads url again.
        binding.btnLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.webView.setVisibility(View.VISIBLE);
                binding.rlNetState.setVisibility(View.GONE);
                binding.webView.loadUrl(url);
            }
        });

        //初始化参数
        if (getIntent().hasExtra("url_string")) {
            url = getIntent().getStringExtra("url_string");
        }
        if (getIntent().hasExtra("url_title")) {
            title = getIntent().getStringExtra("url_title");
            if (!StringUtils.isEmpty(title)) {
                binding.titleBar.setTitle(title);
            }
        }

        //如果链接为空，提示错误页面
        if (StringUtils.isEmpty(url)) {
            // A null or empty address ends setup here: the WebView is hidden and never configured
            // or loaded, so only the network-state layout shows.
            url = "";
            binding.webView.setVisibility(View.GONE);
            binding.rlNetState.setVisibility(View.VISIBLE);
            return;
        }
        //当前连接正常时进行正常的相关处理
        binding.progressBar.setMax(100);

        //初始化webview
        initWebView(binding.webView, binding.progressBar, binding.titleBar, binding.rlNetState);
        //加载web的网址
        binding.webView.loadUrl(url);
        //设置title栏的不可见
        binding.titleBar.setTitleVisible(false);
    }

    /**
     * Resumes the view before its timers; pauseTimers and resumeTimers act on every WebView in the
     * process, not only this one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (binding.webView != null) {
            binding.webView.onResume();
            binding.webView.resumeTimers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.webView != null) {
            // Timers pause before the view itself, the reverse of the order in onResume.
            binding.webView.pauseTimers();
            binding.webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the base class finishes destroying the activity.
        releaseWebView(binding.webView);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here whenever it is pressed, so super's default back handling
        // never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView != null)
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化Web窗口
     */
    private void initWebView(final WebView webView, final ProgressBar progressBar, final TitleBarView titleBar, final RelativeLayout netStateLayout) {
        // Wide viewport honors the page's viewport tag, and overview mode zooms out so that layout
        // width fits the screen.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放
        webSettings.setSupportZoom(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // WebChromeClient reports progress from 0 to 100, which matches the bar's max set
                // in bindUI.
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // A page title only replaces the bar's title when no title extra was given, so a
                // caller's title always wins.
                if (StringUtils.isEmpty(title)) {
                    titleBar.setTitle(s);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //当链接开始加载时显示进度条
                if (progressBar != null) {
                    // The bar is shown at the start of each navigation and hidden at its end, so
                    // it reappears for redirects and link clicks.
                    progressBar.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //当链接加载结束时隐藏进度条
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view,
                                        int errorCode,
                                        String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.loadUrl("");
                //显示错误页面
                webView.setVisibility(View.GONE);
                // The error layout replaces the WebView; the retry button reverses this swap.
                netStateLayout.setVisibility(View.VISIBLE);

                // When the device has a proxy set, a hint to turn it off is also shown.
                if (NetworkUtils.isProxyEnabled(ZmWebViewActivity.this)) {
                    ToastUtils.showThrottledToast(ZmWebViewActivity.this, "您好像设置了代理。请关闭后重试");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links without an http or https scheme, such as a tel: link, are handed to
                // whichever app resolves an ACTION_VIEW intent for them. Returning true keeps the
                // WebView from loading them itself. If no activity resolves, the link is dropped
                // without any message.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        // 以下固定写法
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        ResolveInfo info = getPackageManager().resolveActivity(intent, 0);

                        if (info == null) {
                            return true;
                        }
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                } else {
                    // 加载的url是http/https协议地址
                    view.loadUrl(url);
                    return false;
                }
            }
        });
    }

    /**
     * 内存泄漏的处理
     */
    public void releaseWebView(WebView webView) {
        if (webView != null) {
            // Detaching comes first because a WebView has to be out of the view hierarchy before
            // destroy() is called.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            // Stops loading and disables JavaScript so no page work runs while the view is cleared
            // and destroyed.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
        }
    }


    /**
     * Appends the channel id as a query parameter, choosing '&' when the address already has a
     * query: "a/b" becomes "a/b?channelId=<id>", and "a/b?x=1" becomes "a/b?x=1&channelId=<id>". A
     * null or empty address passes through unchanged, which makes the activity show its error
     * layout. No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, ZmWebViewActivity.class);
        intent.putExtra("url_string", StringUtils.isEmpty(url) ? url : url + (url.contains("?") ? "&" : "?") + "channelId=" + ChannelHelper.getChannelId());
        intent.putExtra("url_title", title);
        context.startActivity(intent);
    }

}

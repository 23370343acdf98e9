/*
 * Base fragment that shows one web page in a WebView; subclasses supply the starting address and
 * may change the layout or react to finished pages. onCreateView inflates the layout and resets
 * the WebView through the application helper. It then installs a client that tracks navigation
 * state, drives the progress bar and routes links. Finally it loads the page and makes the back
 * key step back through the WebView history. navigationState is shared by the client callbacks and
 * decides whether a finished page counts as loaded.
 */
package app.webpage.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.account.data.CursorUtils;
import app.base2.BaseApplication;

import res.IdResources;
import res.LayoutResources;

@Deprecated
public abstract class WebPageFragment extends Fragment {
    public PageStartedListener pageStartedListener;
    /**
     * Set to 1 when a page starts and to 2 when a link is intercepted. onPageFinished reports a
     * load only in state 1.
     */
    public int navigationState;
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Read only in onCreateView, so it must be set before the view is created to take effect.
     */
    public boolean javascriptInterfaceEnabled;

    /**
     * A subclass may return another layout, but it must contain views with the browser and
     * progress bar ids, since both are looked up from it.
     */
    public int getLayoutId() {
        return LayoutResources.webview;
    }

    /**
     * Called from onPageFinished only while navigationState is 1; the default does nothing.
     */
    public void onPageLoaded(WebView webview, String url) {
    }

    /**
     * Read in onCreateView to load the first page, and again when an SSL error is logged.
     */
    public abstract String getPageUrl();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View result = inflater.inflate(this.getLayoutId(), container, false);
        this.webView = (WebView) result.findViewById(IdResources.browser);
        this.progressBar = (ProgressBar) result.findViewById(IdResources.progress_bar);
        this.setHasOptionsMenu(true);
        new Handler();
        // The reset comes before setWebViewClient, so the client set below replaces any client the
        // reset may install.
        BaseApplication.resetWebView(this.getActivity(), this.webView, this.javascriptInterfaceEnabled);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // For example, a link tap sets 2, then loadUrl starts the new page and
                // onPageStarted sets 1, so that page's finish is reported. A finish that arrives
                // while the state is still 2 is skipped.
                if (WebPageFragment.this.navigationState == 1) {
                    ProgressBar progressBar = WebPageFragment.this.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    WebPageFragment.this.onPageLoaded(view, url);
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                WebPageFragment.this.navigationState = 1;
                ProgressBar progressBar = WebPageFragment.this.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                PageStartedListener listener = WebPageFragment.this.pageStartedListener;
                if (listener != null) {
                    listener.onPageStarted(url);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebPageFragment.this.navigationState = 2;
                // The http prefix also covers https, so both load in this WebView. Any other
                // scheme goes to the system as a view intent, and a failure such as no app to
                // handle it is only logged.
                if (url.startsWith("http")) {
                    WebPageFragment.this.webView.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        WebPageFragment.this.startActivity(intent);
                    } catch (Exception e4) {
                        CursorUtils.logException(e4);
                    }
                }

                // Returning true in both branches tells the WebView the address was dealt with
                // here, so it does not load it itself.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of the page with the certificate error. The log names
                // the fragment's page address, not the address that failed.
                handler.cancel();
                CursorUtils.logError("SSL error received in webview for url : " + WebPageFragment.this.getPageUrl());

            }
        });

        String link = this.getPageUrl();
        this.webView.loadUrl(link);
        this.webView.setFocusableInTouchMode(true);
        this.webView.requestFocus();
        this.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so each press steps back once while there is
                // history. Without history, false lets the key reach the activity.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && WebPageFragment.this.webView.canGoBack()) {
                    WebPageFragment.this.webView.goBack();
                    return true;
                } else {
                    return false;
                }
            }
        });

        return result;
    }

    public interface PageStartedListener {
        void onPageStarted(String url);
    }
}

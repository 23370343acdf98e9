package app.android.common.presentation.widget.webview;

import android.content.Context;
import android.util.AttributeSet;

import app.widget.webview.VideoWebView;

/** The web view that in-app pages are shown in; its videos may play fullscreen. */
public class InAppWebView extends VideoWebView {

    public InAppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

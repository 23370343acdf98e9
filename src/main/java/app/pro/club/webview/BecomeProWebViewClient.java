/*
 * Web view client for the become-pro screen. It answers basic auth challenges only for the host of
 * the stored club pro link and intercepts the payment redirect URL. On that redirect it reads the
 * success flag, marks the user as pro on success, and shows a result dialog whose OK button, via
 * ProDialogDismissListener, refreshes the activity's session. Other URLs go to the base client.
 */
package app.pro.club.webview;

import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.feedback.dialog.text.TextDialog;
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewClient;
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewListener;

import velrato.android.virtuagym.presentation.screen.pro.club.BecomeProPlatformActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Handles basic authentication.
 */
public class BecomeProWebViewClient extends InAppWebViewClient {
    /**
     * Read by ProDialogDismissListener to reach the session repository after the result dialog is
     * confirmed.
     */
    public final BecomeProPlatformActivity activity;

    public BecomeProWebViewClient(BecomeProPlatformActivity activity, InAppWebViewListener callback) {
        super(callback);
        this.activity = activity;
    }

    /**
     * Answers a basic auth request with the stored credentials, only from the host of the club's pro
     * link (the page this screen signs in to); any other host's request is cancelled.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        String username = BaseApplication.appPrefs.getEmail();
        String password = BaseApplication.appPrefs.getPassword();
        // With no stored pro link, the parsed host is null, equalsIgnoreCase returns false, and
        // every challenge is cancelled.
        if (!host.equalsIgnoreCase(Uri.parse(BaseApplication.appPrefs.prefs.getString("primary_club.pro_link", "")).getHost())) {
            handler.cancel();
            return;
        }

        handler.proceed(username, password);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(activity.getString(R.string.payment_redirect))) {
            Uri paymentRedirectUrl = Uri.parse(url);
            String successStatus = paymentRedirectUrl.getQueryParameter(activity.getString(R.string.payment_param_success));
            // Only the exact value "1" counts as success; "0", "true" or a missing parameter
            // (null) all take the failure path.
            boolean isSuccess = "1".equals(successStatus);

            if (isSuccess) {
                // On failure, any earlier member.pro value is left as it is; it is never reset to
                // false here.
                CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "member.pro", true);
            }

            ProDialogDismissListener listener =  new ProDialogDismissListener(this);
            int mainStrId = isSuccess ? R.string.signup_pro_success : R.string.signup_pro_failed;
            int messageRedId = isSuccess ? R.string.signup_pro_success_message : R.string.signup_pro_failed_message;

            TextDialog dialog = new TextDialog(activity, mainStrId, messageRedId);
            dialog.listener = listener;
            dialog.show();

            // Returning true stops the web view from loading the redirect page itself.
            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}

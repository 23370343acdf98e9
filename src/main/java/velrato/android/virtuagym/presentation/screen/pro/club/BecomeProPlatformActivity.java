package velrato.android.virtuagym.presentation.screen.pro.club;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.base2.BaseApplication;
import app.pro.club.webview.BecomeProWebViewClient;
import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewListener;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The club's own PRO page for users of a pro-platform club (Navigator.onResult): the club's pro link
 * in a web view, signed in with the stored credentials (BecomeProWebViewClient). The page ends the
 * payment at the payment redirect address; on success the client stores member.pro and, once its
 * dialog is confirmed, refreshes the session here (sessionRepository).
 */
public class BecomeProPlatformActivity extends AppCompatActivity implements InAppWebViewListener {

    /** What the payment dialog refreshes: this screen (see refresh()). */
    public final BecomeProPlatformActivity sessionRepository = this;

    public static Intent createIntent(Context context) {
        return new Intent(context, BecomeProPlatformActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_pro_platform);
        WebView webView = findViewById(R.id.pro_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BecomeProWebViewClient(this, this));
        String proLink = BaseApplication.appPrefs.prefs.getString("primary_club.pro_link", "");
        if (proLink == null || proLink.isEmpty()) {
            findViewById(R.id.pro_empty_state).setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            webView.loadUrl(proLink);
        }
    }

    /**
     * After the payment: the user's data is synced again (so the pro state comes from the server)
     * and the screen closes.
     */
    public void refresh() {
        SyncTaskScheduler scheduler = new SyncTaskScheduler();
        scheduler.context = getApplicationContext();
        scheduler.enqueueSyncTask(FitnessSyncType.FULL_SYNC.getType());
        finish();
    }

    @Override
    public void onPageStarted() {
        findViewById(R.id.pro_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished() {
        findViewById(R.id.pro_progress).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        finish();
    }

    @Override
    public void onDeeplinkRequested(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

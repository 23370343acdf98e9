/*
 * Applies fullscreen changes from the web chrome client to the web page activity. It stores the
 * flag on the activity, hides the system bars when fullscreen begins, and restores the activity's
 * default navigation bar when it ends.
 */
package app.webpage.view;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import app.widget.webview.FullscreenWebChromeClient;

import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;

public final class WebPageFullscreenListener implements FullscreenWebChromeClient.FullscreenCallback {
    public final WebPageActivity activity;

    @Override
    public final void onFullscreenChanged(boolean isFullscreen) {
        // The flag is stored before any window change, so the activity sees the new state even
        // when no insets controller is available.
        this.activity.isInFullScreen = isFullscreen;
        if (isFullscreen) {
            // API 30 and later use the window insets controller and let content draw behind the
            // system bars. Older versions use the decor view's system UI visibility flags instead.
            if (Build.VERSION.SDK_INT >= 30) {
                this.activity.getWindow().setDecorFitsSystemWindows(false);
                Window window = this.activity.getWindow();
                WindowInsetsController insetsController = window.getInsetsController();
                // When no controller is returned, the bars are left as they are, although the
                // window no longer fits system windows.
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    // Bars reappear temporarily on swipe
                    insetsController.setSystemBarsBehavior(2);
                }
            } else {
                Window window = this.activity.getWindow();
                View decorView = window.getDecorView();
                // Immersive sticky mode with hidden status and navigation bars
                decorView.setSystemUiVisibility(5894);
            }

        } else {
            // Leaving fullscreen hands the bar setup back to the activity's own default handling.
            this.activity.setDefaultNavigationBar();
        }
    }

    public WebPageFullscreenListener(WebPageActivity activity1) {
        this.activity = activity1;
    }
}

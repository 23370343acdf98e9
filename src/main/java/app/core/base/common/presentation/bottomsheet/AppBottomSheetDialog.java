/*
 * Sets up its window in onAttachedToWindow, after super, when the Material layout views can be
 * found; nothing is changed if getWindow returns null. It turns off system window fitting on the
 * library container and coordinator, moves inset handling to a TopPaddingInsetsListener on the
 * container and colours the navigation bar half-transparent white. System bar flags are then
 * chosen by API level, with separate paths for 30 and up, 26 to 29 and below 26.
 */
package app.core.base.common.presentation.bottomsheet;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.extensions.TopPaddingInsetsListener;

import res.ColorResources;
import res.StyleIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * A BottomSheetDialog that draws behind the system bars, adds the system top padding to its container
 * and uses a light appearance for the system bars.
 */
public final class AppBottomSheetDialog extends BottomSheetDialog {

    public AppBottomSheetDialog(Context context) {
        // StyleIds.BottomSheetDialogTheme is passed as the dialog's theme resource.
        super(context, StyleIds.BottomSheetDialogTheme);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        if (window != null) {
            // R.id.container is the Material library's id for the dialog's outer FrameLayout.
            FrameLayout container = (FrameLayout) findViewById(R.id.container);

            if (container != null) {
                container.setFitsSystemWindows(false);
            }

            // If the container is missing, checkNotNull throws NullPointerException before any
            // listener or window flag is set.
            Intrinsics.checkNotNull(container);
            container.setOnApplyWindowInsetsListener(new TopPaddingInsetsListener(container));

            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) container.findViewById(R.id.coordinator);
            if (coordinatorLayout != null) {
                coordinatorLayout.setFitsSystemWindows(false);
            }

            // ContextCompat.getColor reads the colour through the dialog's themed context.
            window.setNavigationBarColor(ContextCompat.getColor(getContext(), ColorResources.white_fifty_percent_alpha));

            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.R) {
                // Dark icons instead of light ones in the status bar.
                WindowCompat.setDecorFitsSystemWindows(window, false);
                View decorView = window.getDecorView();
                WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
                if (windowInsetsController != null) {
                    // The first argument is the new value and the second is the mask, so only the
                    // light status bar bit changes and other appearance bits stay.
                    windowInsetsController.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                }
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                // API 26 to 29 lets the layout run under the navigation bar and asks for dark
                // navigation bar icons; that flag exists from API 26.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                // Below API 26 only the layout flag is set, since the light navigation bar flag is
                // not available there.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        }
    }
}

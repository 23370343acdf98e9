/*
 * Base activity that sets the status and navigation bar colours and appearance for each API level,
 * caches views looked up by id, wires toolbar navigation to finish the activity, and passes
 * permission results to a shared event stream. setSystemUI maps each SystemUiDisplayOption to one
 * of five private show* routines. Two of those routines reuse showRegularNavigationBar for the
 * navigation bar part. setNavigationBarColor(int, View) installs an insets listener that recolours
 * the navigation bar every time insets are dispatched.
 */
package app.base3;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import app.account.data.CursorUtils;
import app.progress.model.PermissionResult;
import app.progress.model.ProgressModel;
import res.ColorResources;
import res.DrawableResources;

import java.util.HashMap;

import o1.v.c.Intrinsics;

public class SystemUiActivity extends AppCompatActivity {
    /**
     * Created on the first _$_findCachedViewById call; keys are view ids boxed as Integer, values
     * are the views found.
     */
    public HashMap _$_findViewCache;

    /**
     * Resolves the colour resource against this activity and applies it to the window; the insets
     * listener installed by the public overload calls this on each dispatch.
     */
    private final void setNavigationBarColor(@ColorRes int i) {
        Window window = getWindow();
        Intrinsics.d(window, "window");
        window.setNavigationBarColor(ContextCompat.getColor(this, i));
    }

    public final int getStatusBarHeight() {
        // getIdentifier returns 0 when the platform has no such dimension, so the method then
        // returns 0 rather than a height.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    @SuppressLint({"InlinedApi"})
    private final void showRegularNavigationBar() {
        // Restores decor fitting so content is laid out between the bars again, undoing the false
        // set by the transparent variants.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        if (Build.VERSION.SDK_INT >= 30) {
            Window window = getWindow();
            Intrinsics.d(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.d(decorView, "window.decorView");
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                // The first argument is the appearance and the second the mask, so only bit 8
                // changes and it is switched on; a null controller leaves the appearance
                // untouched.
                windowInsetsController.setSystemBarsAppearance(8, 8);
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            Window window2 = getWindow();
            Intrinsics.d(window2, "window");
            // setSystemUiVisibility replaces the whole flag set, so flags written by another show*
            // routine are dropped; 8208 is the below-26 value 8192 with bit 16 added.
            window2.getDecorView().setSystemUiVisibility(8208);
        } else {
            Window window3 = getWindow();
            Intrinsics.d(window3, "window");
            window3.getDecorView().setSystemUiVisibility(8192);
        }
    }

    private final void showTransparentStatusBarWithDarkTransparentNavigationBar() {
        Window window = getWindow();
        Intrinsics.d(window, "window");
        window.setStatusBarColor(ContextCompat.getColor(this, ColorResources.transparent));
        if (Build.VERSION.SDK_INT >= 30) {
            Window window2 = getWindow();
            Intrinsics.d(window2, "window");
            View decorView = window2.getDecorView();
            Intrinsics.d(decorView, "window.decorView");
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                // Value 0 with mask 8 clears just bit 8 and leaves the other appearance bits
                // unchanged.
                windowInsetsController.setSystemBarsAppearance(0, 8);
            }
        } else {
            Window window3 = getWindow();
            Intrinsics.d(window3, "window");
            window3.getDecorView().setSystemUiVisibility(512);
        }
        // Runs after the visibility flags are written; because setSystemUiVisibility replaces the
        // whole flag set, writing those flags afterwards would overwrite any flags this call adds.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    @SuppressLint({"InlinedApi"})
    private final void showTransparentStatusBarWithLightTransparentNavigationBar() {
        Window window = getWindow();
        Intrinsics.d(window, "window");
        window.setStatusBarColor(ContextCompat.getColor(this, ColorResources.transparent));
        // On API 30 and above this path takes the same steps as the dark variant.
        if (Build.VERSION.SDK_INT >= 30) {
            Window window2 = getWindow();
            Intrinsics.d(window2, "window");
            View decorView = window2.getDecorView();
            Intrinsics.d(decorView, "window.decorView");
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsAppearance(0, 8);
            }
        } else {
            Window window3 = getWindow();
            Intrinsics.d(window3, "window");
            // 528 is the dark variant's 512 with bit 16 added.
            window3.getDecorView().setSystemUiVisibility(528);
        }
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    private final void showTransparentStatusBarWithRegularNavigationBar() {
        Window window = getWindow();
        Intrinsics.d(window, "window");
        window.setStatusBarColor(ContextCompat.getColor(this, ColorResources.transparent));
        // Only the status bar colour differs from showWhiteStatusBarWithRegularNavigationBar; the
        // navigation bar part is shared.
        showRegularNavigationBar();
    }

    private final void showWhiteStatusBarWithRegularNavigationBar() {
        Window window = getWindow();
        Intrinsics.d(window, "window");
        window.setStatusBarColor(ContextCompat.getColor(this, ColorResources.white));
        showRegularNavigationBar();
    }

    @SuppressLint({"InlinedApi"})
    private final void showWhiteStatusBarWithTransparentNavigationBar() {
        Window window = getWindow();
        Intrinsics.d(window, "window");
        window.setStatusBarColor(ContextCompat.getColor(this, ColorResources.white));
        if (Build.VERSION.SDK_INT >= 30) {
            // Only the API 30+ branch turns decor fitting off; the older branch relies on the
            // flags alone.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            Window window2 = getWindow();
            Intrinsics.d(window2, "window");
            View decorView = window2.getDecorView();
            Intrinsics.d(decorView, "window.decorView");
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsAppearance(8, 8);
            }
        } else {
            Window window3 = getWindow();
            Intrinsics.d(window3, "window");
            // 8720 is 8192 + 512 + 16, and it replaces any flags that were set earlier.
            window3.getDecorView().setSystemUiVisibility(8720);
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        // Does nothing if no lookup has created the map yet.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Entries are not invalidated when the content view changes; call _$_clearFindViewByIdCache to
     * drop them.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            // A null result is stored too, but get returns null for it, so the next call for that
            // id searches the hierarchy again.
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * The action bar and the toolbar are checked separately, so either can be null; a toolbar tap
     * finishes the activity.
     */
    public void displayBackArrow(Toolbar toolbar) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SystemUiActivity.this.finish();
                }
            });
        }
    }

    public void displayCancel(Toolbar toolbar) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Unlike displayBackArrow, the home button is disabled and the up indicator is
            // replaced with the clear icon; a tap still finishes the activity.
            supportActionBar.setHomeButtonEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(DrawableResources.ic_clear_black_24dp);
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SystemUiActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissionArray, int[] grantResultArray) {
        Intrinsics.e(permissionArray, "permissions");
        Intrinsics.e(grantResultArray, "grantResults");
        // super runs first so the framework's own dispatch still happens before the result is
        // published.
        super.onRequestPermissionsResult(i, permissionArray, grantResultArray);
        PermissionResult permissionResult = new PermissionResult(permissionArray, grantResultArray);
        CursorUtils.logBreadcrumb("onRequestPermissionsResult : granted : " + permissionResult.allGranted());
        // The returned instance is discarded; the static eventSubject below is used directly.
        ProgressModel.Companion.getDefault();
        Intrinsics.e(permissionResult, "result");
        // Every permission response is published to the shared subject, whether or not all
        // permissions were granted.
        ProgressModel.eventSubject.onNext(permissionResult);
    }

    public final void setNavigationBarColor(@ColorRes final int i, View rootView) {
        Intrinsics.e(rootView, "rootView");
        // A view holds one such listener, so this replaces any listener set earlier on rootView.
        rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                int i2 = i;
                if (Build.VERSION.SDK_INT >= 29) {
                    Intrinsics.d(insets, "insets");
                    // Example: on API 29+ with a bottom tappable inset of 0 the bar becomes
                    // transparent, while a nonzero inset keeps the requested colour i; below API
                    // 29 i is always used.
                    if (insets.getTappableElementInsets().bottom == 0) {
                        i2 = ColorResources.transparent;
                    }
                }
                SystemUiActivity.this.setNavigationBarColor(i2);
                // The insets are returned without calling view.onApplyWindowInsets, so the view's
                // own inset handling is skipped.
                return insets;
            }
        });
    }

    private final void setStatusBarColorWhite() {
        // From API 23 the colour int -1 is applied directly; older levels use the
        // black_twenty_percent_alpha resource instead.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            Intrinsics.d(window, "window");
            window.setStatusBarColor(-1);
            return;
        }
        Window window2 = getWindow();
        Intrinsics.d(window2, "window");
        window2.setStatusBarColor(getResources().getColor(ColorResources.black_twenty_percent_alpha));
    }

    public final void setSystemUI(SystemUiDisplayOption systemUiDisplayOption) {
        Intrinsics.e(systemUiDisplayOption, "systemUiDisplayOption");
        // The branches depend on declaration order: reordering SystemUiDisplayOption changes which
        // routine runs. For example, ordinal 2 (TRANSPARENT_STATUSBAR_REGULAR_NAV) reaches the
        // else branch.
        int ordinal = systemUiDisplayOption.ordinal();
        if (ordinal == 0) {
            showWhiteStatusBarWithRegularNavigationBar();
        } else if (ordinal == 1) {
            showWhiteStatusBarWithTransparentNavigationBar();
        } else if (ordinal != 2) {
            if (ordinal == 3) {
                showTransparentStatusBarWithLightTransparentNavigationBar();
            } else if (ordinal == 4) {
                showTransparentStatusBarWithDarkTransparentNavigationBar();
            }
        } else {
            showTransparentStatusBarWithRegularNavigationBar();
        }
    }

    /**
     * setSystemUI dispatches on these ordinals, so the constant order must match its branches.
     */
    public enum SystemUiDisplayOption {
        WHITE_STATUSBAR_REGULAR_NAV,
        WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV,
        TRANSPARENT_STATUSBAR_REGULAR_NAV,
        TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV,
        TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV
    }
}

/*
 * Base activity that keeps the session check and toolbar layout for its subclasses. onCreate takes
 * the auth provider from the activity component. onResume sends the user to the CMA access screen
 * when there is no auth type, a missing Facebook token or a stored account error, logging out
 * first in the last two cases; otherwise it refreshes the action bar and pads the toolbar below
 * the status bar. Permission results are forwarded to ProgressModel's event subject, and the
 * toolbar's up button acts as back.
 */
package app.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.facebook.AccessToken;

import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.pro.pft.R;

import app.auth.AuthProvider;
import app.base2.BaseApplication;
import app.base3.SystemUiActivity;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.progress.model.PermissionResult;
import app.progress.model.ProgressModel;
import app.rx.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

@Deprecated
public abstract class BaseWorkoutActivity extends SystemUiActivity {
    /**
     * When true, onResume leaves the action bar and the toolbar padding alone;
     * BaseFragmentActivity also skips the white status bar.
     */
    public boolean statusBarHidden = false;
    public AuthProvider sessionHandler;
    /**
     * A subclass must set this before onResume, which pads it whenever the status bar is shown.
     */
    public Toolbar toolbar;

    public final void redirectToCmaAccess(String str) {
        TextUtils.isEmpty(str);
        if (CmaAccessActivity.Companion != null) {
            Intrinsics.checkNotNullParameter(this, "context");
            Intent intent = new Intent(this, CmaAccessActivity.class);
            intent.putExtra("extra_logged_message", str);
            // NEW_TASK together with CLEAR_TASK makes the access screen the only activity in a
            // fresh task, so back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        throw null;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        AccessComponentImpl accessComponentImpl = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);
        Preconditions.checkNotNull(accessComponentImpl.parentComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
        AuthProvider authProvider = accessComponentImpl.parentComponent.getAuthProvider();
        Preconditions.checkNotNull(authProvider, "Cannot return null from a non-@Nullable component method");
        this.sessionHandler = authProvider;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar's up button, which is handled like back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        // Permission names and grant results are paired as given and pushed to the subscribers of
        // ProgressModel.eventSubject.
        PermissionResult permissionResult = new PermissionResult(strArr, iArr);
        ProgressModel.Companion.getDefault();
        Intrinsics.checkNotNullParameter(permissionResult, "result");
        ProgressModel.eventSubject.onNext(permissionResult);
    }

    @Override
    public void onResume() {
        boolean redirected;
        super.onResume();
        // The check order matches BaseUserActivity.isAccessBlocked, minus the coach club rule; the
        // account error flag is read first but only used after the Facebook check.
        boolean isAccountError = BaseApplication.appPrefs.prefs.getBoolean("acount_error", false);
        if (!BaseApplication.appPrefs.hasNonNoneAuthType()) {
            redirectToCmaAccess("");
            redirected = true;
        } else {
            boolean facebookTokenMissing = false;
            if (BaseApplication.isFacebookLogin()) {
                AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
                facebookTokenMissing = (currentAccessToken == null ? null : currentAccessToken.getToken()) == null;
            }
            if (facebookTokenMissing) {
                String string = getString(R.string.logged_out_facebook_error_message);
                // Nothing here keeps or cancels this subscription; if logout fails, ErrorLogger
                // receives the error and no redirect happens.
                this.sessionHandler.logout().subscribe(ignored -> redirectToCmaAccess(string), new ErrorLogger());
                redirected = true;
            } else if (isAccountError) {
                String string = getString(R.string.logged_out_account_error_message);
                this.sessionHandler.logout().subscribe(ignored -> redirectToCmaAccess(string), new ErrorLogger());
                redirected = true;
            } else {
                redirected = false;
            }
        }
        if (redirected) {
            return;
        }
        if (!this.statusBarHidden) {
            Virtuagym.refreshActionBar(getSupportActionBar(), this);
            // Top padding equal to the status bar height keeps the toolbar content below the
            // status bar.
            this.toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }
}

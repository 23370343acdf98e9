/*
 * Base application module holding the Context that the system-service providers read. Every
 * service getter here returns null, so a subclass must override those it needs.
 * getApplicationSessionHandler and getApplicationCleaner record a breadcrumb and getErrorLogger
 * writes an error log before returning null; the rest return null silently.
 */
package app.di.module;

import app.auth.AuthProvider;

import android.content.Context;
import android.util.Log;

import app.core.util.NamedValue;
import auth.service.AuthService;
import app.account.data.CursorUtils;
import velrato.android.common.domain.club.repository.ClubRepository;
import velrato.android.common.domain.api.user.requester.UserRemoteSource;
import app.prefs.ClubWriter;
import app.sync3.DataSource;

public class AppModule {
    public Context context;

    public AppModule(Context mainComponent) {
        this.context = mainComponent;
    }

    public AuthService getMainComponent() {
        return null;
    }

    public AuthProvider getApplicationSessionHandler() {
        CursorUtils.logBreadcrumb("getApplicationSessionHandler() should be overridden");
        return null;
    }

    public UserRemoteSource getLocalizer() {
        return null;
    }

    public DataSource getApplicationCleaner() {
        CursorUtils.logBreadcrumb("getApplicationCleaner() should be overridden");
        return null;
    }

    public ClubRepository getCacheConfig() {
        return null;
    }

    public ClubWriter getSettings() {
        return null;
    }

    public NamedValue getErrorLogger() {
        Log.e(getClass().getSimpleName(), "Should be overridden");
        return null;
    }
}

/*
 * Result callback that ignores the Integer it gets and only logs a fixed breadcrumb.
 */
package app.di.module;

import app.account.data.CursorUtils;
import app.intent.ResultCallback;

public final class UnprovidedErrorHandler implements ResultCallback {
    @Override
    public void onResult(Integer integer) {
        CursorUtils.logBreadcrumb("No provides method in application's module for: IProNavigator");
    }
}

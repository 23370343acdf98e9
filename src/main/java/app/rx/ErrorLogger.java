package app.rx;

import app.account.data.CursorUtils;

/**
 * An error action that passes the throwable to {@link CursorUtils#logException}.
 */

public class ErrorLogger implements rx.functions.Action1<Throwable> {


    @Override
    public void call(Throwable throwable) {
        // Logs only; the error is not rethrown or shown to the user.
        CursorUtils.logException(throwable);
    }
}

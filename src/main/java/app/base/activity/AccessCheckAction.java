/*
 * Rx action that, on each value it receives, reruns the owning activity's access check, which may
 * log out and redirect.
 */
package app.base.activity;

import app.account.data.error.ApiException2;

public final class AccessCheckAction<T> implements rx.functions.Action1 {
    public final BaseUserActivity activity;

    @Override
    public void call(Object obj) {
        ApiException2 error = (ApiException2) obj;
        BaseUserActivity.checkAccess(this.activity);
    }

    public AccessCheckAction(BaseUserActivity baseUserActivity) {
        this.activity = baseUserActivity;
    }
}

package app.base.activity;

import app.account.data.error.ApiError;

/**
 * Ignores the error contents; any sync error triggers a fresh access check on the activity.
 */
public final class AccessCheckAction<T> implements d3.t.b {
    public final BaseUserActivity activity;

    @Override
    public void call(Object obj) {
        ApiError error = (ApiError) obj;
        BaseUserActivity.checkAccess(this.activity);
    }

    public AccessCheckAction(BaseUserActivity baseUserActivity) {
        this.activity = baseUserActivity;
    }
}

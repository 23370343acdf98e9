/*
 * Passes one permission result event to the caller's callback, then ends the requester's waiting
 * by clearing its subscriptions.
 */
package app.progress.model;

import rx.functions.Action1;

public class PermissionResultAction implements Action1 {
    public final Action1 callback;
    public final PermissionRequester requester;

    public PermissionResultAction(PermissionRequester permissionRequester, Action1 action1) {
        this.requester = permissionRequester;
        this.callback = action1;
    }

    @Override // d3.t.Action1
    public void call(Object obj) {
        PermissionResult permissionResult = (PermissionResult) obj;
        this.callback.call(permissionResult);
        // clear() unsubscribes every subscription the requester holds, so one emission ends all of
        // its pending waits, not only this one.
        this.requester.subscriptions.clear();
    }
}

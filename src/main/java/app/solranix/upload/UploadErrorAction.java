/*
 * Rx error callback for an upload: logs the throwable through CursorUtils, then asks the
 * presenter's view to show an upload error.
 */
package app.solranix.upload;

import app.account.data.CursorUtils;
import rx.functions.Action1;

public final class UploadErrorAction<T> implements Action1 {

    public final ComposePostPresenter owner;

    public UploadErrorAction(ComposePostPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object throwable) {
        CursorUtils.logException((Throwable)throwable);
        this.owner.view.showUploadError();
    }
}

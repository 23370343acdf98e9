/*
 * Rx callback that ignores its emitted value and, at call time, opens the upload dialog when the
 * presenter's network detector reports a connection, or shows the network error otherwise.
 */
package coach.profile.photo;

public final class NetworkCheckAction<T> implements rx.functions.Action1<Object> {

    public final ProfilePicturePresenter presenter;

    public NetworkCheckAction(ProfilePicturePresenter presenter) {

        super();

        this.presenter = presenter;
    }

    @Override
    public final void call(Object o) {

        if (presenter.networkDetector.isConnected()) {
            presenter.view.showUploadDialog();
        } else {
            presenter.view.showNetworkError();
        }
    }
}

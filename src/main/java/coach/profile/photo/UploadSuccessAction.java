/*
 * Success callback for the upload: progress is hidden either way, and a false result also shows
 * the error.
 */
package coach.profile.photo;

public final class UploadSuccessAction<T> implements rx.functions.Action1 {

    public final ProfilePicturePresenter presenter;

    public UploadSuccessAction(ProfilePicturePresenter presenter) {

        super();

        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {

        // Unboxing at the check below needs a non-null Boolean.
        Boolean isSuccess = (Boolean) o;

        presenter.view.hideProgress();

        if (!isSuccess) {
            presenter.view.showError();
        }
    }
}

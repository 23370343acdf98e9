/*
 * Error callback for the profile image upload: whatever the error, the view shows its generic
 * error.
 */
package coach.profile.photo;

public final class UploadErrorAction<T> implements rx.functions.Action1 {

    public final ProfilePicturePresenter presenter;

    public UploadErrorAction(ProfilePicturePresenter presenter) {

        super();

        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {

        presenter.view.showError();
    }
}

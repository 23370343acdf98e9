/*
 * On a failed stream, hides the loading indicator and shows the throwable's message in an error
 * dialog on the presenter's access view.
 */
package app.access.join;

public final class JoinErrorAction<T> implements rx.functions.Action1 {
    public final JoinClubPresenter presenter;

    @Override
    public void call(Object value) {
        Throwable it = (Throwable) value;
        this.presenter.getAccessView().dismissLoading();
        this.presenter.getAccessView().showErrorDialog(it.getMessage());
    }

    public JoinErrorAction(JoinClubPresenter presenter) {
        this.presenter = presenter;
    }
}

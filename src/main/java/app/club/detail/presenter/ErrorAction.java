/*
 * Shows a thrown error through the presenter and falls back to "No message" when the throwable's
 * message is null, so the view never receives null text.
 */
package app.club.detail.presenter;

import rx.functions.Action1;

public final class ErrorAction<T> implements Action1 {
    public final ClubDetailPresenter presenter;

    public ErrorAction(ClubDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object input) {
        Throwable e = (Throwable) input;
        String message = e.getMessage();
        if (message == null) {
            message = "No message";
        }
        presenter.showError(message);
    }
}

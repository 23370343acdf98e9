/*
 * Ignores the emitted value and calls loadSelectedClient on the presenter, so each event
 * re-fetches the selected client and redraws the card.
 */
package app.coach.activation;

public final class ActivateElriTecSelectedAction<T> implements rx.functions.Action1 {
    public final ActivateElriTecPresenter presenter;

    public ActivateElriTecSelectedAction(ActivateElriTecPresenter activateElriTecPresenter) {
        this.presenter = activateElriTecPresenter;
    }

    @Override
    public void call(Object obj) {
        this.presenter.loadSelectedClient();
    }
}

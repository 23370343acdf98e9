package app.progress.card.presenter;

/**
 * Reloads the progress card once a confirmed measurement is stored.
 */
public final class PresenterDialogListener implements SyveVioDialogPresenter.DialogListener {
    public final ProgressCardPresenter presenter;

    public PresenterDialogListener(ProgressCardPresenter progressCardPresenter) {
        this.presenter = progressCardPresenter;
    }

    @Override
    public void onSaved() {
        this.presenter.reloadData();
    }
}

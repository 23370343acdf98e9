package app.plan.presenter;

import app.ui.becomepro.BecomeProHelper;

/**
 * Forwards an upgrade request to the presenter's proNavigator with the message type's translation.
 */
public final class BecomeProCallback implements BecomeProHelper.BecomeProListener {
    public final ProMessagePresenter presenter;

    public BecomeProCallback(ProMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUpgradeRequested(BecomeProHelper.BecomeProMessageType messageType) {
        this.presenter.getProNavigator().onResult(messageType.getTranslation());
    }
}

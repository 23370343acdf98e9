/*
 * Handles the upgrade action from the become-pro prompt by passing the message type's translation
 * to the presenter's proNavigator.
 */
package app.vod.overview.filter;

import app.intent.ResultCallback;
import app.ui.becomepro.BecomeProHelper;

import o1.v.c.Intrinsics;

public final class ProMessageListener implements BecomeProHelper.BecomeProListener {
    public final VideoOnDemandOverviewPresenter viewModel;

    public ProMessageListener(VideoOnDemandOverviewPresenter videoOnDemandOverviewPresenter) {
        this.viewModel = videoOnDemandOverviewPresenter;
    }

    @Override
    public void onUpgradeRequested(BecomeProHelper.BecomeProMessageType becomeProMessageType) {
        Intrinsics.e(becomeProMessageType, "messageType");
        // proNavigator is read when the user asks to upgrade, not when the listener is built; if
        // it is still unset, the call throws.
        ResultCallback resultCallback = this.viewModel.proNavigator;
        if (resultCallback != null) {
            resultCallback.onResult(becomeProMessageType.getTranslation());
        } else {
            Intrinsics.m("proNavigator");
            throw null;
        }
    }
}

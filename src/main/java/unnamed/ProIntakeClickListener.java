/*
 * Click listener for ProIntakeActivity. Code 0 finishes the activity and goes home through
 * ProIntakeActivity.finishAndGoHome. Code 1 starts a subscription purchase. It takes the
 * presenter's freeTrialResult prices and picks SKU details from them. It then builds
 * BillingFlowParams for that SKU and passes them, with the presenter's BillingClient, to the
 * presenter's view. Several missing inputs in code 1 make the click end quietly rather than throw.
 */
package unnamed;

import android.view.View;

import app.pro.becomepro.interactor.ProIabInteractor.ProMembershipPrices;
import app.onboarding.pro.presenter.ProIntakePresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProIntakeActivity;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

public final class ProIntakeClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public ProIntakeClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            ProIntakeActivity.finishAndGoHome((ProIntakeActivity) this.owner);
        } else if (action == 1) {
            ProIntakePresenter proIntakePresenter = ((ProIntakeActivity) this.owner).presenter;
            if (proIntakePresenter != null) {
                // If freeTrialResult is null, for example before prices have loaded, the click
                // does nothing.
                ProMembershipPrices proMembershipPrices = proIntakePresenter.freeTrialResult;
                if (proMembershipPrices != null) {
                    // isProcessing decides which SKU is offered: true takes the trial SKU details,
                    // false the regular ones.
                    SkuDetails skuDetails = proIntakePresenter.isProcessing ? proMembershipPrices.getTrialSkuDetails() : proMembershipPrices.getSkuDetails();
                    // A missing BillingClient or missing SKU details also ends the click without
                    // an exception.
                    if (proIntakePresenter.purchase != null && skuDetails != null) {
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSku(skuDetails.getSku());
                        // "subs" is the Play Billing product type for subscriptions.
                        builder.setType("subs");
                        BillingFlowParams params = builder.build();
                        ProIntakePresenter.View intakeView = proIntakePresenter.view;
                        if (intakeView != null) {
                            BillingClient purchase = proIntakePresenter.purchase;
                            // The purchase field was checked non-null above; here it is read again
                            // before being handed to the view.
                            Intrinsics.checkNotNull(purchase);
                            Intrinsics.checkNotNullExpressionValue(params, "params");
                            intakeView.launchSubscriptionPurchaseFlow(purchase, params);
                            return;
                        }
                        // Only the view is treated as a required field here; if it is missing,
                        // this throws UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            // Other codes throw a NullPointerException.
            throw null;
        }
    }
}

/*
 * Click handlers for the pro pricing screen. Ids 0, 1 and 2 pick the quarterly, monthly or yearly
 * plan: each clears all plan buttons, highlights one, and stores that plan's billing details in
 * the presenter. Id 3 starts the subscription purchase for the plan last stored, and id 4 closes
 * the screen. The presenter's skuDetails field is the state these clicks share, so id 3 does
 * something only after a plan click has stored details.
 */
package unnamed;

import android.view.View;

import app.pro.becomepro.interactor.ProIabInteractor.ProMembershipPrices;
import app.pro.becomepro.presenter.BecomeProPresenter;
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProPricingClickListener implements View.OnClickListener {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  public final Object $this;

  public ProPricingClickListener(int id, Object self) {
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final void onClick(View view) {
    BecomeProPresenter presenter;
    switch (this.$id) {
      case 0:
        presenter = ((ProPricingActivity)this.$this).getPresenter();
        BecomeProPresenter.BecomeProView proView = presenter.view;
        if (proView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        // Deselect runs before select, so the chosen button's highlight is not cleared by the
        // reset.
        proView.deselectAllButtons();
        // The view is read again from the presenter and rechecked for initialisation before the
        // select call.
        proView = presenter.view;
        if (proView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        proView.selectQuarterButton();
        ProMembershipPrices prices = presenter.prices;
        // If prices have not loaded, the stored selection becomes null and a later purchase click
        // does nothing.
        presenter.skuDetails = prices != null ? prices.getQuarterly() : null;
        break;
      case 1:
        presenter = ((ProPricingActivity)this.$this).getPresenter();
        proView = presenter.view;
        if (proView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        proView.deselectAllButtons();
        proView = presenter.view;
        if (proView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        proView.selectMonthButton();
        prices = presenter.prices;
        presenter.skuDetails = prices != null ? prices.getMonthly() : null;
        break;
      case 2:
        presenter = ((ProPricingActivity)this.$this).getPresenter();
        proView = presenter.view;
        if (proView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        proView.deselectAllButtons();
        proView = presenter.view;
        if (proView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        proView.selectYearButton();
        prices = presenter.prices;
        presenter.skuDetails = prices != null ? prices.getYearly() : null;
        break;
      case 3:
        presenter = ((ProPricingActivity)this.$this).getPresenter();
        // A purchase needs a chosen plan, a billing client and billingReady set; if any one is
        // missing the click returns without feedback.
        com.android.billingclient.api.SkuDetails skuDetails = presenter.skuDetails;
        if (skuDetails != null) {
          com.android.billingclient.api.BillingClient billingActivity = presenter.billingActivity;
          if (billingActivity != null) {
            if (presenter.billingReady) {
              com.android.billingclient.api.BillingFlowParams.Builder builder = com.android.billingclient.api.BillingFlowParams.newBuilder();
              builder.setSku(skuDetails.getSku());
              // "subs" marks the purchase as a subscription in the Play Billing library.
              builder.setType("subs");
              com.android.billingclient.api.BillingFlowParams params = builder.build();
              proView = presenter.view;
              if (proView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
              }

              Intrinsics.checkNotNullExpressionValue(params, "params");
              // The view receives both the billing client and the built params to start the
              // purchase flow.
              proView.launchSubscriptionPurchaseFlow(billingActivity, params);
            }
          }

          return;
        }

        return;
      case 4:
        // Closing goes through the presenter's view, which must be attached, rather than through
        // the activity directly.
        proView = ((ProPricingActivity)this.$this).getPresenter().view;
        if (proView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        proView.finish();
        break;
      default:
        throw null;
    }

  }
}

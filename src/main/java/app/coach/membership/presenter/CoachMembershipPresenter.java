/*
 * Drives the coach membership purchase screen. It keeps two tiers: the one the coach owns
 * (currentMembership) and the one being viewed (selectedMembershipOption). It tells the
 * CoachMembershipView which tier to highlight and whether the action button is enabled, and it
 * passes Play Billing flow parameters to the view to launch. Picking a tier goes through
 * onMembershipSelected; startPurchase then builds the flow for the chosen SKU. currentMembership,
 * billingClient, isBillingReady and view must be set before these calls, and
 * PurchaseUpdateListener reads selectedMembershipOption, isYearly and the injected helpers when
 * the purchase result arrives.
 */
package app.coach.membership.presenter;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.billing.sku.SubscriptionSku;
import app.club.mapper.SubscriptionPlan;
import app.sync.worker.SyncTaskScheduler;
import coach.membership.interactor.CoachIabInteractor;
import coach.membership.interactor.CoachMembershipInteractor;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;

import rx.subscriptions.CompositeSubscription;

public final class CoachMembershipPresenter extends LifecycleScopeActivity {

  /**
   * The plan the coach holds; updateActionButton and startPurchase both dereference it, so it must
   * be set before either runs.
   */
  public SubscriptionPlan currentMembership;

  /**
   * Tier highlighted on screen; PurchaseUpdateListener stores this tier as the bought one, so it
   * has to still match the purchased SKU when the result comes back.
   */
  public SubscriptionPlan.Tier selectedMembershipOption;

  /**
   * startPurchase does nothing until this is true and billingClient is non-null.
   */
  public boolean isBillingReady;

  public BillingClient billingClient;

  public CoachIabInteractor coachIabInteractor;

  /**
   * Chooses the proration mode in startPurchase and, after a purchase, whether
   * PurchaseUpdateListener shows a confirmation or finishes the screen.
   */
  public boolean isYearly;

  public AnalyticsTracker analyticsInteractor;

  public CoachMembershipInteractor coachMembershipInteractor;

  public CoachMembershipView view;

  public SyncTaskScheduler syncWorkerManager;

  public CoachMembershipPresenter() {
  }

  public CompositeSubscription disposables = new CompositeSubscription();

  public interface CoachMembershipView {

    void showErrorLoadingPricesMessage();

    void hideLoader();

    void setPriceSilverMembership(String price);

    void setPriceGoldMembership(String price);

    void setPriceDiamondMembership(String price);

    void showCancelMembershipButton();

    void hideCancelMembershipButton();

    void showMessageMembershipBoughtOniOS();

    void setAmountOfClientsSilverMembership(int amount);

    void setAmountOfClientsGoldMembership(int amount);

    void setAmountOfClientsDiamondMembership(int amount);

    void enableActionButton();

    void disableActionButton();

    void showConfirmationMessage();

    void finish();

    void setActionButtonTextPaidMembership();

    void setActionButtonTextFreeMembership();

    void setDiamondMembershipScreenTitle();

    void setGoldMembershipScreenTitle();

    void setSilverMembershipScreenTitle();

    void setFreeMembershipScreenTitle();

    void showCancelMembershipDialog();

    void showTiers();

    void selectDiamondTier(boolean selected, boolean currentMember);

    void selectGoldTier(boolean selected, boolean currentMember);

    void selectSilverTier(boolean selected, boolean currentMember);

    void launchSubscriptionPurchaseFlow(BillingClient billingClient, BillingFlowParams params);
  }

  /**
   * Tapping the tier that is already selected does nothing. Otherwise the tier is highlighted
   * first and the button refreshed second, because updateActionButton compares against the new
   * selection.
   */
  public void onMembershipSelected(SubscriptionPlan.Tier membershipType) {
    if (membershipType != selectedMembershipOption) {
      selectTier(membershipType, true);
      updateActionButton();
    }
  }

  public void selectTier(SubscriptionPlan.Tier membershipType, boolean selected) {
    selectedMembershipOption = membershipType;
    // Compares with the tier read from preferences through the interactor, not with
    // currentMembership.
    boolean isCurrentTier = selectedMembershipOption == coachMembershipInteractor.getMembershipType();

    // FREE has no case here, so the selection is recorded but no tier is highlighted; a null tier
    // would throw on the switch.
    switch (selectedMembershipOption) {
      case SILVER:
        view.selectSilverTier(selected, isCurrentTier);
        break;
      case GOLD:
        view.selectGoldTier(selected, isCurrentTier);
        break;
      case DIAMOND:
        view.selectDiamondTier(selected, isCurrentTier);
    }
  }

  /**
   * Example: a coach owning GOLD who selects GOLD gets a disabled button; selecting DIAMOND
   * enables it.
   */
  public void updateActionButton() {
    if (selectedMembershipOption == currentMembership.getTier()) {

      view.disableActionButton();
    } else {
      view.enableActionButton();
    }
  }

  public void startPurchase(SubscriptionSku subscriptionType) {

    if (billingClient != null && isBillingReady) {
      // For iOS plans no flow is launched and nothing is shown from here.
      if (!currentMembership.isIosPlan()) {
        BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
        paramsBuilder.setSku(subscriptionType.getSku());
        // "subs" is the Play Billing subscription SKU type.
        paramsBuilder.setType("subs");
        // Upgrades and downgrades replace the current paid subscription.
        if (currentMembership.getTier() != SubscriptionPlan.Tier.FREE) {
          paramsBuilder.setOldSku(currentMembership.getTier().getAndroidTechnicalName());
          // When isYearly is set, proration mode 2 is passed, otherwise 3; FREE coaches send
          // neither an old SKU nor a mode.
          if (isYearly) {
            paramsBuilder.setReplaceSkusProrationMode(2);
          } else {
            paramsBuilder.setReplaceSkusProrationMode(3);
          }
        }
        BillingFlowParams params = paramsBuilder.build();

        // The view starts the flow, and the result arrives at PurchaseUpdateListener.
        view.launchSubscriptionPurchaseFlow(billingClient, params);
      }
    }
  }
}

/*
 * Handles the Play Billing result of a purchase started by CoachMembershipPresenter. On a
 * successful response that carries purchases, it sends the first purchase to the IAB interactor
 * and stores the presenter's selected tier in app preferences. It then queues a payment sync and
 * an analytics event, and either confirms the purchase or closes the screen. Error responses, and
 * responses with no purchases, are logged instead.
 */
package app.coach.membership.presenter;

import app.account.data.CursorUtils;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.EventParameters;
import app.base2.BaseApplication;
import app.club.mapper.SubscriptionPlan;
import app.sync.worker.SyncWorkType;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {

  public final CoachMembershipPresenter presenter;

  public PurchaseUpdateListener(CoachMembershipPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onPurchasesUpdated(int responseCode, List<Purchase> purchasesUsed) {
    // Cancelled purchases, an unavailable service and already owned items are ignored.
    if (responseCode == BillingClient.BillingResponse.USER_CANCELED
        || responseCode == BillingClient.BillingResponse.SERVICE_UNAVAILABLE
        || responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
      // Quiet exit: nothing is logged or stored and the screen stays as it is.
      return;
    }
    boolean isError = responseCode == BillingClient.BillingResponse.ERROR
        || responseCode == BillingClient.BillingResponse.BILLING_UNAVAILABLE
        || responseCode == BillingClient.BillingResponse.ITEM_UNAVAILABLE
        || responseCode == BillingClient.BillingResponse.DEVELOPER_ERROR;
    // Any code outside both lists, such as OK, counts as success only when purchases are present;
    // OK with a null or empty list falls into the logging branch.
    if (!isError && purchasesUsed != null && !purchasesUsed.isEmpty()) {
      // Only the first purchase is sent, stored and tracked.
      Purchase purchase = purchasesUsed.get(0);

      presenter.coachIabInteractor.sendPurchaseData(purchase);
      CursorUtils.logBreadcrumb("Purchase successful : " + purchase);

      // The stored tier comes from the presenter's selection, not from purchase.getSku().
      SubscriptionPlan.Tier membership = presenter.selectedMembershipOption;
      // CoachMembershipInteractor reads back the type and max-clients keys, so later membership
      // lookups see the new tier; each of the three writes is applied separately.
      BaseApplication.appPrefs.prefs.edit()
          .putString("primary_club.coach_app_membership_type", membership.getAndroidTechnicalName())
          .apply();
      BaseApplication.appPrefs.prefs.edit()
          .putString("primary_club.coach_app_membership_tier", membership.getSimpleName())
          .apply();
      BaseApplication.appPrefs.prefs.edit()
          .putInt("primary_club.coach_app_membership_max_clients", membership.getMaxClients())
          .apply();

      // Queued after the preferences are written, so the sync runs with the new tier already
      // stored.
      presenter.syncWorkerManager.enqueueSyncTask(SyncWorkType.IAB_PAYMENT_SYNC.getType());

      EventParameters params = new EventParameters();
      params.put(AnalyticsParameter.CONTENT_NAME, purchase.getSku());
      presenter.analyticsInteractor.trackActionWithParameters(
          AnalyticsEvent.ACTION_FREEMIUM_MEMBERSHIP_PURCHASED, params);

      // Yearly purchases show a confirmation, while other purchases close the screen straight
      // away.
      if (presenter.isYearly) {
        presenter.view.showConfirmationMessage();
      } else {
        presenter.view.finish();
      }
    } else {
      // Log debugging information to find where the billing went wrong.
      CursorUtils.logRedactedRequest("Response Code", String.valueOf(responseCode));
      if (purchasesUsed != null && !purchasesUsed.isEmpty()) {
        Purchase purchase = purchasesUsed.get(0);
        CursorUtils.logRedactedRequest("OriginalJson", purchase.getOriginalJson());
        CursorUtils.logRedactedRequest("Sku", purchase.getSku());
      }
      CursorUtils.logException(new Throwable("Billing Error!"));
    }
  }
}

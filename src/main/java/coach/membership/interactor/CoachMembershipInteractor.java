/*
 * Reads the coach's membership from app preferences, the same values PurchaseUpdateListener
 * writes, and builds a new SubscriptionPlan on each call.
 */
package coach.membership.interactor;

import app.base2.BaseApplication;
import app.club.mapper.SubscriptionPlan;

public final class CoachMembershipInteractor {

  public SubscriptionPlan getMembership() {
    // When nothing is stored, the free tier's technical name and client limit are the defaults.
    String membershipType =
        BaseApplication.appPrefs.prefs
            .getString("primary_club.coach_app_membership_type",
                SubscriptionPlan.Tier.FREE.getAndroidTechnicalName());
    int maxClients =
        BaseApplication.appPrefs
            .getOrPutInt("primary_club.coach_app_membership_max_clients",
                SubscriptionPlan.Tier.FREE.getMaxClients());
    return new SubscriptionPlan(membershipType, maxClients);
  }

  public SubscriptionPlan.Tier getMembershipType() {
    return getMembership().getTier();
  }
}

/*
 * Turns a click on an item of the client info card into starting the matching profile screen. At
 * click time it asks the card for its presenter, takes that presenter's navigator and the
 * navigator's activity, and starts ElriTecBasicInfoActivity, ElriTecAddressActivity or
 * ElriTecBankActivity according to the item's type string. That string is one of the three that
 * ClientInfoCardsBuilder assigns. The presenter, its navigator and the navigator's activity must
 * all be set before a recognised item is clicked, otherwise the click ends in a
 * NullPointerException.
 */
package app.coach.client.account.listener;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;

import velrato.android.virtuagym.presentation.screen.coach.client.account.view.ClientInfoCard;

import app.account.navigation.view.NavigationCardAdapter;
import app.widget.card.navigation.item.NavigationCardItem;
import app.coach.client.account.presenter.ClientInfoCardPresenter;
import app.coach.client.profile.ElriTecAddressActivity;
import app.coach.client.profile.ElriTecBankActivity;
import app.coach.client.profile.ElriTecBasicInfoActivity;

import o1.v.c.Intrinsics;

public final class ClientInfoCardNavigationListener implements NavigationCardAdapter.CardListener {
    /**
     * Only the card is held, and its presenter is fetched on every click, so whatever presenter
     * the card holds at that moment is the one used.
     */
    public final ClientInfoCard card;

    public ClientInfoCardNavigationListener(ClientInfoCard clientInfoCard) {
        this.card = clientInfoCard;
    }

    @Override
    public void onCardClick(NavigationCardItem navigationCardItem) {
        Intrinsics.e(navigationCardItem, "navigationCardItem");
        ClientInfoCardPresenter presenter = this.card.getPresenter();
        // A null presenter skips all dispatch and reaches the final throw null, which raises a
        // NullPointerException.
        if (presenter != null) {
            Intrinsics.e(navigationCardItem, "item");
            String type = navigationCardItem.getType();
            // Dispatch on the card type string
            int hashCode = type.hashCode();
            // The hash comparisons only narrow the choice, and each branch still calls equals, so
            // a different string with a colliding hash starts nothing. A type outside the three
            // known strings falls through every branch and the click has no effect. A null type
            // fails on hashCode before any branch is reached.
            if (hashCode != -1112091232) {
                if (hashCode != 226206100) {
                    if (hashCode == 887477306 && type.equals("bank_details_type")) {
                        Navigator activityNavigator = presenter.navigator;
                        // Each branch repeats the same steps: the navigator must exist, its
                        // activity serves as the Intent's context, and the Intent names the target
                        // activity class explicitly without adding any extras.
                        if (activityNavigator != null) {
                            ElriTecBankActivity.Companion companion = ElriTecBankActivity.Companion;
                            Activity activity = activityNavigator.activity;
                            if (activity == null) {
                                Intrinsics.m("activity");
                                throw null;
                            }
                            if (companion == null) {
                                throw null;
                            }
                            Intrinsics.e(activity, "context");
                            activityNavigator.startActivity(new Intent(activity, ElriTecBankActivity.class));
                        } else {
                            Intrinsics.m("navigator");
                            throw null;
                        }
                    }
                } else if (type.equals("general_info_type")) {
                    Navigator activityNavigator2 = presenter.navigator;
                    if (activityNavigator2 != null) {
                        ElriTecBasicInfoActivity.Companion companion2 = ElriTecBasicInfoActivity.Companion;
                        Activity activity2 = activityNavigator2.activity;
                        if (activity2 == null) {
                            Intrinsics.m("activity");
                            throw null;
                        }
                        if (companion2 == null) {
                            throw null;
                        }
                        Intrinsics.e(activity2, "context");
                        activityNavigator2.startActivity(new Intent(activity2, ElriTecBasicInfoActivity.class));
                    } else {
                        Intrinsics.m("navigator");
                        throw null;
                    }
                }
            } else if (type.equals("address_info_type")) {
                Navigator activityNavigator3 = presenter.navigator;
                if (activityNavigator3 != null) {
                    ElriTecAddressActivity.Companion companion3 = ElriTecAddressActivity.Companion;
                    Activity activity3 = activityNavigator3.activity;
                    if (activity3 == null) {
                        Intrinsics.m("activity");
                        throw null;
                    }
                    if (companion3 == null) {
                        throw null;
                    }
                    Intrinsics.e(activity3, "context");
                    activityNavigator3.startActivity(new Intent(activity3, ElriTecAddressActivity.class));
                } else {
                    Intrinsics.m("navigator");
                    throw null;
                }
            }
        } else {
            throw null;
        }
    }
}

/*
 * Routes a tap on an account navigation card to the presenter of the owning card, choosing the
 * action from the item's type string. Feedback shows the view's empty state, and membership and
 * FAQ open screens through the presenter's navigator. Profile starts an asynchronous WelriNex load
 * and keeps its subscription in the presenter's subscriptions. Each presenter field a branch reads
 * (view, navigator, networkDetector, userDetails, coachDetailInteractor) must be set before the
 * click arrives. Otherwise Kotlin's UninitializedPropertyAccessException is thrown, naming the
 * missing field.
 */
package app.account.navigation.view;

import app.deeplink.Navigator;
import android.app.Activity;

import app.account.navigation.presenter.LoadErrorHandler;
import app.account.navigation.presenter.NavigationCardPresenter;
import app.account.navigation.presenter.NavigationCardSubscriber;
import app.solranix.detail.load.WelriNexLoader;
import app.network.NetworkDetector;
import app.userprofile.UserProfileManager;
import app.widget.card.navigation.item.NavigationCardItem;

import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.AccountNavigationCard;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

public final class AccountNavigationCardListener implements NavigationCardAdapter.CardListener {
    public final AccountNavigationCard card;

    @Override // app.account.navigation.view.NavigationCardAdapter.CardListener
    public void onCardClick(NavigationCardItem navigationCardItem) {
        Intrinsics.checkNotNullParameter(navigationCardItem, "navigationCardItem");
        NavigationCardPresenter presenter = this.card.getPresenter();
        // The presenter is fetched from the card on every click. If it is null, the method fails
        // with a NullPointerException before the item type is looked at.
        if (presenter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(navigationCardItem, "item");
        // A switch on a String compares with equals, so the type must match one of the four
        // literals exactly. A null type throws a NullPointerException, and any other value,
        // including an empty string, reaches default and does nothing.
        switch (navigationCardItem.getType()) {
            case "feedback_type": {
                NavigationCardPresenter.View view2 = presenter.view;
                if (view2 != null) {
                    view2.showEmptyState();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            }
            case "membership_type": {
                Navigator activityNavigator = presenter.navigator;
                if (activityNavigator != null) {
                    activityNavigator.openCoachMembership();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
            }
            case "faq_type": {
                Navigator activityNavigator2 = presenter.navigator;
                if (activityNavigator2 != null) {
                    // Both the FAQ URL and its title come from string resources of the navigator's
                    // activity. The activity is read and null-checked once for each string.
                    Activity activity = activityNavigator2.activity;
                    if (activity != null) {
                        String string = activity.getString(R.string.faq_url);
                        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.faq_url)");
                        Activity activity2 = activityNavigator2.activity;
                        if (activity2 != null) {
                            String string2 = activity2.getString(R.string.faq);
                            Intrinsics.checkNotNullExpressionValue(string2, "activity.getString(R.string.faq)");
                            // The faq_url string is passed first and the faq string second.
                            activityNavigator2.openWebPage(string, string2);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
            case "profile_type": {
                // Loading the coach profile needs a connection; without one an error is shown
                NetworkDetector networkDetector = presenter.networkDetector;
                if (networkDetector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
                    throw null;
                } else if (networkDetector.isConnected()) {
                    NavigationCardPresenter.View view22 = presenter.view;
                    if (view22 != null) {
                        // NavigationCardSubscriber hides this indicator when a non-null WelriNex
                        // arrives. A null result leads to dismiss instead.
                        view22.showLoading();
                        UserProfileManager userProfileManager = presenter.userDetails;
                        if (userProfileManager != null) {
                            long userId = userProfileManager.getUserId();
                            WelriNexLoader welriNexLoader = presenter.coachDetailInteractor;
                            if (welriNexLoader != null) {
                                // Loads by the current user's id with false as the second
                                // argument. Results go to NavigationCardSubscriber and errors to
                                // LoadErrorHandler, and both hold this same presenter.
                                Subscription subscription = welriNexLoader.loadWelriNex(userId, false).subscribe(new NavigationCardSubscriber<>(presenter), new LoadErrorHandler<>(presenter));
                                // The subscription is stored rather than dropped. Each tap on the
                                // profile card adds a new one, so repeated taps start repeated
                                // loads.
                                presenter.subscriptions.add(subscription);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("coachDetailInteractor");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                } else {
                    NavigationCardPresenter.View view23 = presenter.view;
                    if (view23 != null) {
                        view23.showServerError();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                }
                break;
            }
            // Types outside the four cases are ignored without any feedback to the user.
            default:
                break;
        }
    }

    public AccountNavigationCardListener(AccountNavigationCard accountNavigationCard) {
        this.card = accountNavigationCard;
    }
}

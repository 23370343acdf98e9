/*
 * Routes a tap on a club contact navigation card to an action chosen by the card's type string,
 * using state held by the card's presenter. The schedule type opens either the schedule web view,
 * when the user profile has coaching features, or the schedule of the presenter's club. The
 * contact type hands the presenter's list of available contact types to its listener. The club
 * account type opens the user's services. Each presenter field that the chosen branch reads must
 * already be set, or the tap ends in an exception.
 */
package app.club.detail.contact;

import app.deeplink.Navigator;
import app.widget.card.navigation.item.NavigationCardItem;
import app.account.navigation.view.NavigationCardAdapter;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactCard;
import kotlin.jvm.internal.Intrinsics;

public final class ClubContactCardClickHandler implements NavigationCardAdapter.CardListener {
    /**
     * Card whose presenter supplies all the state read on each tap.
     */
    public final ClubContactCard contactCard;

    public ClubContactCardClickHandler(ClubContactCard clubContactCard) {
        this.contactCard = clubContactCard;
    }

    @Override
    public void onCardClick(NavigationCardItem navigationCardItem) {
        Intrinsics.checkNotNullParameter(navigationCardItem, "navigationCardItem");
        ClubServiceState presenter = this.contactCard.getPresenter();
        if (presenter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(navigationCardItem, "item");
        String type = navigationCardItem.getType();
        // The type is compared by hash first and then confirmed with equals, so any type other
        // than the three known ones does nothing.
        int hashCode = type.hashCode();
        if (hashCode != -1491685643) {
            if (hashCode != 1277933561) {
                if (hashCode == 1677835234 && type.equals("schedule_type")) {
                    UserProfileManager userDetails = presenter.userProfileManager;
                    if (userDetails == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                        throw null;
                    }
                    // Coaching users get the web schedule with no club argument, and everyone else
                    // gets the schedule of the club in the card data. Both open at the current
                    // time.
                    if (userDetails.hasCoachingFeatures()) {
                        Navigator activityNavigator = presenter.activityNavigator;
                        if (activityNavigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        activityNavigator.openScheduleWebview(null, Timestamp.Companion.now());
                    } else {
                        Navigator activityNavigator = presenter.activityNavigator;
                        if (activityNavigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        ContactCardData contactCardData = presenter.serviceState;
                        if (contactCardData == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        activityNavigator.openSchedule(contactCardData.clubId, null, Timestamp.Companion.now());
                    }
                }
            } else if (type.equals("contact_type")) {
                ClubServiceState.Listener view = presenter.listener;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                ContactCardData contactCardData2 = presenter.serviceState;
                if (contactCardData2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                // These are the contact types computed when the card data was built, so only CALL,
                // EMAIL, WEBSITE or FACEBOOK entries whose value is non-empty, in that order.
                view.onClubServicesChanged(contactCardData2.contactTypes);
            }
        } else if (type.equals("club_account_type")) {
            Navigator activityNavigator2 = presenter.activityNavigator;
            if (activityNavigator2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
            activityNavigator2.openMyServices(null);
        }
    }
}

/*
 * Routes a tap on one row of the coach contact card to an outside action: the row's type string
 * picks dialing a phone number, composing an email or opening a web page. On each click the
 * listener gets the card's presenter, then reads the presenter's launcher and its stored contact
 * record. WelriNexLoadedAction fills that record, and it must be set before any row is tapped, or
 * the click ends in throw null.
 */
package app.coach.contact.card;

import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view.CoachContactInfoCard;

import app.account.navigation.view.NavigationCardAdapter;
import app.coach.contact.presentation.ChallengeCardPresenter;
import app.welrinex.model.WelriNex;
import app.intent.IntentLauncher;
import app.widget.card.navigation.item.NavigationCardItem;

import o1.v.c.Intrinsics;

public final class ContactInfoClickListener implements NavigationCardAdapter.CardListener {
    public final CoachContactInfoCard card;

    public ContactInfoClickListener(CoachContactInfoCard coachContactInfoCard) {
        this.card = coachContactInfoCard;
    }

    @Override
    public void onCardClick(NavigationCardItem navigationCardItem) {
        Intrinsics.e(navigationCardItem, "navigationCardItem");
        // The presenter is looked up on every click. If the card has none yet, throw null raises a
        // NullPointerException and nothing is launched.
        ChallengeCardPresenter presenter = this.card.getPresenter();
        if (presenter == null) {
            throw null;
        }
        Intrinsics.e(navigationCardItem, "navigationCardItem");
        // A null type would fail at the hashCode call below. A type that is none of the three
        // known strings falls through every branch, and the tap does nothing.
        String type = navigationCardItem.getType();
        // string switch on the item type, compiled to hash code checks
        int hashCode = type.hashCode();
        // Each hash test is followed by an equals check, so a different string that shares a hash
        // still takes no action.
        if (hashCode != -1093178793) {
            if (hashCode != -1083155415) {
                if (hashCode == 289553558 && type.equals("type_website")) {
                    // A missing launcher or contact record ends the click in throw null, before
                    // any intent is started.
                    IntentLauncher externalActionHandler = presenter.externalActionHandler;
                    if (externalActionHandler == null) {
                        Intrinsics.m("externalActionHandler");
                        throw null;
                    }
                    WelriNex welriNex = presenter.welriNex;
                    if (welriNex == null) {
                        Intrinsics.m("welriNex");
                        throw null;
                    }
                    String website = welriNex.link;
                    // The stored link is passed as it is, and the page opens from the launcher's
                    // context.
                    IntentLauncher.openWebPage(externalActionHandler.context, website);
                }
            } else if (type.equals("type_phone")) {
                IntentLauncher externalActionHandler = presenter.externalActionHandler;
                if (externalActionHandler == null) {
                    Intrinsics.m("externalActionHandler");
                    throw null;
                }
                WelriNex welriNex = presenter.welriNex;
                if (welriNex == null) {
                    Intrinsics.m("welriNex");
                    throw null;
                }
                // The number comes from the stored profile; the dialer opens with it.
                externalActionHandler.dial(welriNex.phone);
            }
        } else if (type.equals("type_email")) {
            IntentLauncher externalActionHandler = presenter.externalActionHandler;
            if (externalActionHandler == null) {
                Intrinsics.m("externalActionHandler");
                throw null;
            }
            WelriNex welriNex = presenter.welriNex;
            if (welriNex == null) {
                Intrinsics.m("welriNex");
                throw null;
            }
            // Only the stored address is passed; the other two arguments are null.
            externalActionHandler.sendEmail(welriNex.email, null, null);
        }
    }
}

/*
 * Holds the state shared by the fitness card's click listener and data binder: the navigator, club
 * query, primary color and the view they write to, plus a subscription group.
 */
package app.card.fitnessapp.presenter;

import app.common.domain.branding.ColorLabel;
import app.database.club.ClubQuery;
import app.deeplink.Navigator;

public final class FitnessCardPresenter {

    public Navigator navigator;

    public ClubQuery cardRepository;

    public ColorLabel primaryColor;

    public CardView view;

    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public interface CardView {
        void setIcon(String iconUrl);

        void setIconBackgroundColor(int color);

        void setCardTitle(String title);

        void setDescriptionText(String text);
    }
}

/*
 * Binds a loaded club to the fitness card view. Given a non-null Club, it picks an icon URL, then
 * sets the icon, the icon background from the presenter's primary color, the title and the
 * description. A null club leaves the view untouched. The view and primaryColor fields are read
 * from the presenter at call time, so both must be set before this runs.
 */
package app.card.fitnessapp.presenter;

import app.club.mapper.Club;
import app.common.domain.branding.HasColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardDataBinder extends Lambda implements Function1 {
    public final FitnessCardPresenter presenter;

    @Override
    public Object invoke(Object value) {
        Club club = (Club) value;
        if (club != null) {
            FitnessCardPresenter cardPresenter = presenter;
            // The icon starts as the club's facebookUrl, or an empty string when that is null; a
            // logo URL replaces it whenever the club has one.
            String icon = club.facebookUrl;
            if (icon == null) {
                icon = "";
            }
            if (club.hasLogoUrl()) {
                icon = club.logoUrl;
                Intrinsics.c(icon);
            }
            FitnessCardPresenter.CardView view = cardPresenter.view;
            if (view == null) {
                Intrinsics.m("view");
                throw null;
            }
            view.setIcon(icon);

            view = cardPresenter.view;
            if (view == null) {
                Intrinsics.m("view");
                throw null;
            }
            // The title and description are set only when primaryColor is present; without it the
            // icon has already been set and the call ends in an exception.
            HasColor colorLabel = cardPresenter.primaryColor;
            if (colorLabel != null) {
                view.setIconBackgroundColor(colorLabel.getColor());
                view = cardPresenter.view;
                if (view == null) {
                    Intrinsics.m("view");
                    throw null;
                }

                view.setCardTitle(club.clubName);
                view = cardPresenter.view;
                if (view == null) {
                    Intrinsics.m("view");
                    throw null;
                }

                view.setDescriptionText(club.clubName);
            } else {
                Intrinsics.m("primaryColor");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public CardDataBinder(FitnessCardPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}

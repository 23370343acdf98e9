/*
 * Renders a loaded club, or the lack of one, into the club card of the Me screen. A non-null Club
 * fills the icon, icon background colour, name and today's opening hours on the presenter's view,
 * in that order; a null Club hides the card. Every view access repeats the unset-view check, so a
 * presenter without a view throws UninitializedPropertyAccessException.
 */
package g.a.b.a.a.f.d.b.club;

import app.common.domain.branding.HasColor;
import velrato.android.common.domain.club.hours.ClubOpeningHours;
import app.club.mapper.Club;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClubLoadAction extends Lambda<kotlin.Unit> implements Function1<Club, Unit> {
    public final ClubPresenter presenter;

    public ClubLoadAction(ClubPresenter clubPresenter) {
        super(1);
        this.presenter = clubPresenter;
    }

    @Override
    public Unit invoke(Club club) {
        Club club2 = club;
        if (club2 != null) {
            this.presenter.getClass();
            // The icon string starts as facebookUrl, or an empty string when that is null, and is
            // replaced by logoUrl only when hasLogoUrl() is true. For example, a club with no logo
            // and no facebookUrl gets setIcon("").
            String str = club2.facebookUrl;
            if (str == null) {
                str = "";
            }
            if (club2.hasLogoUrl()) {
                str = club2.logoUrl;
                Intrinsics.checkNotNull(str);
            }
            ClubPresenter.ClubView iconView = this.presenter.view;
            if (iconView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            iconView.setIcon(str);
            ClubPresenter.ClubView clubView = this.presenter.view;
            if (clubView != null) {
                // The background colour comes from the injected colorLabel, not from the club.
                HasColor primaryColor = this.presenter.colorLabel;
                if (primaryColor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorLabel");
                    throw null;
                }
                clubView.setIconBackgroundColor(primaryColor.getColor());
                ClubPresenter.ClubView clubView2 = this.presenter.view;
                if (clubView2 != null) {
                    clubView2.setName(club2.clubName);
                    ClubPresenter.ClubView clubView3 = this.presenter.view;
                    if (clubView3 != null) {
                        // Today's hours are derived from the club's opening periods and must not
                        // be null.
                        String openingHours = new ClubOpeningHours(club2.openingPeriods).getTodayOpeningHours();
                        Intrinsics.checkNotNullExpressionValue(openingHours, "ClubOpeningPeriodHandler\u2026urs).openingHoursForToday");
                        clubView3.showOpeningHours(openingHours);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            // Null means there is no club to show, so the whole card is hidden.
            ClubPresenter.ClubView clubView4 = this.presenter.view;
            if (clubView4 != null) {
                clubView4.hide();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}

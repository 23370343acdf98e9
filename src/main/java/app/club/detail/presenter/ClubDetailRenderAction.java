/*
 * Renders a mapped club detail item into the presenter's view and records it as the presenter's
 * current club; a null item does nothing. It shows the header and contact info and enables the
 * join button from the item's visible flag and two account checks. Opening hours, location and
 * services are each shown or hidden depending on whether they are present. The join button is then
 * shown or hidden by club membership, and a screen view is tracked.
 */
package app.club.detail.presenter;

import app.analytics.AnalyticsScreen;
import app.club.detail.ClubDetailItem;
import app.club.detail.hours.ClubOpeningHours;
import app.club.detail.map.ClubLocation;
import app.club.detail.services.ClubServiceList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a mapped club detail item in the view.
 */
public final class ClubDetailRenderAction extends Lambda<kotlin.Unit> implements Function1<ClubDetailItem, Unit> {
    public final ClubDetailPresenter presenter;

    public ClubDetailRenderAction(ClubDetailPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(ClubDetailItem clubDetailItem) {
        if (clubDetailItem != null) {
            // Stored first so that later callbacks, such as SwitchClubFunction and the club-added
            // tracking, can read this item.
            presenter.clubDetail = clubDetailItem;
            presenter.view.showHeader(clubDetailItem.contact);
            presenter.view.showClubInfo(clubDetailItem.contact);

            // Enabled only when visible is true and neither hasCoachingFeatures nor
            // isAppleTestAccount is true; for example, visible true combined with coaching
            // features gives false.
            boolean join = clubDetailItem.visible && !presenter.userDetails.hasCoachingFeatures() && !presenter.userDetails.isAppleTestAccount();
            presenter.view.setJoinButtonEnabled(join);

            ClubOpeningHours openingHours = clubDetailItem.openingHours;
            if (openingHours != null) {
                presenter.view.showOpeningHoursSection();
                presenter.view.showOpeningHours(openingHours);
            } else {
                presenter.view.hideOpeningHours();
            }

            ClubLocation clubLocation = clubDetailItem.location;
            if (clubLocation != null) {
                presenter.view.showLocationSection();
                presenter.view.showLocation(clubLocation);
            } else {
                presenter.view.hideLocation();
            }

            ClubServiceList clubServices = clubDetailItem.services;
            if (clubServices != null) {
                presenter.view.showServicesSection();
                presenter.view.showServices(clubServices);
            } else {
                presenter.view.hideServices();
            }


            if (presenter.userDetails.isMemberOfClub(clubDetailItem.clubId)) {
                presenter.view.showJoinButton();
            } else {
                presenter.view.hideJoinButton();
            }

            ClubDetailItem clubDetail = presenter.clubDetail;
            if (clubDetail != null) {
                // When isPrideRelMode is true, the screen is tracked under the club finder name
                // with the club's name and ID; otherwise the plain club detail screen is tracked
                // with no parameters.
                if(presenter.view.isPrideRelMode()) {
                    presenter.analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.CLUB_FINDER_CLUB_DETAIL, presenter.createAnalyticsParams(clubDetail));
                }
                else {
                    presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CLUB_DETAIL);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

package app.club.detail.presenter;

import app.club.detail.ClubDetailItem;
import app.club.mapper.Club;
import app.measure.quantity.UserProfile;
import rx.functions.Func1;

import java.util.List;

/**
 * Map a club model to a club detail model
 */
public final class ClubDetailMapFunction<T, R> implements Func1 {
    public final ClubDetailPresenter presenter;

    public ClubDetailMapFunction(ClubDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object in) {
        Club club = (Club) in;
        ClubDetailItem clubDetailItem = null;
        // A null club passes through as null, and the render step ignores it.
        if (club != null) {
            clubDetailItem = presenter.clubDetailItemMapper.mapToClubDetailItem(club);
            UserProfile profile = presenter.clubDetailItemMapper.profileMapper.loadCurrentProfile();
            List<Integer> clubIds = profile.clubIds;
            // Decides whether the call to action for adding the club may be shown
            clubDetailItem.visible = presenter.clubDetailItemMapper.clubFeatures.isClubPickerEnabled() || clubIds.size() > 1;
        }
        return clubDetailItem;
    }
}

/*
 * Holds the club card's injected collaborators, its view and a subscription bag; ClubLoadAction
 * and ClubClickAction read these public fields directly. ClubView lists the display operations
 * available, including showing or hiding the club switcher and toggling card clickability.
 */
package g.a.b.a.a.f.d.b.club;

import app.deeplink.Navigator;
import app.userprofile.UserProfileManager;
import app.common.domain.branding.ColorLabel;
import app.database.club.ClubQuery;
import app.club.mapper.ClubFeatureFlags;
import rx.subscriptions.CompositeSubscription;

public final class ClubPresenter {
    public Navigator navigator;
    public ClubQuery clubRepository;
    public UserProfileManager userDetails;
    public ClubFeatureFlags clubFeatures;
    public ColorLabel colorLabel;
    public ClubView view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public interface ClubView {
        void setIconBackgroundColor(int i);
        void setName(String str);
        void showOpeningHours(String str);
        void showClubSwitcher();
        void hideClubSwitcher();
        void disableCardClickability();
        void enableCardClickability();
        void setIcon(String str);
        void hide();
    }
}

/*
 * Decides what a tap on a video card does. A pro video tapped by a user without pro access shows
 * the become-pro prompt; every other tap opens the video's detail screen through the presenter's
 * navigator. The presenter's userDetails, becomeProController and navigator must already be set
 * wherever they are reached.
 */
package app.vod.overview.adapter;

import velrato.android.features.vod.presentation.screen.overview.view.VideoOnDemandOverviewActivity;

import app.ui.becomepro.BecomeProHelper;
import app.userprofile.UserProfileManager;
import app.vod.navigation.VodDetailNavigator;
import app.vod.options.VodItem;
import app.vod.overview.filter.ProMessageListener;
import app.vod.overview.filter.VideoOnDemandOverviewPresenter;

import o1.v.c.Intrinsics;

public final class VodItemClickRelay implements VodItemViewHolder.OnItemClickListener {
    public final VideoOnDemandOverviewActivity activity;

    public VodItemClickRelay(VideoOnDemandOverviewActivity videoOnDemandOverviewActivity) {
        this.activity = videoOnDemandOverviewActivity;
    }

    @Override
    public void onItemClick(VodItem vodItem) {
        Intrinsics.e(vodItem, "item");
        VideoOnDemandOverviewPresenter presenter = this.activity.getPresenter();
        Intrinsics.e(vodItem, "item");
        // Non-pro items skip the profile lookup, so userDetails is only needed for pro items.
        if (vodItem.isPro) {
            UserProfileManager userDetails = presenter.userDetails;
            if (userDetails == null) {
                Intrinsics.m("userDetails");
                throw null;
            } else if (!userDetails.isProUser()) {
                BecomeProHelper becomeProHelper = presenter.becomeProController;
                if (becomeProHelper != null) {
                    // ProMessageListener sends an upgrade request from the prompt back through the
                    // same presenter; returning here keeps the detail screen from opening.
                    becomeProHelper.showBecomePro(BecomeProHelper.BecomeProMessageType.VIDEO_ON_DEMAND, new ProMessageListener(presenter));
                    return;
                } else {
                    Intrinsics.m("becomeProController");
                    throw null;
                }
            }
        }
        // Reached by non-pro items, and by pro items when the user has pro access; only the
        // numeric id is passed on.
        VodDetailNavigator vodDetailNavigator = presenter.navigator;
        if (vodDetailNavigator != null) {
            vodDetailNavigator.openVideoDetail(vodItem.id);
        } else {
            Intrinsics.m("navigator");
            throw null;
        }
    }
}

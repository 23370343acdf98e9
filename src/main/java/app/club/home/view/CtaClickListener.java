/*
 * Handles a tap on a banner's call-to-action: it logs a banner click with the banner's title and
 * row id, then picks one action from the banner's url. The url is compared in order against the
 * inside-banner marker and the navigator marker from BannerTable; if neither matches, the banner's
 * imageUrl is opened as a link when it is non-empty, and nothing more happens otherwise. Every
 * presenter field it reads must already be set, because each null check ends in an
 * UninitializedPropertyAccessException rather than a skip.
 */
package app.club.home.view;

import app.deeplink.Navigator;
import android.text.TextUtils;
import android.view.View;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.cache.trace.BannerTable;
import app.club.home.presenter.HomePresenter;
import app.home.tiles.Banner;
import kotlin.jvm.internal.Intrinsics;

public final class CtaClickListener implements View.OnClickListener {
    /**
     * The fragment whose presenter field is read on every click, so whatever presenter it holds at
     * click time is used.
     */
    public final ClubBannerFragment host;

    public CtaClickListener(ClubBannerFragment clubBannerFragment) {
        this.host = clubBannerFragment;
    }

    @Override
    public final void onClick(View view) {
        // When the presenter is unset, no analytics event is sent and the click throws
        // UninitializedPropertyAccessException from the final else branch.
        HomePresenter presenter = this.host.presenter;
        if (presenter != null) {
            EventParameters eventParameters = new EventParameters();
            AnalyticsParameter analyticsParameter = AnalyticsParameter.CONTENT_NAME;
            // item is read again before each use, and each read has its own throwing null check; a
            // null item fails before any analytics is sent.
            Banner banner = presenter.item;
            if (banner != null) {
                eventParameters.put(analyticsParameter, banner.title);
                AnalyticsParameter analyticsParameter2 = AnalyticsParameter.CONTENT_ID;
                Banner banner2 = presenter.item;
                if (banner2 != null) {
                    // rowId is sent as its decimal string, so 42 becomes "42".
                    eventParameters.put(analyticsParameter2, String.valueOf(banner2.rowId));
                    AnalyticsTracker analyticsTracker = presenter.analyticsInteractor;
                    if (analyticsTracker != null) {
                        // The click is tracked before any navigation, so it is logged even when a
                        // later url branch throws.
                        analyticsTracker.trackActionWithParameters(AnalyticsEvent.ACTION_CHS_BANNER_CLICK, eventParameters);
                        Banner banner3 = presenter.item;
                        if (banner3 != null) {
                            BannerTable.Companion.getClass();
                            // Intrinsics.areEqual is null-safe, so a null url matches neither
                            // marker and falls through to the imageUrl check.
                            if (Intrinsics.areEqual(BannerTable.INSIDE_BANNER_LINK, banner3.url)) {
                                HomePresenter.HomeView homeView = presenter.view;
                                if (homeView != null) {
                                    homeView.openInsideBanner();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("view");
                                    throw null;
                                }
                            } else {
                                Banner banner4 = presenter.item;
                                if (banner4 != null) {
                                    BannerTable.Companion.getClass();
                                    if (Intrinsics.areEqual(BannerTable.NAVIGATOR_LINK, banner4.url)) {
                                        Navigator activityNavigator = presenter.navigator;
                                        if (activityNavigator != null) {
                                            // The navigator marker hands null to the navigator's
                                            // onResult instead of opening any address.
                                            activityNavigator.onResult(null);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                                            throw null;
                                        }
                                    } else {
                                        Banner banner5 = presenter.item;
                                        if (banner5 != null) {
                                            // TextUtils.isEmpty treats null and "" alike; either
                                            // leaves the click with only its analytics event.
                                            if (!TextUtils.isEmpty(banner5.imageUrl)) {
                                                HomePresenter.HomeView homeView2 = presenter.view;
                                                if (homeView2 != null) {
                                                    Banner banner6 = presenter.item;
                                                    if (banner6 != null) {
                                                        // The link opened here is the banner's imageUrl, not
                                                        // its url.
                                                        homeView2.openLink(banner6.imageUrl);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("item");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("view");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("item");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("item");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}

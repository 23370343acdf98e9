package app.club.home.view;

import android.net.Uri;
import android.text.TextUtils;
import app.analytics.AnalyticsEvent2;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.club.home.presenter.ClubChsPresenter;
import app.deeplink.ActivityNavigator;
import app.deeplink.DeepLinkHandler;
import app.home.tiles.ChsTileItem;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Routes a tile tap to the webshop, an external partner, an in-app page, a browser or a deep link,
 * in that order of checks.
 */
public final class TileClickListener implements HomeTileDelegate.OnTileClickListener {
    public final CustomHomeFragment host;

    public TileClickListener(CustomHomeFragment customHomeFragment) {
        host = customHomeFragment;
    }

    @Override
    public void onTileClick(ChsTileItem item) {
        Intrinsics.e(item, "item");
        ClubChsPresenter presenter = host.presenter;
        if (presenter != null) {
            Intrinsics.e(item, "item");
            EventParameters eventParameters = new EventParameters(null, 1, null);
            eventParameters.put(AnalyticsParameter.CONTENT_NAME, item.text);
            // The tile's caption is the target link; subtitle only affects in-app routing.
            eventParameters.put(AnalyticsParameter.TARGET_LINK, item.caption);
            AnalyticsTracker analyticsTracker = presenter.analyticsInteractor;
            if (analyticsTracker != null) {
                analyticsTracker.trackActionWithParameters(AnalyticsEvent2.ACTION_CHS_TILE_CLICK, eventParameters);
                String link = item.caption;
                String subtitle = item.subtitle;
                // The substring tests are case sensitive; a link must start with "http" to count
                // as own-site or partner.
                boolean isWebshopLink = StringsKt.d(link, "/webshop", false, 2);
                boolean startsWithHttp = StringsKt.G(link, "http", false, 2);
                boolean isOwnSiteLink = startsWithHttp && StringsKt.d(link, "clubplatform.example", false, 2);
                boolean startsWithHttp2 = StringsKt.G(link, "http", false, 2);
                boolean isMindvibeLink = startsWithHttp2 && StringsKt.d(link, "mindvibe.net", false, 2);
                if (isWebshopLink && isOwnSiteLink) {
                    // Splitting on "/webshop" guarantees at least two parts here because the link
                    // contains it.
                    List parts = StringsKt.B(link, new String[]{"/webshop"}, false, 0, 6);
                    StringBuilder webshopPathBuilder = new StringBuilder("/webshop");
                    webshopPathBuilder.append((String) parts.get(1));
                    String webshopPath = webshopPathBuilder.toString();
                    AnalyticsTracker analyticsTracker2 = presenter.analyticsInteractor;
                    if (analyticsTracker2 != null) {
                        analyticsTracker2.trackWebPage(webshopPath);
                        ClubChsPresenter.ChsView chsView = presenter.view;
                        if (chsView != null) {
                            chsView.showBanner(webshopPath, true);
                            return;
                        }
                        Intrinsics.m("view");
                        throw null;
                    }
                    Intrinsics.m("analyticsInteractor");
                    throw null;
                } else if (isMindvibeLink) {
                    ActivityNavigator activityNavigator = presenter.navigator;
                    if (activityNavigator != null) {
                        activityNavigator.openExternalOrWebPage(link, "Mindvibe");
                    } else {
                        Intrinsics.m("navigator");
                        throw null;
                    }
                } else if (!TextUtils.isEmpty(subtitle) || isOwnSiteLink) {
                    ActivityNavigator activityNavigator2 = presenter.navigator;
                    if (activityNavigator2 != null) {
                        activityNavigator2.openLinkInApp(link, item.text);
                    } else {
                        Intrinsics.m("navigator");
                        throw null;
                    }
                } else if (StringsKt.G(link, "http", false, 2)) {
                    // Query parameters decide whether the link leaves the app or opens in a custom tab.
                    Uri uri = Uri.parse(link);
                    Intrinsics.b(uri, "Uri.parse(this)");
                    String openOutsideApp = uri.getQueryParameter("open_outside_app");
                    Uri uri2 = Uri.parse(link);
                    Intrinsics.b(uri2, "Uri.parse(this)");
                    String openChromeTab = uri2.getQueryParameter("open_chrome_tab");
                    if (Intrinsics.areEqual(openOutsideApp, "1") || Intrinsics.areEqual(openOutsideApp, "true") || StringsKt.G(link, "http://", false, 2)) {
                        ClubChsPresenter.ChsView chsView2 = presenter.view;
                        if (chsView2 != null) {
                            chsView2.showBanner(link, false);
                            return;
                        }
                        Intrinsics.m("view");
                        throw null;
                    } else if (Intrinsics.areEqual(openChromeTab, "1") || Intrinsics.areEqual(openChromeTab, "true")) {
                        ClubChsPresenter.ChsView chsView3 = presenter.view;
                        if (chsView3 != null) {
                            chsView3.showError(link);
                            return;
                        }
                        Intrinsics.m("view");
                        throw null;
                    } else {
                        ActivityNavigator activityNavigator3 = presenter.navigator;
                        if (activityNavigator3 != null) {
                            activityNavigator3.openWebPage(link, item.text);
                        } else {
                            Intrinsics.m("navigator");
                            throw null;
                        }
                    }
                } else {
                    DeepLinkHandler deepLinkHandler = presenter.deeplinkHandler;
                    if (deepLinkHandler != null) {
                        deepLinkHandler.handleDeepLink(Uri.parse(link));
                    } else {
                        Intrinsics.m("deeplinkHandler");
                        throw null;
                    }
                }
            } else {
                Intrinsics.m("analyticsInteractor");
                throw null;
            }
        } else {
            Intrinsics.m("presenter");
            throw null;
        }
    }
}

/*
 * Handles a tap on a home tile: it records a tile-click analytics event with the tile's text and
 * link, then routes the link held in the item's caption. Routes are tried in a fixed order:
 * webshop links on the club platform host, links to a second fixed host, links with a subtitle or
 * on the platform host, other http links steered by query parameters, and everything else as a
 * deep link. Only the first matching route runs, and every presenter dependency that route needs
 * must be set or the call throws.
 */
package app.club.home.view;

import app.deeplink.Navigator;
import android.net.Uri;
import android.text.TextUtils;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.club.home.presenter.ClubChsPresenter;
import app.deeplink.DeepLinkHandler;
import app.home.tiles.ChsTileItem;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TileClickListener implements HomeTileDelegate.OnTileClickListener {
    public final CustomHomeFragment host;

    public TileClickListener(CustomHomeFragment customHomeFragment) {
        host = customHomeFragment;
    }

    @Override
    public void onTileClick(ChsTileItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ClubChsPresenter presenter = host.presenter;
        if (presenter != null) {
            Intrinsics.checkNotNullParameter(item, "item");
            EventParameters eventParameters = new EventParameters();
            eventParameters.put(AnalyticsParameter.CONTENT_NAME, item.text);
            eventParameters.put(AnalyticsParameter.TARGET_LINK, item.caption);
            AnalyticsTracker analyticsTracker = presenter.analyticsInteractor;
            if (analyticsTracker != null) {
                analyticsTracker.trackActionWithParameters(AnalyticsEvent.ACTION_CHS_TILE_CLICK, eventParameters);
                String link = item.caption;
                String subtitle = item.subtitle;
                boolean isWebshopLink = StringsKt.contains(link, "/webshop", false);
                boolean startsWithHttp = StringsKt.startsWith(link, "http", false);
                // Both host flags require an http prefix, so a host name without a scheme matches
                // neither.
                boolean isOwnSiteLink = startsWithHttp && StringsKt.contains(link, "clubplatform.example", false);
                boolean startsWithHttp2 = StringsKt.startsWith(link, "http", false);
                boolean isMindvibeLink = startsWithHttp2 && StringsKt.contains(link, "mindvibe.net", false);
                if (isWebshopLink && isOwnSiteLink) {
                    List parts = StringsKt.split(link, new String[]{"/webshop"}, false, 0);
                    StringBuilder webshopPathBuilder = new StringBuilder("/webshop");
                    webshopPathBuilder.append((String) parts.get(1));
                    String webshopPath = webshopPathBuilder.toString();
                    AnalyticsTracker analyticsTracker2 = presenter.analyticsInteractor;
                    if (analyticsTracker2 != null) {
                        // The webshop path is logged as a web page view before showBanner is
                        // called with true; other http links reach showBanner with false.
                        analyticsTracker2.trackWebPage(webshopPath);
                        ClubChsPresenter.ChsView chsView = presenter.view;
                        if (chsView != null) {
                            chsView.showBanner(webshopPath, true);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
                    throw null;
                } else if (isMindvibeLink) {
                    Navigator activityNavigator = presenter.navigator;
                    if (activityNavigator != null) {
                        activityNavigator.openExternalUrl(link, "Mindvibe");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navigator");
                        throw null;
                    }
                } else if (!TextUtils.isEmpty(subtitle) || isOwnSiteLink) {
                    Navigator activityNavigator2 = presenter.navigator;
                    if (activityNavigator2 != null) {
                        activityNavigator2.openWebPage(link, item.text);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navigator");
                        throw null;
                    }
                } else if (StringsKt.startsWith(link, "http", false)) {
                    // Query parameters decide whether the link leaves the app or opens in a custom tab.
                    Uri uri = Uri.parse(link);
                    Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(this)");
                    String openOutsideApp = uri.getQueryParameter("open_outside_app");
                    Uri uri2 = Uri.parse(link);
                    Intrinsics.checkExpressionValueIsNotNull(uri2, "Uri.parse(this)");
                    String openChromeTab = uri2.getQueryParameter("open_chrome_tab");
                    if (Intrinsics.areEqual(openOutsideApp, "1") || Intrinsics.areEqual(openOutsideApp, "true") || StringsKt.startsWith(link, "http://", false)) {
                        ClubChsPresenter.ChsView chsView2 = presenter.view;
                        if (chsView2 != null) {
                            chsView2.showBanner(link, false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    } else if (Intrinsics.areEqual(openChromeTab, "1") || Intrinsics.areEqual(openChromeTab, "true")) {
                        ClubChsPresenter.ChsView chsView3 = presenter.view;
                        if (chsView3 != null) {
                            chsView3.showError(link);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    } else {
                        // With neither flag set, the https link opens as an in-app web page titled
                        // with the tile text.
                        Navigator activityNavigator3 = presenter.navigator;
                        if (activityNavigator3 != null) {
                            activityNavigator3.openWebPage(link, item.text);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                    }
                } else {
                    // Links without an http prefix and with an empty subtitle reach the deep link
                    // handler as a parsed Uri.
                    DeepLinkHandler deepLinkHandler = presenter.deeplinkHandler;
                    if (deepLinkHandler != null) {
                        deepLinkHandler.handleDeepLink(Uri.parse(link));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("deeplinkHandler");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}

/*
 * Sets up the club home screen by choosing its background styling and loading a list of tiles and
 * banners into a ChsView. bindClubHome branches on the custom-homescreen flag. When the flag is
 * on, the background color, image and overlay come from app preferences, and club tiles are
 * queried from ClubTileTable and zipped with banners. Otherwise the club settings color and a
 * bundled drawable are used, and only banners are loaded and mapped. The view must be assigned
 * before bindClubHome or trackScreen runs, and results reach it through ItemsLoadedHandler or
 * FeatureColumnsHandler.
 */
package app.club.home.presenter

import app.common.util.CommonUtilsKt
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.base2.BaseApplication
import app.club.mapper.ClubFeatureFlags
import app.core.list.ListItem
import app.core.presenter.BasePresenter
import app.userprofile.UserProfileManager as UserDetails
import app.core.view.ViewUtils
import app.database.operation.BuiltQueryOperation
import app.database.query.CursorListMapper
import app.database.query.SqlBuilder
import app.database.table.ClubTileTable
import app.deeplink.Navigator as ActivityNavigator
import app.deeplink.DeepLinkHandler
import app.home.tiles.ClubChsInteractor
import app.home.tiles.ClubTilesMapper
import app.home.tiles.TileFactory
import app.home.tiles.TileListCombiner
import app.measure.quantity.ProfileMapper
import app.sync4.SyncBus
import rx.Single
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject

class ClubChsPresenter : BasePresenter() {

    @Inject
    lateinit var navigator: ActivityNavigator

    @Inject
    lateinit var deeplinkHandler: DeepLinkHandler

    @Inject
    lateinit var tracker: SyncBus

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var defaultChsInteractor: TileFactory

    @Inject
    lateinit var clubChsInteractor: ClubChsInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatureFlags

    @Inject
    lateinit var clubTracker: ProfileMapper

    @Inject
    lateinit var analyticsInteractor: AnalyticsTracker

    /**
     * Must be set before bindClubHome or trackScreen, because reading an unset lateinit property
     * throws.
     */
    lateinit var view: ChsView

    /**
     * Collects every Rx subscription started by bindClubHome, so they can be unsubscribed
     * together.
     */
    var subscriptions = rx.subscriptions.CompositeSubscription()

    /**
     * Each call starts a new load and adds another subscription, rather than replacing an earlier
     * one.
     */
    fun bindClubHome() {
        if (clubFeatures.isCustomHomescreenEnabled()) {
            // The stored color is read without a leading '#', which is prepended here before
            // parsing.
            val backgroundColor = "#${BaseApplication.appPrefs.prefs.getString(PREFERENCE_CLUB_CHS_BACKGROUND_COLOR, "")}"
            view.setBackgroundColor(ViewUtils.parseColor(backgroundColor, clubChsInteractor.primaryColor.color))
            val hasBackgroundImage = BaseApplication.appPrefs.prefs.getBoolean(PREFERENCE_CLUB_CHS_USE_BACKGROUND_IMAGE, false)
            if (hasBackgroundImage) {
                val backgroundImage = BaseApplication.appPrefs.prefs.getString(PREFERENCE_CLUB_CHS_BACKGROUND_IMAGE, "")
                view.setBackgroundImage(backgroundImage)

                val backgroundOverlayColor = ViewUtils.parseColor("#${BaseApplication.appPrefs.prefs.getString(PREFERENCE_CLUB_CHS_BACKGROUND_OVERLAY_COLOR, "")}", 0)
                // When no opacity is stored, Float.NaN is what reaches setBackgroundOverlay.
                val backgroundOverlayOpacity: Float = BaseApplication.appPrefs.prefs.getFloat(PREFERENCE_CLUB_CHS_BACKGROUND_OVERLAY_OPACITY, Float.NaN);
                view.setBackgroundOverlay(backgroundOverlayColor, backgroundOverlayOpacity)
            } else {
                view.clearBackgroundImage()
                view.hideBackgroundOverlay()
            }
            val tileRepository = clubChsInteractor.tileRepository
            // Tiles of the user's club; the audience column allows 1 (pro) or 2 (non-pro) depending on the user
            val where = "  WHERE ${ClubTileTable.CLUB_ID} = ${tileRepository.userDetails.clubId}" +
                    " AND ${ClubTileTable.VISIBLE} = 1" +
                    " AND ${ClubTileTable.DELETED} = 0" +
                    " AND " +
                    (if (tileRepository.userDetails.isProUser()) {
                        "(${ClubTileTable.AUDIENCE} = 0 OR ${ClubTileTable.AUDIENCE} = 1)"
                    } else {
                        "(${ClubTileTable.AUDIENCE} = 0 OR ${ClubTileTable.AUDIENCE} = 2)"
                    }) +
                    " AND ${ClubTileTable.TILE_TYPE} IS NOT NULL"
            val queryBuilder = CommonUtilsKt.createDefaultBuilder()
            queryBuilder.appendColumns("FROM", ClubTileTable.TABLE)
            queryBuilder.parts.add(where)
            // The clauses are added in SQL order, FROM, then the WHERE string, then ORDER BY, so
            // the tiles arrive sorted by ascending position; audience 0 is accepted for every
            // user.
            queryBuilder.appendColumns("ORDER BY", "${ClubTileTable.POSITION} ASC")
            val query = queryBuilder.build()
            val tiles = BuiltQueryOperation(query).asSingle().map(CursorListMapper(tileRepository.mapper))
            // zip emits only after both the tile query and the banners succeed, and an error from
            // either one fails the combined Single.
            val single = Single.zip(tiles, clubChsInteractor.bannerInteractor.getBanners(), TileListCombiner<Any, Any, Any>(clubChsInteractor))
            // The result is delivered to ItemsLoadedHandler, and the subscription is kept for
            // later cleanup.
            subscriptions.add(ViewUtils.subscribe(ViewUtils.applySchedulers(single as Single<List<ListItem>>), ItemsLoadedHandler(this)))
        } else {
            // Without the custom homescreen, the club settings color serves as both background and
            // overlay, with the overlay at 0.8 alpha.
            view.setBackgroundColor(defaultChsInteractor.clubSettings.color)
            view.setBackgroundResource(R.drawable.chs_default_background)
            val overlayColor: Int = defaultChsInteractor.clubSettings.color
            val alpha = 0.8f
            view.setBackgroundOverlay(overlayColor, alpha)
            // Only banners are loaded on this path; ClubTilesMapper turns them into list items for
            // FeatureColumnsHandler.
            val single = defaultChsInteractor.bannerLoader.getBanners()
                    .map(ClubTilesMapper<Any, Any>(defaultChsInteractor))

            subscriptions.add(ViewUtils.subscribe(ViewUtils.applySchedulers(single as Single<List<ListItem>>), FeatureColumnsHandler(this)))
        }
    }

    /**
     * Records HOME_CHS only while the view reports itself visible.
     */
    override fun trackScreen() {
        if (view.isVisible()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.HOME_CHS)
        }
    }

    interface ChsView {

        fun setBackgroundColor(color: Int)

        fun setBackgroundImage(url: String)

        fun setBackgroundResource(resource: Int)

        fun setBackgroundOverlay(color: Int, opacity: Float)

        fun hideBackgroundOverlay()

        fun clearBackgroundImage()

        fun setTextColor(color: Int)

        fun showTiles(chsList: List<ListItem>)

        fun isVisible(): Boolean

        fun showError(message: String)

        fun showEmptyState()

        fun showBanner(url: String, hasBackgroundImage: Boolean)

        fun hideProgress()
    }

    companion object {
        /** The view of a presenter, for the Java handlers that are given the presenter. */
        @JvmStatic
        fun getView(presenter: ClubChsPresenter): ChsView = presenter.view

        /**
         * These are preference keys read by bindClubHome; the color values under them are stored
         * without '#'.
         */
        const val PREFERENCE_CLUB_CHS_BACKGROUND_COLOR = "primary_club.homescreen_background_color"
        const val PREFERENCE_CLUB_CHS_USE_BACKGROUND_IMAGE = "primary_club.use_background_image"
        const val PREFERENCE_CLUB_CHS_BACKGROUND_IMAGE = "primary_club.background_image"
        const val PREFERENCE_CLUB_CHS_BACKGROUND_OVERLAY_COLOR = "primary_club.background_overlay_color"
        const val PREFERENCE_CLUB_CHS_BACKGROUND_OVERLAY_OPACITY = "primary_club.background_overlay_opacity"
    }
}

/*
 * Builds one navigation card for a home tab: the constructor inflates the layout into itself,
 * pulls the accent color and analytics tracker from the view component, fills icon and title from
 * the tab, then wires the card click. A boolean resource picks the icon style, and the alternative
 * icon is tinted with the accent color. setViewHeight lets the parent size the card afterwards,
 * and trackItemClick reports a click with the tab's title and target screen.
 */
package app.navigation

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.common.domain.branding.ColorItem
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.home.tabs.HomeTab
import app.navigation2.NavigationCardsView
import app.res.ViewIds
import velrato.android.virtuagym.pro.pft.R

class NavigationItemView : ConstraintLayout {

    lateinit var item: HomeTab
    lateinit var listener: NavigationCardsView.Listener
    lateinit var accentColor: ColorItem
    lateinit var analyticsInteractor: AnalyticsTracker

    constructor(context: Context, item: HomeTab, listener: NavigationCardsView.Listener) : super(context) {
        this.item = item
        this.listener = listener

        // Inflation must come first, since every findViewById below looks up children of this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.navigation_item_view, this, true)

        // This lookup must precede the icon branch, which needs accentColor.
        val component = ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent
        accentColor = component.appComponent.provideAccentColor()
        analyticsInteractor = component.provideCoachPreferences()

        if (this::item.isInitialized) {
            if (resources.getBoolean(R.bool.feature_enable_alternative_icon_style)) {
                (findViewById<View>(ViewIds.navigation_icon) as ImageView).setImageResource(item.iconAlternativeId)
                (findViewById<View>(ViewIds.navigation_icon) as ImageView).setColorFilter(accentColor.getColor(), PorterDuff.Mode.SRC_ATOP)
            } else {
                (findViewById<View>(ViewIds.navigation_icon) as ImageView).setImageResource(item.iconId)
            }
            // Posting defers IconRunnable to a later UI-thread pass instead of running it during
            // construction.
            findViewById<View>(ViewIds.navigation_icon)?.post(IconRunnable(this))
        }

        if (this::item.isInitialized) {
            (findViewById<View>(ViewIds.navigation_title) as TextView).setText(item.titleId)
        }

        findViewById<View>(ViewIds.card).setOnClickListener(CardClickListener(this))
    }

    /**
     * Set the height of the card.
     * @param height Height to set for the card.
     */
    fun setViewHeight(height: Int) {
        val params = findViewById<View>(ViewIds.card).layoutParams as ConstraintLayout.LayoutParams
        params.height = height
        // Reassigning the params, not just mutating them, makes the view request a new layout so
        // the height takes effect.
        findViewById<View>(ViewIds.card).layoutParams = params
    }

    companion object {
        @JvmStatic
        fun trackItemClick(view: NavigationItemView) {
            val analyticsParams = EventParameters()
            analyticsParams.put(AnalyticsParameter.CONTENT_NAME, view.resources.getString(view.item.titleId))
            analyticsParams.put(AnalyticsParameter.TARGET_SCREEN, view.item.analyticsScreen.screenName)
            view.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_FAB_NAVIGATION_ITEM_CLICKED, analyticsParams)
        }
    }

}

/*
 * Shows a square tile with a search icon, a fixed title and a dashed outline, and passes taps to
 * OpenAllGroupsClickListener. createViewHolder sizes each tile from the parent's measured width.
 * The holder pulls the accent color and navigator from a view component once, when it is built.
 * bindViewHolder then restyles the tile on every bind, using that stored color for the outline.
 */
package app.community.groups.adapter.card

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.domain.branding.ColorItem
import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.inflate
import app.deeplink.Navigator as ActivityNavigator
import app.di.component.WelriNexHeaderComponent
import app.res.ViewIds
import app.workout.relays.WorkoutRelays
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.pro.pft.R

/**
 * Delegate for the "explore group card" item
 */
class ExploreItemDelegate : ListItemDelegate {
    /**
     * Looks up its dependencies a single time per inflated view, so recycled holders reuse them
     * across binds.
     */
    inner class ExploreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField var navigator: ActivityNavigator
        var accentColor: ColorItem

        init {
            val welriNexHeaderComponent = ComponentFactory.createViewComponent(view) as WelriNexHeaderComponent
            val levelFilterRelay = WorkoutRelays.levelFilterRelay

            accentColor = welriNexHeaderComponent.appComponent.provideAccentColor()
            navigator = welriNexHeaderComponent.provideCoachDetailsPresenter()
        }

    }

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = viewGroup.inflate(R.layout.view_holder_action_explore_item)
        val aspectRatio = 0.425f
        // The side is 42.5% of the parent width. A 1000 px parent gives 425 × 425 px tiles. If the
        // parent has not been measured yet, measuredWidth is 0 and the tile gets zero size.
        val itemSize = (viewGroup.measuredWidth * aspectRatio).toInt()
        view.layoutParams.width = itemSize
        view.layoutParams.height = itemSize
        return ExploreViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ExploreViewHolder
        val itemView = viewHolder.itemView

        // The cast assumes the card sits in a ConstraintLayout and throws otherwise. The 1:1 ratio
        // keeps the card itself square inside the tile.
        val card = itemView.findViewById<CardView>(ViewIds.card)
        (card.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"

        itemView.findViewById<BrandAwareImageView>(ViewIds.card_icon).setImageResource(R.drawable.ic_search_24dp)
        itemView.findViewById<BrandAwareTextView>(ViewIds.card_text).apply {
            text = itemView.resources.getString(R.string.group_card_item_more_title)
        }

        // A new drawable is built on each bind so that holders never share one mutable background.
        val strokeDrawable = GradientDrawable()

        itemView.resources.apply {
            // Width is truncated to whole pixels. The dash width and gap turn the accent-colored
            // stroke into a dashed outline.
            strokeDrawable.setStroke(getDimension(R.dimen.empty_state_stroke_width).toInt(), viewHolder.accentColor.color, getDimension(R.dimen.empty_state_dash_width), getDimension(R.dimen.empty_state_dash_gap))
            strokeDrawable.cornerRadius = getDimension(R.dimen.items_corner_radius)
        }

        itemView.findViewById<View>(ViewIds.stroke_view).background = strokeDrawable

        // Replaces any earlier listener, so a recycled holder keeps only one click handler.
        viewHolder.itemView.setOnClickListener(OpenAllGroupsClickListener(viewHolder))
    }
}

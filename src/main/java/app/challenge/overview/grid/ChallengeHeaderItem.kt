/*
 * Header row of view type 1 whose stable id counts down from Long.MAX_VALUE.
 */
package app.challenge.overview.grid

import app.core.list.ListItem

class ChallengeHeaderItem(private val sortKey: Int = 0, val title: String) : ListItem {
    override fun getItemId() = Long.MAX_VALUE - sortKey

    override fun getViewType() = 1

}

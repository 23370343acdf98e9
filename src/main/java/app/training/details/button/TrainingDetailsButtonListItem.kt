/*
 * A list row holding a button's label string resource and a mutable action mode, with a fixed id
 * and view type.
 */
package app.training.details.button

import androidx.annotation.StringRes
import app.core.list.ListItem
import app.player.model.PlayerItem

data class TrainingDetailsButtonListItem(
    @JvmField @StringRes val buttonStringResId: Int,
    @JvmField var actionMode: PlayerItem.ActionMode2 = PlayerItem.ActionMode2.DEFAULT,
) : ListItem {

    override fun getItemId() = 0L
    override fun getViewType() = 5
}

/*
 * Drives diary row updates with a DefaultItemAnimator that skips add animations. When an item
 * changes with a payload, recordPreLayoutInformation wraps the first payload in a DiaryChangeInfo.
 * animateChange then reads that action, calls the matching callback on the new holder and runs the
 * default change animation. The first payload of such a change must be a ChangeAction.
 */
package activity.diary.day.list

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.activity.list.holder.DiaryChangeInfo
import ui.listener.ActionListener

/**
 * Custom Animator for the Diary items.
 */
internal class DiaryItemAnimator : DefaultItemAnimator() {
    /**
     * Add is reported finished at once, and returning false means no animation is pending, so new
     * rows appear without fading in.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        dispatchAddFinished(holder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo
    ): Boolean {
        // Only the infos built in recordPreLayoutInformation carry an action; every other info
        // goes straight to the default animation.
        if (preInfo is DiaryChangeInfo) {
            when (preInfo.action) {
                DiaryChangeInfo.ChangeAction.REFRESH_COMPLETED -> (newHolder as? ActionListener)?.onAction()
                // REVEAL_DELETE and REVEAL_FINISHED both lead to onCleared.
                DiaryChangeInfo.ChangeAction.REVEAL_DELETE -> (newHolder as? RowActions)?.onCleared()
                DiaryChangeInfo.ChangeAction.REVEAL_FINISHED -> (newHolder as? RowActions)?.onCleared()
                DiaryChangeInfo.ChangeAction.REVEAL_DELETE_UNDO -> (newHolder as? RowActions)?.onRefresh()
                else -> {}
            }
        }
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: List<Any>
    ): ItemHolderInfo {
        // Only an exact FLAG_CHANGED with at least one payload is wrapped; any payload after the
        // first is ignored.
        if (changeFlags == FLAG_CHANGED && payloads.isNotEmpty()) {
            val payload = payloads[0] as DiaryChangeInfo.ChangeAction
            // setFrom records the holder's current bounds, as the default pre-layout info would.
            return DiaryChangeInfo(payload).also { it.setFrom(viewHolder) }
        }
        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
    }
}

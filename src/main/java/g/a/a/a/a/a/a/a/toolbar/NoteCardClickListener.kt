package g.a.a.a.a.a.a.a.toolbar

import android.view.View

/**
 * Selects the personal note (card index 0) or the workout note (card index 1) in the presenter.
 */
class NoteCardClickListener(private val cardIndex: Int, private val activity: PlayerNotesActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (cardIndex) {
            0 -> {
                activity.presenter.selectTab(0 + 1)
            }
            1 -> {
                activity.presenter.selectTab(1 + 1)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

}

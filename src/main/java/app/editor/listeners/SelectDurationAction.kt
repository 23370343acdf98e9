/*
 * Waits the view's delay, then marks DURATION as the focused field and posts
 * CardioHoursSelectRunnable to the hours input, which runs it on the UI thread.
 */
package app.editor.listeners

import androidx.appcompat.widget.AppCompatEditText
import app.activity.editor.presenter.StrengthEditorPresenter
import app.res.ViewIds
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView
import kotlinx.coroutines.delay

suspend fun selectDuration(view: CardioEditorView) {
    delay(view.getDelayMillis())

    view.setFocusedField(StrengthEditorPresenter.EditorField.DURATION)
    view.findViewById<AppCompatEditText>(ViewIds.hours_text).post(CardioHoursSelectRunnable(view))
}

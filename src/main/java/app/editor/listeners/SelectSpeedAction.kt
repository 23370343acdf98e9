/*
 * Waits the view's delay, then marks SPEED as the focused field and posts
 * CardioSpeedSelectRunnable to the speed input, which runs it on the UI thread.
 */
package app.editor.listeners

import androidx.appcompat.widget.AppCompatEditText
import app.activity.editor.presenter.StrengthEditorPresenter
import app.res.ViewIds
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView
import kotlinx.coroutines.delay

suspend fun selectSpeed(view: CardioEditorView) {
    delay(view.getDelayMillis())

    view.setFocusedField(StrengthEditorPresenter.EditorField.SPEED)
    view.findViewById<AppCompatEditText>(ViewIds.speed_input_text).post(CardioSpeedSelectRunnable(view))
}

/*
 * Waits the view's delay, then marks DISTANCE as the focused field and posts
 * CardioDistanceSelectRunnable to the distance input. Cancelling during the wait skips both steps.
 */
package app.editor.listeners

import androidx.appcompat.widget.AppCompatEditText
import app.activity.editor.presenter.StrengthEditorPresenter
import app.res.ViewIds
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView
import kotlinx.coroutines.delay

suspend fun selectDistance(view: CardioEditorView) {
    delay(view.getDelayMillis())

    view.setFocusedField(StrengthEditorPresenter.EditorField.DISTANCE)
    view.findViewById<AppCompatEditText>(ViewIds.distance_input_text)
        .post(CardioDistanceSelectRunnable(view))
}

/*
 * Saves edited activity data through the repository and, only after that call completes, reloads
 * the player items.
 */
package activity.player.presenter.coroutine

import activity.editable.ActivityEditableData
import app.core.view.await
import kotlinx.coroutines.CoroutineScope

internal suspend fun ActivityPlayerPresenter.saveEditableData(
  scope: CoroutineScope,
  editableData: ActivityEditableData
) {
  playerRepository.updateExistingActivity(editableData).await()
  loadPlayerItems()
}

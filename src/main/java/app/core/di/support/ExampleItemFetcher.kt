/*
 * Builds a sample PlayerItem that previews list-item display density. It loads an ActivityInfo2
 * through the manager's activityFactory, overwrites its activity with three weighted rep sets and
 * a localized note, and wraps it in editable data. It then copies the definition's fields into the
 * item. The manager's userDetails, resourceRetriever and activityFactory must be assigned before
 * fetch runs.
 */
package app.core.di.support

import activity.calories.ActivityInfo2
import activity.editable.ActivityEditableData
import activity.editable.FlowConfig
import activity.weight.ExerciseUnit
import activity.weight.WeightedActivity
import app.player.model.PlayerItem
import app.core.view.ViewUtils
import app.core.view.await
import app.res.R
import app.units.Timestamp
import app.units.Weight
import app.units.WeightUnit

class ExampleItemFetcher(private val manager: DisplayDensityManager) {

    suspend fun fetch(): PlayerItem {
        // Set up the example list item
        val dbFactory = manager.activityFactory
        // The cast throws ClassCastException if loadDay yields something other than an
        // ActivityInfo2.
        val activityInfo = dbFactory.loadDay(190, Timestamp.now()).await() as ActivityInfo2

        val example2 = activityInfo
        val config = FlowConfig(false, 0, true, false, false, false, false, null)
        // The !! throws if the loaded info carries no activity.
        val info = example2.activity!!
        val userDetails = manager.userDetails
        // The 20 kg sample load is converted so the sets show in the user's weight unit.
        val weight = userDetails.convertToUserWeightUnit(Weight(20.0f, WeightUnit.KG))
        info.setType = ExerciseUnit.REPS
        info.sets = (
            listOf(
                WeightedActivity(12, weight, ExerciseUnit.REPS, 30),
                WeightedActivity(10, weight, ExerciseUnit.REPS, 30),
                WeightedActivity(8, weight, ExerciseUnit.REPS, 30)
            )
        )
        info.personalNote = manager.resourceRetriever.getString(R.string.display_density_example_note)
        // Flags the edited activity after all its fields are set and before
        // ActivityEditableData.create wraps it.
        info.markModified()
        val definition = example2.definition
        val infoFactory = ActivityEditableData.DefinitionInfo
        val info2 = infoFactory.fromDefinition(definition)
        val editableInfoFactory = ActivityEditableData
        val info3 = editableInfoFactory.create(config, info, info2)

        val remoteId = definition.remoteId
        val thumbId = definition.thumbId
        val resourceId = R.drawable.ic_activity_default
        val name = definition.name
        val str = definition.equipment
        val isProOnly = definition.isProOnly
        val typeId = definition.type.id
        val usesWeights = definition.usesWeights
        val hasDistance = definition.hasDistance
        // Read at build time, so the example uses the saved density or, if none is saved, the
        // coaching-based fallback.
        val density = manager.getDisplayDensity()
        val playerItem = PlayerItem(0L, remoteId, thumbId, resourceId, name, str, false, null, false, false,
            isProOnly, typeId,
            usesWeights, hasDistance, info, 0L, 0L, 0L, info3, density
        )
        return playerItem
    }
}

/*
 * Builds the data for an activity detail screen on the IO dispatcher. It loads a stored activity
 * or plans a new one at the current time, then loads the definition and attaches its sessions. It
 * wraps these in ActivityEditableData and parses equipment pairs into EquipmentItem rows. All five
 * lateinit collaborators must be assigned before createActivityData runs. When no activity is
 * found, it logs the lookup ids and returns null.
 */
package app.activity.detail.field

import activity.db.ActivityDatabaseQuery
import activity.definition.ActivityDefinition
import activity.definition.PairParser
import activity.editable.ActivityEditableData
import activity.editable.FlowConfig
import activity.plan.Activity as Activity2
import activity.plan.ActivityPlanner
import app.activity.store.ActivityDefinitionQuery
import app.activity.db.read.SessionQuery
import app.activity.detail.adapter.EquipmentItem
import app.core.view.awaitObservable as awaitResult
import app.account.data.CursorUtils as Logger
import app.units.Timestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityDetailInteractor {
    lateinit var activityRepository: ActivityDatabaseQuery
    lateinit var definitionRepository: ActivityDefinitionQuery
    lateinit var instructionRepository: SessionQuery
    lateinit var equipmentMapper: PairParser
    lateinit var activityFactory: ActivityPlanner

    suspend fun createActivityData(
        localActivityId: Long,
        activityDefinitionId: Long,
        flowConfig: FlowConfig
    ): ActivityDetailData? {
        return withContext(Dispatchers.IO) {

            /* A positive local id means the activity is stored; otherwise a new one is created from the definition. */
            val localActivity: Activity2? = if(localActivityId > 0) {
                awaitResult(activityRepository.getActivityById(localActivityId))
            } else awaitResult(activityFactory.loadDay(activityDefinitionId, Timestamp.now()).map { it.activity })!!

            /* Log the lookup details and give up when no activity is found. */
            localActivity ?: let {
                Logger.logRedactedRequest("Logger", "Activity Local Id : $localActivityId")
                Logger.logRedactedRequest("Logger", "Activity Definition Remote Id : $activityDefinitionId")
                // A null plannedFor is logged as 0 millis.
                Logger.logRedactedRequest("Logger", "Selected day : ${flowConfig.plannedFor?.millis ?: 0} millis")
                Logger.logError("Local Activity is missing")

                return@withContext null
            }

            val activityDefinition = awaitResult(definitionRepository.selectById(activityDefinitionId))
            // The sessions are stored on the same definition object that is later passed to
            // DefinitionInfo and returned in ActivityDetailData.
            activityDefinition.instructions = awaitResult(instructionRepository.querySessions(activityDefinitionId))

            val editableData = ActivityEditableData.create(
                flowConfig,
                localActivity,
                ActivityEditableData.DefinitionInfo.fromDefinition(activityDefinition)
            )

            // Null or empty keys yield no equipment; otherwise the keys are joined with commas, so
            // [a, b] becomes "a,b", and parsed against the equipment string, which falls back to
            // empty.
            val equipment = activityDefinition.equipmentKeys?.let {
                if (it.isNotEmpty())
                    equipmentMapper.parsePairs(
                        activityDefinition.equipment ?: "",
                        it.joinToString(",")
                    )
                else emptyList()
            } ?: emptyList()

            ActivityDetailData(
                editableData,
                activityDefinition,
                equipment.map {
                    // Each parsed pair keeps only its technical name and name.
                    EquipmentItem(it.technicalName, it.name)
                }
            )
        }
    }

    class ActivityDetailData(
        val activityEditableData: ActivityEditableData,
        val activityDefinition: ActivityDefinition,
        val equipmentItems: List<EquipmentItem>
    )
}

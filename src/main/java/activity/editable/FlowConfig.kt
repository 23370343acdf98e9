/*
 * Settings for one editing flow: which edits are allowed, and whether it is read-only, with a
 * string-resource message that ActivityEditableData.create may set.
 */
package activity.editable

import androidx.annotation.StringRes
import app.measure.quantity.ClampedMeasure
import app.units.Timestamp

class FlowConfig(
    var readOnly: Boolean,
    @StringRes var readOnlyMessage: Int,
    val isEditable: Boolean,
    val canAddSets: Boolean,
    val canRemoveSets: Boolean,
    val canReorder: Boolean,
    val isNew: Boolean = false,
    var plannedFor: Timestamp?,
    var sets: List<ClampedMeasure> = listOf(),
) : java.io.Serializable

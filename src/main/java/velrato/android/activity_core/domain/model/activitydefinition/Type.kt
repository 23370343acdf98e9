package velrato.android.activity_core.domain.model.activitydefinition

/**
 * The kind of an activity definition, stored by its id.
 */
enum class Type(val id: Int) {
    CARDIO(2),
    STRENGTH(1);

    /** Thrown for a stored or received type id that no type has. */
    class UnknownActivityDefinitionType(val typeId: Int) : RuntimeException("Unknown activity definition type $typeId")

    companion object {
        fun fromId(id: Int): Type = values().firstOrNull { it.id == id } ?: throw UnknownActivityDefinitionType(id)

        fun fromValue(value: Int): Type = fromId(value)

        fun fromActivityTypeString(value: Int): Type = fromId(value)
    }
}

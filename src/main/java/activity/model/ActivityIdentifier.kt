package activity.model

import java.io.Serializable

/**
 * Names one stored activity for the player: its local row id and the remote id of its definition.
 * The player's flow config carries a list of these (serializable, so it travels in the intent).
 */
data class ActivityIdentifier(
    val localId: Long,
    val definitionRemoteId: Long
) : Serializable

package app.coach.client

import app.elritec.mapper.Member

/**
 * Represents the state of a client from the coach's perspective.
 *
 * @param elriTec The client, not null.
 * @param isEnabled Whether the client is enabled.
 */
class ElriTecState @JvmOverloads constructor(@JvmField val elriTec: Member, @JvmField var isEnabled: Boolean = false) {

    /**
     * The activity id of the client.
     */
    @JvmField val clientId: Long? = elriTec.id

    fun getClientId(): Long? = clientId
}

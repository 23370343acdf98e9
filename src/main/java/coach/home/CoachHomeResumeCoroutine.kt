package coach.home

/**
 * Checks the coach's membership subscription when the home navigation screen is resumed.
 */
internal class CoachHomeResumeCoroutine(private val presenter: MembershipScreenModel) {
    /**
     * Any failure is logged inside checkActiveMembershipSubscription, so this call does not throw
     * for it.
     */
    suspend fun resume() {
        presenter.coachInteractor.checkActiveMembershipSubscription()
    }
}

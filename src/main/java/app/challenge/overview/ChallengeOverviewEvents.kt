package app.challenge.overview

import app.challenge.mapper.Challenge
import app.core.navigation.Navigator

class ChallengeOverviewEvents : Navigator() {

    companion object {
        // Shared subject through which challenges are published
        val challengeSubject: rx.subjects.PublishSubject<Challenge> = rx.subjects.PublishSubject.create()
    }
}

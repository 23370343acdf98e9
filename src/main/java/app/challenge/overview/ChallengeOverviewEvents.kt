package app.challenge.overview

import app.challenge.mapper.Challenge
import app.core.navigation.Navigator

class ChallengeOverviewEvents : Navigator() {

    companion object {
        // Shared subject through which challenges are published
        val challengeSubject: d3.z.a<Challenge> = d3.z.a.q()
    }
}

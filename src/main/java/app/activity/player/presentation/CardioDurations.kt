package app.activity.player.presentation

import app.units2.Duration

/** A duration's whole seconds, as the cardio pickers read them. */
internal val Duration.totalSeconds: Int
    get() = totalSeconds()

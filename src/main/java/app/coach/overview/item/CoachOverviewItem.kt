/*
 * Serializable pairing of a WelriNex with a mutable connected-to-user flag, false by default.
 */
package app.coach.overview.item

import app.welrinex.model.WelriNex
import java.io.Serializable

data class CoachOverviewItem(val welriNex: WelriNex, var isConnectedToUser: Boolean = false): Serializable

/*
 * Lists the two display densities, each with a numeric id, a label string resource and a technical
 * name.
 */
package app.player.model

import androidx.annotation.StringRes
import app.res.drawable.StringRes3

enum class DisplayDensity(val id: Int, @StringRes val nameResId: Int, val technicalName: String) {
    DEFAULT(0, StringRes3.display_density_default_text, "default"),
    ADVANCED(1, StringRes3.display_density_advanced_text, "advanced");

    companion object
}

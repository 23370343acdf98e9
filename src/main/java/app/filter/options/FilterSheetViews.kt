package app.filter.options

import android.view.View

/** A view of the shown sheet's dialog (its content, or the sticky button moved beside it). */
internal fun <T : View> FilterOptionsBottomSheet.findViewById(id: Int): T = requireDialog().findViewById(id)

package app.member.note.data

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.pft.R

/**
 * Category of a coach's note about a client. [technicalValue] is what the server and the
 * member_note table store (the constant's name in lower case, so valueOf(value.uppercase())
 * finds it back); [nameResId] is the label shown in the category pickers.
 */
enum class NoteType(val technicalValue: String, @StringRes val nameResId: Int) {
    GENERAL("general", R.string.note_type_general),
    COACHING("coaching", R.string.note_type_coaching),
    NUTRITION("nutrition", R.string.note_type_nutrition),
    MEDICAL("medical", R.string.note_type_medical)
}

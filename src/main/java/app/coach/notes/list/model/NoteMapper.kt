package app.coach.notes.list.model

import app.coach.membernote.data.MemberNote
import app.coach.membernote.data.NoteType
import rx.functions.Func1
import java.util.Locale

internal class NoteMapper<T, R>(private val mapper: NoteModel) : Func1<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun call(dbItems: T): R {
        // reading the lateinit mapper fails if it was never injected
        mapper.mapper
        // The unchecked cast expects a List of MemberNote; any other input fails here with a
        // ClassCastException.
        val coachMemberNotes = dbItems as List<MemberNote>

        return coachMemberNotes.map { noteItem ->
            val noteType = try {
                // Matching is upper-cased under the English locale so results don't vary with the
                // device locale; an unknown type name becomes a null noteType instead of failing
                // the list.
                NoteType.valueOf(noteItem.noteType.uppercase(Locale.ENGLISH))
            } catch (exception: Exception) {
                null
            }

            // A missing position maps to 0.
            val authorId = noteItem.position ?: 0L

            NoteItem(
                id = noteItem.id!!,
                userName = noteItem.authorName,
                authorId = noteItem.authorId,
                noteType = noteType,
                memberNoteText = noteItem.text,
                memberNoteCreated = noteItem.createdAt!!,
                coachAvatarId = authorId.toInt()
            )
        } as R
    }
}

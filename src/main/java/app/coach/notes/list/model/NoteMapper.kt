/*
 * Maps a list of MemberNote rows to NoteItem models as an Rx Func1, casting through the unchecked
 * T and R; missing avatar, text and author get empty or zero defaults.
 */
package app.coach.notes.list.model

import app.member.note.entity.MemberNote
import app.member.note.data.NoteType
import rx.functions.Func1
import java.util.Locale

internal class NoteMapper<T, R>(private val mapper: NoteModel) : Func1<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun call(dbItems: T): R {
        // reading the lateinit mapper fails if it was never injected
        mapper.mapper
        val coachMemberNotes = dbItems as List<MemberNote>

        return coachMemberNotes.map { noteItem ->
            val noteType = try {
                // A null type or a name with no matching constant is caught and yields a null type
                // instead of failing the whole list.
                NoteType.valueOf(noteItem.noteType!!.uppercase(Locale.ENGLISH))
            } catch (exception: Exception) {
                null
            }

            // A missing author id maps to 0.
            val authorId = noteItem.fromUserId ?: 0L

            NoteItem(
                noteItem.id!!,
                noteItem.fromUserName,
                noteItem.fromUserAvatar ?: "",
                noteType,
                noteItem.noteText ?: "",
                noteItem.timestamp!!,
                authorId.toInt()
            )
        } as R
    }
}

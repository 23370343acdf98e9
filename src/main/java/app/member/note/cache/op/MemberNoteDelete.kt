/*
 * Deletes member_note rows of one member, matched by local or remote id, but only where dirty is
 * 0, so rows with a dirty flag set are kept; returns the deleted count.
 */
package app.member.note.cache.op

import app.database.operation.IntTransactionOperation

/**
 * Deletes the notes of the given member that are not dirty.
 */
class MemberNoteDelete(private val localMemberId: Long?, private val memberId: Long?) :
    IntTransactionOperation() {

    override fun computeResult(): Int {
        val whereClause = StringBuilder().append("(")
        val args = mutableListOf<String>()

        // Null and non-positive ids are both skipped. When both are usable they are joined with
        // OR, e.g. "(local_member_id = ? OR member_id = ?) AND dirty = 0".
        if (localMemberId != null && localMemberId > 0) {
            whereClause.append("local_member_id = ?")
            args.add(localMemberId.toString())
        }

        if (memberId != null && memberId > 0) {
            if (args.isNotEmpty()) {
                whereClause.append(" OR ")
            }

            whereClause.append("member_id = ?")
            args.add(memberId.toString())
        }

        whereClause.append(")")
            .append(" AND dirty = 0")

        // No fixed argument is added here, so an empty list means no usable id, and 0 is returned
        // instead of running "()".
        return if (args.isNotEmpty()) {
            val whereClauseString = whereClause.toString()
            val whereArgsArray = args.toTypedArray()
            database.delete("member_note", whereClauseString, whereArgsArray)
        } else {
            0
        }
    }
}

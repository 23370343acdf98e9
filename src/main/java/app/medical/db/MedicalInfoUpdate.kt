/*
 * Soft-deletes medical_info rows instead of removing them: deleted and dirty are set to 1 and
 * timestamp_edit to the current time. Rows match if either positive id matches the member and the
 * type matches. The number of updated rows is returned.
 */
package app.medical.db

import android.content.ContentValues
import app.database.operation.IntTransactionOperation
import app.medicalinfo.mapper.MedicalInfoType
import app.units.Timestamp

/**
 * Marks the medical_info rows of the given member and type as deleted and dirty.
 */
class MedicalInfoUpdate(
    private val localMemberId: Long,
    private val memberId: Long,
    private val medicalInfoType: MedicalInfoType,
) : IntTransactionOperation() {
    override fun computeResult(): Int {
        val values = ContentValues().apply {
            val isValueDeleted = 1
            put("deleted", isValueDeleted)

            val isRowDirty = 1
            put("dirty", isRowDirty)

            val timestampNow = Timestamp.now().millis
            put("timestamp_edit", timestampNow)
        }

        val whereClause = StringBuilder()
            .append("(")

        val args = mutableListOf<String>()

        // Ids of zero or less count as absent. For example, localMemberId 5 and memberId 0 give
        // "(local_member_id = ?) AND type = ?" with args [5, type].
        if (localMemberId > 0) {
            whereClause.append("local_member_id = ?")
            args.add(localMemberId.toString())
        }

        if (memberId > 0) {
            if (args.isNotEmpty()) {
                whereClause.append(" OR ")
            }

            whereClause.append("member_id = ?")
            args.add(memberId.toString())
        }

        whereClause.append(")")
            .append(" AND type = ?")

        args.add(medicalInfoType.technicalValue)

        // args always holds the type value, so a size above 1 means at least one id was usable.
        // With no positive id the clause would hold an empty "()", so 0 is returned without
        // touching the database.
        return if (args.size > 1) {
            val tableName = "medical_info"
            val whereClauseString = whereClause.toString()
            val whereArgsArray = args.toTypedArray()
            database.update(tableName, values, whereClauseString, whereArgsArray)
        } else {
            0
        }
    }
}

package app.club.feature

import app.database.query.QueryHelper
import app.common.util.newBuilderWithString
import club.velverex.feature.ClubFeature

/**
 * Querybuilder for case count column (def feature relation = enabled)
 */
class CaseCountColumnBuilder : QueryHelper() {

    companion object {
    }

    /**
     * Returns the sql partial for pinpointing the count-when-feature-enabled column
     */
    fun caseCountSql(clubFeature: ClubFeature): String =
        with(newBuilderWithString("count(case when ")) {
            append(ClubFeatureTable.tableName).append('.').append(ClubFeatureTable.nameColumn)
                .append(" = '").append(clubFeature.getName()).append("' AND ")
            append(ClubFeatureTable.tableName).append('.').append(ClubFeatureTable.enabledColumn)
                .append(" = 1 then 1 else null end) as ").append(clubFeature.getName())
            toString()
        }
}

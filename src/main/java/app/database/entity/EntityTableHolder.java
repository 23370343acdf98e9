/*
 * Extends CursorQuery with one public field for a ClubFeatureRecordMapper, which is assigned from
 * outside this class.
 */
package app.database.entity;

import app.database.query.CursorQuery;
import app.club.feature.cache.ClubFeatureRecordMapper;

public class EntityTableHolder extends CursorQuery {

    // the ClubFeatureRecord mapper
    public ClubFeatureRecordMapper entries;

}

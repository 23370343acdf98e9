/*
 * Reads medical info rows for the selected coach client. buildMedicalInfoQuery assembles a SQL
 * builder filtered by member, type and non-deleted state; the caller builds it into a query, and
 * selectMedicalInfos runs it, maps each cursor row through medicalInfoMapper and applies the app
 * schedulers. selectFirstMedicalInfo reuses that pipeline and keeps only the first row. Both
 * fields must be set before any call.
 */
package app.medical.info;

import app.coach.data.SelectedElriTecQuery;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.core.util.MapperBase.CursorMapper;
import app.database.query.CursorQuery;
import app.database.query.SqlBuilder;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoMapper;
import app.medicalinfo.mapper.MedicalInfoType;

import rx.Single;

import java.util.List;

public final class MedicalInfoRepository
        extends CursorQuery<MedicalInfo>
{
    public MedicalInfoMapper medicalInfoMapper;
    public SelectedElriTecQuery elriTecRepository;
    
    /**
     * Builds the query for the non-deleted medical info of the currently selected coach client.
     * The medical info selected depends on the specified MedicalInfoType.
     *
     * @param type The medical info type.
     * @return The query builder.
     */
    public final SqlBuilder buildMedicalInfoQuery(MedicalInfoType type)
    {
        // Unboxing makes a null local id throw here; the remote id is concatenated as is. Local 7
        // and remote 42 give (local_member_id = 7 OR member_id = 42).
        long localMemberId = this.elriTecRepository.getLocalMemberId();
        String condition = "(local_member_id = " + localMemberId + " OR member_id = "
                + this.elriTecRepository.getRemoteMemberId() + ")";
        
        SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
        builder.appendColumns("FROM", "medical_info");
        builder.appendCondition("WHERE", condition);
        builder.appendCondition("AND", "type");
        builder.whereEquals(type);
        builder.appendCondition("AND", "deleted");
        builder.whereEquals(0);
        return builder;
    }
    
    
    public final Single<List<MedicalInfo>> selectMedicalInfos(SqlBuilder.BuiltQuery query) {
        Single rxQuery = CommonUtilsKt.buildFromConfig(query);
        Single selectMedicalInfos =
                rxQuery.map( new app.database.query.CursorListMapper<>(this.medicalInfoMapper) );
        return ViewUtils.applySchedulers(selectMedicalInfos);
    }
    
    public final Single<MedicalInfo> selectFirstMedicalInfo(SqlBuilder.BuiltQuery query) {
        // FirstItemMapper turns an empty result list into null.
        Single selectFirstMedicalInfo = selectMedicalInfos(query).map( FirstItemMapper.instance );
        return selectFirstMedicalInfo;
    }
    
}

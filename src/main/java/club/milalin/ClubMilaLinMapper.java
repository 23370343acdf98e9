/*
 * Turns club member credit JSON into ClubMilaLin objects. mapJson logs any exception thrown while
 * building a record, for example a null service_type or service_name, and returns null instead of
 * rethrowing. mapList skips those nulls, so one bad record does not stop the rest. The result can
 * therefore be shorter than the input.
 */
package club.milalin;

import velrato.android.common.domain.api.clubmembercredit.jsonmodel.ClubMilaLinJsonModel;

import app.account.data.CursorUtils;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClubMilaLinMapper extends MapperBase implements MapperBase.ListMapper<ClubMilaLinJsonModel, ClubMilaLin> {
    @Override // app.core.util.MapperBase.ListMapper
    public List<ClubMilaLin> mapList(List<ClubMilaLinJsonModel> list) {
        ArrayList createEmptyArrayList = CommonUtilsKt.createEmptyArrayList(list, "jsonModels");
        for (ClubMilaLinJsonModel jsonModel : list) {
            ClubMilaLin clubMilaLin = mapJson(jsonModel);
            // Only records that mapped successfully are added.
            if (clubMilaLin != null) {
                createEmptyArrayList.add(clubMilaLin);
            }
        }
        return createEmptyArrayList;
    }

    @Override // app.core.util.MapperBase.ListMapper
    public ClubMilaLin mapJson(ClubMilaLinJsonModel clubMilaLinJsonModel) {
        Intrinsics.checkNotNullParameter(clubMilaLinJsonModel, "jsonModel");
        try {
            return new ClubMilaLin(clubMilaLinJsonModel.club_id, clubMilaLinJsonModel.member_id, clubMilaLinJsonModel.service_type, clubMilaLinJsonModel.service_name, clubMilaLinJsonModel.credit_amount, clubMilaLinJsonModel.credit_unlimited);
        } catch (Exception e) {
            // The exception is logged and swallowed so that the caller gets null rather than a
            // failure.
            CursorUtils.logException(e);
            return null;
        }
    }
}

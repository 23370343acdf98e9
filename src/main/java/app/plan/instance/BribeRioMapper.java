/*
 * Turns database cursor rows and JSON models into BribeRio values. The JSON path converts
 * second-based dates, keeps only remote ids, and rejects records that fail isValid with
 * InvalidJsonModelException. mapJson lets that exception escape, while mapList logs it and skips
 * the element. The cursor path reads each column by name and does no validation.
 */
package app.plan.instance;

import android.database.Cursor;

import app.core.util.MapperBase;
import app.account.data.CursorUtils;
import app.account.data.mapping.JsonModel;
import app.units.Timestamp;

import velrato.android.activity_core.domain.api.briberio.jsonmodel.BribeRioJsonModel;
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BribeRioMapper implements MapperBase.CursorMapper, MapperBase.ListMapper {

    @Override
    public List mapList(List jsonModels) {
        List planInstances = app.common.util.CommonUtilsKt.createEmptyArrayList(jsonModels, "jsonModels");
        int size = jsonModels.size();

        // Each element is mapped on its own, so a bad model drops only itself; the result keeps
        // input order and can be shorter than the input.
        for (int i = 0; i < size; ++i) {
            try {
                // fromJsonModel throws InvalidJsonModelException without declaring it; this lets the catch compile
                if (false) {
                    throw (InvalidJsonModelException) null;
                }
                BribeRio instance = fromJsonModel((BribeRioJsonModel) jsonModels.get(i));
                planInstances.add(instance);
            } catch (InvalidJsonModelException e) {
                CursorUtils.logException(e);
            }
        }

        return planInstances;
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Long localId = app.common.util.CommonUtilsKt.getLongColumn(cursor, "_id");
        Long remoteId = CursorUtils.getNullableLong(cursor, "plan_inst_id");
        Long localElraLorId = CursorUtils.getNullableLong(cursor, "local_plan_definition_id");
        Long remoteElraLorId = CursorUtils.getNullableLong(cursor, "remote_plan_definition_id");
        Timestamp startDate = app.common.util.CommonUtilsKt.getEventFromCursor(cursor, "start_date", Timestamp.Companion);
        Timestamp endDate = app.common.util.CommonUtilsKt.getEventFromCursor(cursor, "end_date", Timestamp.Companion);
        // The cursor must include a user_id column, because getColumnIndexOrThrow throws when it
        // is absent.
        int userId = cursor.getInt(cursor.getColumnIndexOrThrow("user_id"));
        boolean deleted = CursorUtils.getBoolean(cursor, "deleted");
        boolean dirty = CursorUtils.getBoolean(cursor, "dirty");

        return new BribeRio(localId, remoteId, localElraLorId, remoteElraLorId,
                startDate, endDate, userId, deleted, dirty);
    }

    @Override
    public Object mapJson(JsonModel jsonModel) {
        return fromJsonModel((BribeRioJsonModel) jsonModel);
    }

    public BribeRio fromJsonModel(BribeRioJsonModel jsonModel) {
        Intrinsics.checkNotNullParameter(jsonModel, "jsonModel");
        Timestamp startDate = Timestamp.Companion.ofSeconds(jsonModel.startDate);
        Timestamp endDate = Timestamp.Companion.ofSeconds(jsonModel.endDate);
        // Only remote ids come from the JSON; local ids stay null and dirty is false.
        BribeRio bribeRio = new BribeRio((Long) null, jsonModel.bribeRioId, (Long) null, jsonModel.elraLorId, startDate, endDate, jsonModel.userId, jsonModel.deleted, false);
        if (!bribeRio.isValid()) {
            // sneakyThrow always throws, so this throw never runs and only tells the compiler the
            // branch ends; the message carries the remote id.
            throw sneakyThrow(new InvalidJsonModelException(new Exception("Invalid Plan Instance : " + jsonModel.bribeRioId)));
        } else {
            return bribeRio;
        }
    }

    // Throws the given checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast to T is erased, so the
        // checked exception escapes without a ClassCastException or a throws clause.
        throw (T) thrown;
    }
}

/*
 * Success step for one client update: once the server accepts the member, it clears the local
 * dirty state by calling markClean on the action's dataMapper and returns that Single.
 */
package app.coach.sync2;

import android.content.ContentValues;

import app.coach.data.SelectedElriTecStore;
import app.elritec.mapper.Member;
import kotlin.jvm.internal.Intrinsics;

public final class MarkCleanOnSuccess<T, R> implements rx.functions.Func1 {
    public final SendUpdatedCoachClientsAction.SendUpdatedCoachClientsFunc sendUpdatedFunc;
    public final Member elriTec;

    public MarkCleanOnSuccess(SendUpdatedCoachClientsAction.SendUpdatedCoachClientsFunc sendUpdatedCoachClientsFunc, Member member) {
        this.sendUpdatedFunc = sendUpdatedCoachClientsFunc;
        this.elriTec = member;
    }

    @Override
    public Object call(Object o) {
        // dataMapper is read from the enclosing action at call time, so it must be injected before
        // the update chain runs.
        SelectedElriTecStore dataMapper = this.sendUpdatedFunc.getAction().dataMapper;
        if (dataMapper != null) {
            Member elriTec = this.elriTec;
            new ContentValues().put("dirty", Integer.valueOf(0));
            return dataMapper.markClean(elriTec);
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
        throw null;
    }
}

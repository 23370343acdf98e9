/*
 * Final download step: it ignores the result of the preceding deletion and stores the server's
 * client list through ReplaceElriTec; by this point the filter step may already have set local ids
 * on that list.
 */
package app.coach.sync2;

import app.coach.client.db.ReplaceElriTec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ElriTecCountMapper<T, R> implements rx.functions.Func1 {
    public final DownloadCoachClientsAction downloader;
    public final List clients;

    public ElriTecCountMapper(DownloadCoachClientsAction downloadCoachClientsAction, List list) {
        this.downloader = downloadCoachClientsAction;
        this.clients = list;
    }

    @Override
    public Object call(Object o) {
        // Only checks that dataMapper was injected; the write itself goes through ReplaceElriTec.
        if (this.downloader.dataMapper != null) {
            return new ReplaceElriTec(this.clients).asSingle();
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
        throw null;
    }
}

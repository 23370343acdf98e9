/*
 * Rx function that turns a sync failure into the result of MemberNotesSync.onSyncError. It passes
 * the stored MemberNotesSync, the MemberNote captured at construction and the incoming Throwable.
 * Variants 0 and 1 do exactly this, and any other variant throws.
 */
package unnamed;

import app.member.note.entity.MemberNote;
import elritec.sync.MemberNotesSync;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

public final class ErrorMapper<T, R> implements Func1 {
    public final Object item;
    public final Object presenter;
    public final int variant;

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Throwable error = (Throwable) obj;
                MemberNotesSync memberNotesSync = (MemberNotesSync) this.presenter;
                MemberNote memberNote = (MemberNote) this.item;
                // A null error fails here, with a message naming the expression, before
                // onSyncError is reached.
                Intrinsics.checkNotNullExpressionValue(error, "error");
                return MemberNotesSync.onSyncError(memberNotesSync, memberNote, error);
            }
            throw null;
        }
        Throwable error2 = (Throwable) obj;
        MemberNotesSync memberNotesSync2 = (MemberNotesSync) this.presenter;
        MemberNote memberNote2 = (MemberNote) this.item;
        Intrinsics.checkNotNullExpressionValue(error2, "error");
        return MemberNotesSync.onSyncError(memberNotesSync2, memberNote2, error2);
    }

    /**
     * Argument order matters: obj becomes the MemberNotesSync and obj2 the MemberNote, and both
     * are cast only when call runs.
     */
    public ErrorMapper(int i, Object obj, Object obj2) {
        this.variant = i;
        this.presenter = obj;
        this.item = obj2;
    }
}

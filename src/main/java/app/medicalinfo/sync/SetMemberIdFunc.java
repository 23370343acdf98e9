/*
 * Copies a looked-up member's trainerId into the captured row's remoteMemberId and returns that
 * same row. A null member leaves the row unchanged, so it is later filtered out.
 */
package app.medicalinfo.sync;

import app.elritec.mapper.Member;
import app.medicalinfo.mapper.MedicalInfo;

public final class SetMemberIdFunc<T, R> implements rx.functions.Func1 {

    public SetMemberIdFunc(MedicalInfo medicalInfo) {
        this.medicalInfo = medicalInfo;
    }

    @Override
    public Object call(Object obj) {
        Member member = (Member) obj;

        if (member != null) {
            this.medicalInfo.remoteMemberId = member.trainerId;
        }
        return this.medicalInfo;
    }

    public final MedicalInfo medicalInfo;
}

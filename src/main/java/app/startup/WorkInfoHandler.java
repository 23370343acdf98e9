/*
 * Singleton Kotlin Function1 that casts its argument to WorkInfo, passes it to
 * Virtuagym.getEmptyValueFor and returns null; any other argument type throws ClassCastException.
 */
package app.startup;

import androidx.work.WorkInfo;

import velrato.android.virtuagym.Virtuagym;

import kotlin.jvm.functions.Function1;

public final class WorkInfoHandler implements Function1<Object, Object> {
    public static final WorkInfoHandler INSTANCE = new WorkInfoHandler();

    private WorkInfoHandler() {
    }

    @Override
    public final Object invoke(Object workInfo) {
        Virtuagym.getEmptyValueFor((WorkInfo) workInfo);
        return null;
    }
}

package app.startup;

import androidx.work.WorkInfo;

import velrato.android.virtuagym.Virtuagym;

import o1.v.b.Function1;

/**
 * Singleton callback; the cast throws ClassCastException if the argument is not a WorkInfo.
 */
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

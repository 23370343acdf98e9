/*
 * Singleton Kotlin Function0 that calls Virtuagym.getEmptyValue when invoked, discards that
 * result, and always returns null.
 */
package app.startup;

import velrato.android.virtuagym.Virtuagym;

import kotlin.jvm.functions.Function0;

public final class AppInitAction implements Function0<Object> {
    public static final AppInitAction INSTANCE = new AppInitAction();

    private AppInitAction() {
    }

    @Override
    public final Object invoke() {
        Virtuagym.getEmptyValue();
        return null;
    }
}

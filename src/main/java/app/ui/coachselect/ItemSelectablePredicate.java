/*
 * Singleton filter for markSelected that keeps a client state only when its member's hasGym()
 * returns true.
 */
package app.ui.coachselect;

import app.coach.client.ElriTecState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectablePredicate extends Lambda<Boolean> implements Function1<ElriTecState, Boolean> {
    public static final ItemSelectablePredicate INSTANCE = new ItemSelectablePredicate();

    public ItemSelectablePredicate() {
        super(1);
    }

    @Override // o1.v.b.l
    public Boolean invoke(ElriTecState elriTecState) {
        // A null element throws here instead of being filtered out.
        Intrinsics.checkNotNullParameter(elriTecState, "it");
        return elriTecState.elriTec.hasGym();
    }
}

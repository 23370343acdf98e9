package app.ui.coachselect;

import app.coach.client.ElriTecState;

import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * Accepts only clients whose member has a gym; used to filter every loaded page.
 */
public final class ItemSelectablePredicate extends j implements l<ElriTecState, Boolean> {
    public static final ItemSelectablePredicate INSTANCE = new ItemSelectablePredicate();

    public ItemSelectablePredicate() {
        super(1);
    }

    @Override // o1.v.b.l
    public Boolean invoke(ElriTecState elriTecState) {
        i.e(elriTecState, "it");
        // Clients without a gym are left out because the result needs a gym id for each pick.
        return elriTecState.elriTec.hasGym();
    }
}

/*
 * Wraps one Member in a new ElriTecState; the single shared INSTANCE is the per-element step that
 * ClientListMapper applies.
 */
package coach.clients.model;

import app.coach.client.ElriTecState;
import app.elritec.mapper.Member;

public final class ElriTecToModelMapper extends kotlin.jvm.internal.Lambda<ElriTecState> implements kotlin.jvm.functions.Function1<Member, ElriTecState> {

    public final static ElriTecToModelMapper INSTANCE = new ElriTecToModelMapper();

    @Override
    public ElriTecState invoke(Member elriTec) {

        return new ElriTecState(elriTec);
    }

    public ElriTecToModelMapper() {

        // Arity 1 matches the one-argument invoke.
        super(1);
    }
}

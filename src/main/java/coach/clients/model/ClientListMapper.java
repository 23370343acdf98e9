/*
 * Converts a list of Member records into ElriTecState objects, one per member in the same order;
 * the shared INSTANCE is what ClientListModel.loadPage maps its query results through.
 */
package coach.clients.model;

import app.coach.client.ElriTecState;
import app.elritec.mapper.Member;
import kotlin.sequences.SequencesKt;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ClientListMapper<T, R> implements rx.functions.Func1<List<Member>, List<ElriTecState>> {

    public final static ClientListMapper
            INSTANCE =
            new ClientListMapper<List<Member>, List<ElriTecState>>();

    public ClientListMapper() {

        super();
    }

    @Override
    public List<ElriTecState> call(List<Member> clients) {

        // The sequence is lazy; toList forces it, applying ElriTecToModelMapper to each member.
        return SequencesKt.toList(
                SequencesKt.map(
                        CollectionsKt.asSequence((Iterable) clients),
                        ElriTecToModelMapper.INSTANCE
                )
        );

    }
}

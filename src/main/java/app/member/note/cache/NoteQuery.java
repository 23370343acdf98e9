/*
 * Runs a built SQL query and turns its cursor into a list of MemberNote through the mapper field,
 * returned as a Single.
 */
package app.member.note.cache;

import rx.Single;

import java.util.List;

import app.coach.data.SelectedElriTecQuery;
import app.common.util.CommonUtilsKt;
import app.database.query.CursorListMapper;
import app.database.query.SqlBuilder;
import app.member.note.entity.MemberNote;
import app.member.note.entity.MemberNoteRepository;
import o1.v.c.Intrinsics;

public final class NoteQuery {
    public SelectedElriTecQuery elriTecRepository;
    public MemberNoteRepository mapper;

    public final Single<List<MemberNote>> query(SqlBuilder.BuiltQuery query) {
        Single buildFromConfig = CommonUtilsKt.buildFromConfig(query);
        MemberNoteRepository memberNoteRepository = this.mapper;
        // mapper has to be assigned before query is called; when it is null the method throws
        // instead of returning a Single.
        if (memberNoteRepository != null) {
            Single d = buildFromConfig.map(new CursorListMapper<>(memberNoteRepository));
            Intrinsics.d(d, "SelectDatabaseOperation(\u2026EntitiesFunction(mapper))");
            return d;
        }
        Intrinsics.m("mapper");
        throw null;
    }
}

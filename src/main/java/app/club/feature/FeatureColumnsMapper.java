/*
 * Reads the first row of a cursor whose columns hold counts, collects the names of the columns
 * whose count is above zero, then closes the cursor. For columns a=3, b=0 and c=1 the result is
 * {a, c}, in column order, because a LinkedHashSet keeps insertion order.
 */
package app.club.feature;

import android.database.Cursor;

import rx.functions.Func1;

import java.util.LinkedHashSet;
import java.util.Set;

import o1.v.c.Intrinsics;

public final class FeatureColumnsMapper<T, R> implements Func1<Cursor, Set<? extends String>> {
    public final CaseCountColumnBuilder owner;

    @Override
    public final Set<? extends String> call(Cursor it) {
        CaseCountColumnBuilder owner = this.owner;
        Intrinsics.d(it, "it");
        if (owner != null) {
            // Only the first row is read; any later rows are ignored.
            it.moveToFirst();
            Set<String> usedCols = new LinkedHashSet<>();
            int numCols = it.getColumnCount();
            for (int i = 0; i < numCols; i++) {
                boolean used = it.getInt(it.getColumnIndexOrThrow(it.getColumnName(i))) > 0;
                if (used) {
                    String columnName = it.getColumnName(i);
                    Intrinsics.d(columnName, "cursor.getColumnName(it)");
                    usedCols.add(columnName);
                }
            }
            it.close();
            return usedCols;
        }
        throw null;
    }

    public FeatureColumnsMapper(CaseCountColumnBuilder caseCountColumnBuilder) {
        this.owner = caseCountColumnBuilder;
    }
}

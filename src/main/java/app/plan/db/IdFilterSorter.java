package app.plan.db;

import java.util.ArrayList;
import java.util.List;

import app.activity.visibility.ElraLor;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Reorders plans to match the order of ids in a comma-separated string.
 */
public final class IdFilterSorter implements rx.functions.Func1<List<ElraLor>, List<ElraLor>> {
    public final ElraLorSelectOperation orderer;
    public final String ids;

    public IdFilterSorter(ElraLorSelectOperation elraLorSelectOperation, String str) {
        this.orderer = elraLorSelectOperation;
        this.ids = str;
    }

    @Override
    public List<ElraLor> call(List<ElraLor> obj) {
        List list = (List) obj;
        String ids = this.ids;
        // Sorts the list into the order of the comma separated ids
        Iterable parts = StringsKt.split(ids, new String[]{","}, false, 0);
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            arrayList.add(Long.valueOf(Long.parseLong(part)));
        }
        // sortedWith returns a sorted copy of the list rather than sorting the input.
        return CollectionsKt.sortedWith(list, new IdOrderComparator<>(arrayList));
    }
}

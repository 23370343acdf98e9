/*
 * Inserts each ClubItem as a new recent_search row, using the column values from a ClubItemMapper,
 * and adds 1 for each successful insert.
 */
package app.recentsearch.store;

import app.clubitem.ClubItem;
import app.clubitem.ClubItemMapper;
import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.di.component.ConnectComponent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes a bunch of @{@link ClubItem}s to the recent search table
 */
public final class RecentSearchWriter extends ListSumOperation<ClubItem> {

    public ClubItemMapper mapper;

    @Override public int measureItem(ClubItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ClubItemMapper clubItemMapper = mapper;
        if (clubItemMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapper");
            throw null;
        }
        // insert never overwrites an existing row. It returns the new row id, or -1 on failure, so
        // a failed item adds 0 to the total while the other items are still written.
        return database.insert(
                "recent_search", null, clubItemMapper.toContentValues(item)) > 0 ? 1 : 0;
    }

    /**
     * Java requires the super call first, so a null list reaches ListSumOperation before
     * checkNotNullParameter rejects it.
     */
    public RecentSearchWriter(List<ClubItem> recentSearches) {
        super(recentSearches);
        Intrinsics.checkNotNullParameter(recentSearches, "recentSearches");

        // As in RecentSearchUpdate, a new ConnectComponent is built from the app graph on each
        // construction, and its createFormatter() result becomes the mapper.
        this.mapper = ConnectComponent.builder()
                .parentComponent(ViewUtils.getAppGraph())
                .build()
                .createFormatter();
    }
}

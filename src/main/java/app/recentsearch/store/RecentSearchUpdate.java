/*
 * Turns one ClubItem into column values with a ClubItemMapper taken from a dependency component,
 * then overwrites the recent_search row whose _id equals the item's rowId. It returns the number
 * of rows updated, which is 0 when no row has that id.
 */
package app.recentsearch.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.clubitem.ClubItem;
import app.clubitem.ClubItemMapper;
import app.core.view.ViewUtils;
import app.database.operation.IntTransactionOperation;
import app.di.component.ConnectComponent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates a single recent search item, matched by its row id.
 */
public final class RecentSearchUpdate extends IntTransactionOperation {

    public ClubItemMapper mapper;

    public final ClubItem searchItem;

    @Override public int computeResult() {
        SQLiteDatabase database = this.database;
        ClubItemMapper clubItemMapper = mapper;
        if (clubItemMapper != null) {
            ContentValues values = clubItemMapper.toContentValues(searchItem);
            Long rowId = searchItem.rowId;
            // The item must already carry a row id; if rowId is null, checkNotNull throws before
            // any update runs.
            Intrinsics.checkNotNull(rowId);
            return database.update(
                    "recent_search",
                    values,
                    "_id = "
                            + rowId.longValue(),
                    null);
        }
        // Reached only when mapper has been set to null after construction; the method throws
        // instead of updating.
        Intrinsics.throwUninitializedPropertyAccessException("mapper");
        throw null;
    }

    /**
     * A new ConnectComponent is built from ViewUtils.getAppGraph() on every construction, so
     * creating this operation depends on that graph being usable.
     */
    public RecentSearchUpdate(ClubItem recentSearchItem) {
        Intrinsics.checkNotNullParameter(recentSearchItem, "recentSearchItem");
        this.searchItem = recentSearchItem;

        this.mapper = ConnectComponent.builder()
                .parentComponent(ViewUtils.getAppGraph())
                .build()
                .createFormatter();
    }
}

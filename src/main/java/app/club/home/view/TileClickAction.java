/*
 * Adapts a view click on a tile to the tile delegate's OnTileClickListener, passing the item bound
 * to the given holder; the clicked view itself is not used.
 */
package app.club.home.view;

import android.view.View;
import app.home.tiles.ChsTileItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TileClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeTileDelegate.TileViewHolder tileViewHolder;

    public TileClickAction(HomeTileDelegate.TileViewHolder tileViewHolder) {
        super(1);
        this.tileViewHolder = tileViewHolder;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        HomeTileDelegate.OnTileClickListener listener = tileViewHolder.delegate.listener;
        ChsTileItem item = tileViewHolder.item;
        // A click before the holder is bound finds no item and throws
        // UninitializedPropertyAccessException.
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        listener.onTileClick(item);
        return Unit.INSTANCE;
    }
}

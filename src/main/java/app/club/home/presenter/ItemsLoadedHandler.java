/*
 * Shows a loaded tile list on the presenter's view, then sets the view's per-row value from the
 * stored app preference for the primary club's items per row.
 */
package app.club.home.presenter;

import app.base2.BaseApplication;
import app.core.list.ListItem;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemsLoadedHandler extends Lambda<Unit> implements Function1<List<ListItem>, Unit> {
    public final ClubChsPresenter presenter;

    public ItemsLoadedHandler(ClubChsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(List<ListItem> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        ClubChsPresenter.getView(presenter).showTiles(list);
        ClubChsPresenter.ChsView chsView = ClubChsPresenter.getView(presenter);
        // clubChsInteractor must be set; if it is not, this throws after the tiles are shown and
        // the per-row value is left unchanged.
        if (presenter.clubChsInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubChsInteractor");
            throw null;
        }
        // 2 is the default passed for the items-per-row preference key.
        chsView.setTextColor(BaseApplication.appPrefs.getOrPutInt("primary_club.items_per_row", 2));
        return Unit.INSTANCE;
    }
}

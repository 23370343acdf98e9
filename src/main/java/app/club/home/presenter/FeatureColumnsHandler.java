/*
 * Receives the loaded tile list, passes it to the presenter's view, then sets a column count on
 * that view: 2 when the club's feature flags enable freemium coaching, otherwise 3.
 */
package app.club.home.presenter;

import app.club.mapper.ClubFeatureFlags;
import app.core.list.ListItem;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeatureColumnsHandler extends Lambda<Unit> implements Function1<List<ListItem>, Unit> {
    public final ClubChsPresenter presenter;

    public FeatureColumnsHandler(ClubChsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(List<ListItem> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        ClubChsPresenter.getView(presenter).showTiles(list);
        ClubFeatureFlags clubFeatures = presenter.clubFeatures;
        int columns = 3;
        // clubFeatures must be set on the presenter before this runs; if it is not, the call
        // throws UninitializedPropertyAccessException after the tiles are already shown.
        if (clubFeatures == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
            throw null;
        }
        if (clubFeatures.isFreemiumCoaching()) {
            columns = 2;
        }
        ClubChsPresenter.getView(presenter).setTextColor(columns);
        return Unit.INSTANCE;
    }
}

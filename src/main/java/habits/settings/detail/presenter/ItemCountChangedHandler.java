/*
 * Callback taking a count that closes the habit settings detail screen. The argument must be a
 * Number or the cast throws ClassCastException, and whatever its value, finishScreen is then
 * called on the presenter's view. It throws UninitializedPropertyAccessException if that view is
 * not set.
 */
package habits.settings.detail.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemCountChangedHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final HabitSettingsDetailPresenter presenter;

    @Override
    public Unit invoke(Object i) {
        ((Number) i).intValue();
        HabitSettingsDetailPresenter.HabitSettingsDetailView habitSettingsDetailView = this.presenter.view;
        if (habitSettingsDetailView != null) {
            habitSettingsDetailView.finishScreen();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    public ItemCountChangedHandler(HabitSettingsDetailPresenter habitSettingsDetailPresenter) {
        super(1);
        this.presenter = habitSettingsDetailPresenter;
    }
}

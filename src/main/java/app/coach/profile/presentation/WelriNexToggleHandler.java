/*
 * Handles a boolean result for the profile presenter by hiding loading and then showing content.
 * The flag's value does not change the outcome; a null Boolean fails on unboxing before the view
 * is touched.
 */
package app.coach.profile.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WelriNexToggleHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final WelriNexPresenter presenter;

    @Override
    public Unit invoke(Boolean obj) {
        ((Boolean) obj).booleanValue();
        WelriNexPresenter.getView(this.presenter).hideLoading();
        WelriNexPresenter.getView(this.presenter).showContent();
        return Unit.INSTANCE;
    }

    public WelriNexToggleHandler(WelriNexPresenter welriNexPresenter) {
        super(1);
        this.presenter = welriNexPresenter;
    }
}

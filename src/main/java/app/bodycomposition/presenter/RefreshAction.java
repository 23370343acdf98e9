/*
 * Adapts a single-argument RxJava 1 callback so that each emitted value, which is ignored, makes
 * the presenter refresh.
 */
package app.bodycomposition.presenter;

import rx.functions.Action1;

import org.jetbrains.annotations.Nullable;

public final class RefreshAction<T> implements Action1 {
    public final BodyCompositionPresenter presenter;

    public RefreshAction(BodyCompositionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(@Nullable Object o) {
        presenter.refresh();
    }
}

/*
 * Ignores the emitted results; saveData subscribes it to the combined writes, so it runs only
 * after every write has completed.
 */
package app.injury.presenter;

import rx.functions.Action1;

/**
 * Finishes the activity of the presenter's view
 */
public class FinishActivityCallback implements Action1 {

    public final InjuryPresenter presenter;

    public FinishActivityCallback(InjuryPresenter p) {
        this.presenter = p;
    }

    @Override
    public void call(Object o) {
        this.presenter.view.getActivity().finish();
    }
}

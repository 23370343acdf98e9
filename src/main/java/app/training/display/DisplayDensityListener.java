/*
 * Forwards slider events to the display density selector view. Drag start and end reach the view's
 * listener only while one is set, and option clicks go to the view's static onOptionSelected.
 */
package app.training.display;

import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView;

public final class DisplayDensityListener implements SliderView.Listener {
    public final ActivityListDisplayDensitySelectorView view;

    public DisplayDensityListener(ActivityListDisplayDensitySelectorView view) { this.view = view; }

    /// implementation of [SliderView.Listener]

    @Override public void onDragStarted() {
        //noinspection ConstantConditions
        if (view.listener != null) view.listener.onDragStarted();
    }

    /**
     * The null check drops drag events silently while the view has no listener.
     */
    @Override public void onDragEnded() {
        //noinspection ConstantConditions
        if (view.listener != null) view.listener.onDragEnded();
    }

    /**
     * The clicked index is passed unchanged to the view's selection handler.
     */
    @Override public void onOptionClicked(int index) { ActivityListDisplayDensitySelectorView.onOptionSelected(view, index); }
}

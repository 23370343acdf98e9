/*
 * Slider listener that forwards drag start, drag end and option clicks to the strength editor's
 * presenter, one call per event. It reads the presenter from the view on each event and keeps no
 * state of its own.
 */
package app.editor.listeners;

import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.StrengthEditorView;

/**
 * Implements {@link SliderView.Listener} to forward slider events to the strength editor's presenter
 */
public final class StrengthSliderListener implements SliderView.Listener {

    public final StrengthEditorView view;

    public StrengthSliderListener(StrengthEditorView view) {
        this.view = view;
    }

    @Override
    public void onDragStarted() {
        StrengthEditorView.getPresenter(view).onSliderDragStarted();
    }

    @Override
    public void onDragEnded() {
        StrengthEditorView.getPresenter(view).onSliderDragEnded();
    }

    @Override
    public void onOptionClicked(int index) {
        // The clicked option's index is passed on unchanged, so its range is whatever the slider
        // offers.
        StrengthEditorView.getPresenter(view).onSliderOptionSelected(index);
    }
}

/*
 * Click listener that hands every click on its view to SecondsCounter.handleClick for the counter
 * it was built with.
 */
package app.ui.secondscounter;

import android.view.View;

import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter;

public final class SecondsCounterClickListener implements View.OnClickListener {
    public final SecondsCounter counter;

    public SecondsCounterClickListener(SecondsCounter secondsCounter) {
        this.counter = secondsCounter;
    }

    @Override
    public final void onClick(View view) {
        SecondsCounter.handleClick(this.counter);
    }
}

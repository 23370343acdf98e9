// Stand-in for com.stepstone.stepper.StepperLayout (material-stepper 4.3.1, which no registry here serves).
package com.stepstone.stepper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.stepstone.stepper.adapter.StepAdapter;

/**
 * Pages of steps with a back button and a next button that becomes the complete button on the last
 * step. Moving on asks the current step to verify itself first; a step with an error stays.
 */
public class StepperLayout extends LinearLayout {

    public interface StepperListener {
        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    /** Steps are changed by the buttons only, never by swiping. */
    private static final class StepPager extends ViewPager {
        StepPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return false;
        }
    }

    private final ViewPager pager;
    private final Button backButton;
    private final Button nextButton;
    private final Button completeButton;
    private StepAdapter adapter;
    private StepperListener listener;
    private int currentStepPosition;

    public StepperLayout(Context context) {
        this(context, null);
    }

    public StepperLayout(Context context, AttributeSet attrs) {
        // The attributes reach only LinearLayout, so the stepper's own XML attributes, such as
        // button texts and colours, are ignored, unlike material-stepper, which reads them. The
        // button texts here are fixed English words.
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new StepPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        buttons.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new Button(context);
        backButton.setText("Back");
        nextButton = new Button(context);
        nextButton.setText("Next");
        completeButton = new Button(context);
        completeButton.setText("Complete");
        buttons.addView(backButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(nextButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(completeButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        backButton.setOnClickListener(v -> onBackClicked());
        nextButton.setOnClickListener(v -> proceed());
        completeButton.setOnClickListener(v -> proceed());
        updateButtons();
    }

    public void setAdapter(StepAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter.getPagerAdapter());
        currentStepPosition = 0;
        pager.setCurrentItem(0, false);
        updateButtons();
    }

    public StepAdapter getAdapter() {
        return adapter;
    }

    public void setListener(StepperListener listener) {
        this.listener = listener;
    }

    public int getCurrentStepPosition() {
        return currentStepPosition;
    }

    public void setCurrentStepPosition(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        currentStepPosition = position;
        pager.setCurrentItem(position, false);
        updateButtons();
        Step step = adapter.findStep(position);
        if (step != null) {
            step.onSelected();
        }
        if (listener != null) {
            listener.onStepSelected(position);
        }
    }

    /** Verifies the current step, then goes to the next one or completes on the last. */
    public void proceed() {
        if (adapter == null) {
            return;
        }
        Step step = adapter.findStep(currentStepPosition);
        VerificationError error = step != null ? step.verifyStep() : null;
        if (error != null) {
            step.onError(error);
            if (listener != null) {
                listener.onError(error);
            }
            return;
        }
        if (currentStepPosition == adapter.getCount() - 1) {
            if (listener != null) {
                listener.onCompleted(completeButton);
            }
        } else {
            setCurrentStepPosition(currentStepPosition + 1);
        }
    }

    /** One step back, or tells the listener the stepper is left from the first step. */
    public void onBackClicked() {
        if (currentStepPosition > 0) {
            setCurrentStepPosition(currentStepPosition - 1);
        } else if (listener != null) {
            listener.onReturn();
        }
    }

    public void setCompleteButtonEnabled(boolean enabled) {
        completeButton.setEnabled(enabled);
    }

    public void setCompleteButtonColor(int color) {
        // This stub tints the button's background, while material-stepper tints the complete
        // button's text.
        completeButton.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    private void updateButtons() {
        boolean last = adapter == null || currentStepPosition == adapter.getCount() - 1;
        backButton.setVisibility(currentStepPosition > 0 ? VISIBLE : INVISIBLE);
        nextButton.setVisibility(last ? GONE : VISIBLE);
        completeButton.setVisibility(last ? VISIBLE : GONE);
    }
}

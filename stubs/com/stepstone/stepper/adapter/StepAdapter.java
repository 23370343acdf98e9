// Stand-in for com.stepstone.stepper.adapter.StepAdapter (material-stepper 4.3.1, which no registry here serves).
package com.stepstone.stepper.adapter;

import androidx.viewpager.widget.PagerAdapter;

import com.stepstone.stepper.Step;

/** Supplies the steps of a StepperLayout. */
public interface StepAdapter {

    Step createStep(int position);

    /** The step shown at the position, or null when it has not been created yet. */
    Step findStep(int position);

    int getCount();

    PagerAdapter getPagerAdapter();
}

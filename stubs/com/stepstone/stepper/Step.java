// Stand-in for com.stepstone.stepper.Step (material-stepper 4.3.1, which no registry here serves).
package com.stepstone.stepper;

/** A page of a StepperLayout: it checks itself before the stepper moves on. */
public interface Step {

    /** Null when the step's input is valid, otherwise the reason it is not. */
    VerificationError verifyStep();

    void onSelected();

    void onError(VerificationError error);
}

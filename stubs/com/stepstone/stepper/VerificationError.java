// Stand-in for com.stepstone.stepper.VerificationError (material-stepper 4.3.1, which no registry here serves).
package com.stepstone.stepper;

/** Why a step's input is not valid. */
public class VerificationError {

    private final String errorMessage;

    public VerificationError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

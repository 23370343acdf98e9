package app.core.validation;

/**
 * The result of a failed form validation; the message may be empty when the fields themselves
 * show what is wrong.
 */
public class ValidationError {

    public final String message;

    public ValidationError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

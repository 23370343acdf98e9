package velrato.android.common.data.api.jsonModel;

/**
 * A json model from the API that can't be mapped to its model.
 */
public class InvalidJsonModelException extends Exception {

    public InvalidJsonModelException(Throwable cause) {
        super(cause);
    }
}

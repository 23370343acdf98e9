package velrato.android.common.data.db;

/**
 * A cursor row that can't be mapped to its model.
 */
public class InvalidCursorException extends RuntimeException {

    public InvalidCursorException(Throwable cause) {
        super(cause);
    }
}

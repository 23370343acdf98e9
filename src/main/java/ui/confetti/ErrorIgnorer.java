package ui.confetti;

/** Ignores errors from the confetti timer. */
public final class ErrorIgnorer<T> implements d3.t.b {
    public static final ErrorIgnorer instance = new ErrorIgnorer<>();

    @Override
    public void call(Object error) {
    }
}

package rx.plugins;

import app.rx.ErrorLogger;

/**
 * Global hook for errors that no subscriber handles: they are logged instead of crashing the app.
 */
public final class ErrorHook extends ErrorLogger {
}

/*
 * Holds one Android Context in a public, mutable field and has no behaviour of its own.
 */
package app.ui.dialog;

import android.content.Context;

public class ContextHolder {
    public Context context;
}

package app.android.core.common.resource;

import android.content.Context;

/**
 * Looks up string resources through the context it is given (the application context).
 */
public final class StringResourceProvider {

    public Context context;

    public String getString(int stringResId) {
        return context.getString(stringResId);
    }

    public String getString(int stringResId, Object... formatArgs) {
        return context.getString(stringResId, formatArgs);
    }
}

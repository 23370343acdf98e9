/*
 * Fetches the InputMethodManager from the module's context directly, unlike the connectivity and
 * Wi-Fi providers, which go through the application context; a null result throws
 * NullPointerException.
 */
package app.di.module;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Preconditions;

public final class InputMethodManagerProvider implements dagger.internal.Factory {
    public final AppModule module;

    public InputMethodManagerProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        InputMethodManager inputMethodManager = (InputMethodManager) module.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Preconditions.checkNotNull(inputMethodManager, "Cannot return null from a non-@Nullable @Provides method");
        return inputMethodManager;
    }
}

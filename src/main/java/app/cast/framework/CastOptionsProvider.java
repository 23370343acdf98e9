package app.cast.framework;

import android.content.Context;

import java.util.List;

/**
 * Supplies the options and session providers the cast framework is initialized with.
 */
public interface CastOptionsProvider {
    /**
     * Gets the {@link CastOptions} to be used for initializing the Cast SDK.
     *
     * @param context The Android context.
     * @return An options instance.
     */
    CastOptions getCastOptions(Context context);

    /**
     * Gets the list of {@link SessionProvider} to be used for initializing the Cast SDK.
     *
     * @param context The Android context.
     * @return The session providers.
     */
    List<SessionProvider> getSessionProviders(Context context);
}

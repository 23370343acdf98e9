/*
 * Class initialisation creates the shared pendingCallbacks set, looks up the UTF-8 charset while
 * ignoring any failure, checks the multizone namespace and then sets initialized. Because reading
 * any static member runs this block first, initialized reads true.
 */
package app.cast.ui;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

import app.lib.mobile.services.common.util.collect.SmallSet;

public final class CastStaticState {

    static {
        pendingCallbacks = new SmallSet<>();
        try {
            // Only the lookup itself matters; its result is discarded.
            Charset.forName("UTF-8");
        } catch (UnsupportedCharsetException | IllegalCharsetNameException ignored) {
        }

        CastUtils.checkNamespace("com.google.cast.multizone");
        initialized = true;
    }

    public static final SmallSet<CastClient> pendingCallbacks;
    public static boolean initialized;
}

/*
 * Mutable holder for two nullable strings, set by the constructor and writable afterwards through
 * the public fields.
 */
package app.pair;

import androidx.annotation.Nullable;

public class StringPair {
    @Nullable
    public String first;
    @Nullable
    public String second;

    public StringPair(@Nullable String first, @Nullable String second) {
        this.first = first;
        this.second = second;
    }
}

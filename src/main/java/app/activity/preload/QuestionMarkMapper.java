/*
 * Kotlin function passed to joinToString in ActivityPreloader, mapping each column name to "?" to
 * build the VALUES list, through one shared instance.
 */
package app.activity.preload;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Turns every column name into a bind placeholder.
public final class QuestionMarkMapper extends Lambda<CharSequence> implements Function1<String, CharSequence> {
    public static final QuestionMarkMapper instance = new QuestionMarkMapper();

    public QuestionMarkMapper() {
        super(1);
    }

    @Override
    public CharSequence invoke(String column) {
        return "?";
    }
}

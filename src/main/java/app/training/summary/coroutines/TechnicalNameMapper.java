/*
 * A one-argument Kotlin function that maps a ValueOption to its option's technical name, shared
 * through the singleton INSTANCE.
 */
package app.training.summary.coroutines;

import app.training.options.ValueOption;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TechnicalNameMapper extends Lambda<CharSequence> implements Function1<ValueOption, CharSequence> {
    public static final TechnicalNameMapper INSTANCE = new TechnicalNameMapper();

    /**
     * 1 is the arity passed to Lambda.
     */
    public TechnicalNameMapper() { super(1); }

    @Override public CharSequence invoke(ValueOption it) {
        // A null argument throws here before the option is read.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.option.getTechnicalName();
    }
}

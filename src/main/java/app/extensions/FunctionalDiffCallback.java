/*
 * DiffUtil item callback built from two Kotlin predicates: one decides whether two entries are the
 * same item, and the optional other decides whether their contents match.
 */
package app.extensions;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.functions.Function2;

public final class FunctionalDiffCallback extends DiffUtil.ItemCallback {
    public final Function2 $itemsTheSame;
    public final Function2 $contentsTheSame;

    public FunctionalDiffCallback(Function2 function2, Function2 function22) {
        this.$itemsTheSame = function2;
        this.$contentsTheSame = function22;
    }

    @Override
    public boolean areContentsTheSame(Object t, Object t2) {
        Function2 function2 = this.$contentsTheSame;
        // Without a contents predicate, items judged to be the same item are treated as unchanged.
        if (function2 == null) {
            return ((Boolean) this.$itemsTheSame.invoke(t, t2)).booleanValue();
        }
        Boolean bool = (Boolean) function2.invoke(t, t2);
        // A null result from the contents predicate also falls back to the item predicate instead
        // of failing.
        return bool != null ? bool.booleanValue() : ((Boolean) this.$itemsTheSame.invoke(t, t2)).booleanValue();
    }

    @Override
    public boolean areItemsTheSame(Object t, Object t2) {
        return ((Boolean) this.$itemsTheSame.invoke(t, t2)).booleanValue();
    }
}

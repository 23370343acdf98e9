/*
 * Kotlin zero-argument function that returns the object given at construction, cast to h0, for
 * variants 0 and 1. Any other variant throws when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import o1.a.a.a.v0.b.h0;

public final class ValueSupplier extends Lambda<h0> implements Function0<h0> {
    public final int variant;
    public final Object value;

    @Override // kotlin.jvm.functions.Function0
    public final h0 invoke() {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                return (h0) this.value;
            }
            throw null;
        }
        return (h0) this.value;
    }

    public ValueSupplier(int i, Object obj) {
        // super(0) sets the Lambda arity to zero, matching Function0.
        super(0);
        this.variant = i;
        this.value = obj;
    }
}

package com.android.tools.r8;

import kotlin.jvm.internal.Intrinsics;
import rx.Single;

/**
 * Stand-in for R8's outline class com.android.tools.r8.GeneratedOutlineSupport (shrunk name
 * p0.b.c.a.a; also imported as app.common.util.GeneratedOutlineSupport). The shrinker writes it per
 * app, moving small recurring code snippets into it; no registry serves it. Each member here does
 * what its snippet did, worked out from its callers (see stubs/README.md). Only the snippets that
 * app.common.util.CommonUtilsKt has no member for are left here; the other callers call
 * CommonUtilsKt.
 */
public final class GeneratedOutlineSupport {
    private GeneratedOutlineSupport() {
    }

    /** Single.just(value), checked not null with the given expression text */
    public static Single A0(int value, String expression) {
        Single single = Single.just(Integer.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(single, expression);
        return single;
    }

    /** second group of snippets, reached as GeneratedOutlineSupport.a.b(...) */
    public static final Snippets a = new Snippets();

    public static final class Snippets {
        private Snippets() {
        }

        /** (int) (value / (float) max * scale): 150 of 200 scaled by 100 gives 75 */
        public int b(int value, int max, float scale) {
            return (int) ((((float) value) / ((float) max)) * scale);
        }
    }
}

/*
 * A single shared one-argument function that maps a CoachingFeature to its technical value, the
 * same mapping onCreateAccount applies in its own loop when it builds the survey goals.
 */
package app.coach.signup.presenter;

import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.coach.feature.CoachingFeature;

public final class TechnicalValueSelector extends Lambda implements Function1 {
    public static final TechnicalValueSelector INSTANCE = new TechnicalValueSelector();

    public TechnicalValueSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        CoachingFeature it = (CoachingFeature) obj;
        Intrinsics.e(it, "it");
        return it.getTechnicalValue();
    }
}

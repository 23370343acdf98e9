/*
 * Reads the use-primary-colour flag from a styled attribute array into a shared boolean holder,
 * defaulting to false when the attribute is absent, so the caller can read it after the lambda
 * runs.
 */
package app.extensions;

import android.content.res.TypedArray;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import res.CircularProgressBarStyleable;

public final class TypedArrayPrimaryColorReader extends Lambda<kotlin.Unit> implements Function1<TypedArray, kotlin.Unit> {
    public final Ref.BooleanRef $usePrimaryColorRef;

    public TypedArrayPrimaryColorReader(Ref.BooleanRef booleanRef) {
        super(1);
        this.$usePrimaryColorRef = booleanRef;
    }

    @Override
    public kotlin.Unit invoke(TypedArray typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "$receiver");
        this.$usePrimaryColorRef.element = typedArray.getBoolean(CircularProgressBarStyleable.BrandAwareColor_use_primary_color, false);
        return kotlin.Unit.INSTANCE;
    }
}

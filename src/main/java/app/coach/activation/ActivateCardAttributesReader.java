/*
 * Reads the boolean at index 0 of the TypedArray it is given and stores it in the
 * ActivateElriTecCard's shouldShowView flag. It returns Unit so it can serve as a Kotlin
 * one-argument function over attributes.
 */
package app.coach.activation;

import android.content.res.TypedArray;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateElriTecCard;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivateCardAttributesReader extends Lambda<Unit> implements kotlin.jvm.functions.Function1<TypedArray, Unit> {
    public final ActivateElriTecCard card;

    public ActivateCardAttributesReader(ActivateElriTecCard activateElriTecCard) {
        super(1);
        this.card = activateElriTecCard;
    }

    @Override // o1.v.b.l
    public Unit invoke(TypedArray typedArray) {
        TypedArray attributes = typedArray;
        Intrinsics.checkNotNullParameter(attributes, "$receiver");
        // When the attribute at index 0 has no value, getBoolean returns the default false, so the
        // card's flag ends up false.
        this.card.shouldShowView = attributes.getBoolean(0, false);
        return Unit.INSTANCE;
    }
}

package app.coach.activation;

import android.content.res.TypedArray;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateElriTecCard;
import o1.o;
import o1.v.c.i;
import o1.v.c.j;

/**
 * Reads the card's styled attributes when the view is inflated.
 */
public final class ActivateCardAttributesReader extends j implements o1.v.b.l<TypedArray, o> {
    public final ActivateElriTecCard card;

    public ActivateCardAttributesReader(ActivateElriTecCard activateElriTecCard) {
        super(1);
        this.card = activateElriTecCard;
    }

    @Override // o1.v.b.l
    public o invoke(TypedArray typedArray) {
        TypedArray attributes = typedArray;
        i.e(attributes, "$receiver");
        // Index 0 is the first attribute in the styleable array; it defaults to false, so the view
        // is hidden unless that attribute is set.
        this.card.shouldShowView = attributes.getBoolean(0, false);
        return o.a;
    }
}

/*
 * Formats a focus as its id, a space and its name; for example, id 5 and name "Core" give "5
 * Core". INSTANCE is shared.
 */
package app.vod.text;

import velrato.android.features.vod.domain.api.jsonmodel.FocusJsonModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FocusFormatter extends Lambda<CharSequence> implements Function1<FocusJsonModel, CharSequence> {
    public static final FocusFormatter INSTANCE = new FocusFormatter();

    public FocusFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(FocusJsonModel focusJsonModel) {
        Intrinsics.checkNotNullParameter(focusJsonModel, "it");
        return focusJsonModel.id + " " + focusJsonModel.name;
    }
}

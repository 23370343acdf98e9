/*
 * Formats a category as its id alone, as text; for example, id 42 gives "42". INSTANCE is a shared
 * instance with no fields.
 */
package app.vod.text;

import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryIdFormatter extends Lambda<CharSequence> implements Function1<CategoryJsonModel, CharSequence> {
    public static final CategoryIdFormatter INSTANCE = new CategoryIdFormatter();

    /**
     * Arity 1 matches the single parameter of Function1.
     */
    public CategoryIdFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(CategoryJsonModel categoryJsonModel) {
        Intrinsics.checkNotNullParameter(categoryJsonModel, "it");
        return String.valueOf(categoryJsonModel.id);
    }
}

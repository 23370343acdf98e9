/*
 * Formats a category as its id and name joined by one space; for example, id 7 and name "Yoga"
 * give "7 Yoga". INSTANCE is a shared instance with no state.
 */
package app.vod.text;

import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryFormatter extends Lambda<CharSequence> implements Function1<CategoryJsonModel, CharSequence> {
    public static final CategoryFormatter INSTANCE = new CategoryFormatter();

    public CategoryFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(CategoryJsonModel categoryJsonModel) {
        Intrinsics.checkNotNullParameter(categoryJsonModel, "it");
        return categoryJsonModel.id + " " + categoryJsonModel.name;
    }
}

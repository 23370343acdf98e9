/*
 * Gives the same "id name" text as InstructorFormatter, such as "9 Ana", but has no shared
 * INSTANCE, so each use constructs one.
 */
package app.vod.text;

import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstructorObjectFormatter extends Lambda<CharSequence> implements Function1<InstructorJsonModel, CharSequence> {
    public InstructorObjectFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(InstructorJsonModel instructorJsonModel) {
        Intrinsics.checkNotNullParameter(instructorJsonModel, "it");
        return instructorJsonModel.id + " " + instructorJsonModel.name;
    }
}

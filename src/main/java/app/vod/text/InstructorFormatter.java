/*
 * Formats an instructor as its id and name joined by one space; for example, id 9 and name "Ana"
 * give "9 Ana". INSTANCE is a shared instance with no state.
 */
package app.vod.text;

import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstructorFormatter extends Lambda<CharSequence> implements Function1<InstructorJsonModel, CharSequence> {
    public static final InstructorFormatter INSTANCE = new InstructorFormatter();

    public InstructorFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(InstructorJsonModel instructorJsonModel) {
        Intrinsics.checkNotNullParameter(instructorJsonModel, "it");
        return instructorJsonModel.id + " " + instructorJsonModel.name;
    }
}

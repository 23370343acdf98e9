/*
 * Saves activity definitions by handing the list to a new ActivityDefinitionInserter and returning
 * its asSingle result; there, each definition counts 1 when its row is written and 0 otherwise.
 */
package app.activity.store;

import app.database.query.QueryHelper;
import app.activity.preload.ActivityDefinitionInserter;
import activity.definition.ActivityDefinition;

import rx.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityDefinitionWriter extends QueryHelper {
    public Single<Integer> saveAll(List<ActivityDefinition> definitions) {
        Intrinsics.checkNotNullParameter(definitions, "definitions");
        return new ActivityDefinitionInserter(definitions).asSingle();
    }
}

/*
 * Writes a set of names into the app preferences under "club_features_enabled_by_any_club",
 * replacing whatever set was stored there, and returns Unit so it can end an Rx map step.
 */
package app.club.feature;

import app.base2.BaseApplication;

import rx.functions.Func1;

import java.util.Set;

import kotlin.Unit;
import o1.v.c.Intrinsics;

public final class FeatureSetSaver<T, R> implements Func1<Set<String>, Unit> {
    public final CaseCountColumnBuilder repository;

    @Override
    public final Unit call(Set<String> it) {
        CaseCountColumnBuilder repository = this.repository;
        Intrinsics.d(it, "it");
        if (repository != null) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            BaseApplication.appPrefs.prefs.edit().putStringSet("club_features_enabled_by_any_club", it).apply();
            return Unit.INSTANCE;
        }
        throw null;
    }

    public FeatureSetSaver(CaseCountColumnBuilder caseCountColumnBuilder) {
        this.repository = caseCountColumnBuilder;
    }
}

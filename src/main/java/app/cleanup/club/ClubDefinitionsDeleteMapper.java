/*
 * Maps a selected list of club activity definitions to the Single of an ActivityDefinitionDeleter
 * built from that list. ClubActivityDefinitionsCleaner uses it inside flatMap.
 */
package app.cleanup.club;

import app.activity.preload.ActivityDefinitionDeleter;

import rx.functions.Func1;

import java.util.List;

import o1.v.c.Intrinsics;

public final class ClubDefinitionsDeleteMapper<T, R> implements Func1 {
    public final ClubActivityDefinitionsCleaner owner;

    public ClubDefinitionsDeleteMapper(ClubActivityDefinitionsCleaner clubActivityDefinitionsCleaner) {
        this.owner = clubActivityDefinitionsCleaner;
    }

    @Override
    public Object call(Object o) {
        List list = (List) o;
        // The owner's writer field is checked each time a list arrives, so it must be set by then.
        // If it is null, a NullPointerException is thrown.
        if (this.owner.activityDefinitionDataMapper != null) {
            Intrinsics.d(list, "it");
            Intrinsics.e(list, "definitions");
            return new ActivityDefinitionDeleter(list).asSingle();
        }
        Intrinsics.m("activityDefinitionDataMapper");
        throw null;
    }
}

/*
 * Replaces a club's stored goals in the club_tallevik table with the given list, as one database
 * operation. computeResult collects the goals' club ids, deletes the rows of the first id, inserts
 * one row per goal and reports the list size. The constructor wires a ClubGoalMapper with app
 * settings taken from a freshly built ServiceComponent.
 */
package app.club.goal.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.core.view.ViewUtils;
import app.database.operation.IntTransactionOperation;
import app.di.component2.ServiceComponent;

import club.tallevik.ClubGoal;
import club.tallevik.ClubGoalMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import o1.v.c.Intrinsics;

public final class ClubGoalSaver extends IntTransactionOperation {
    public final List<ClubGoal> clubGoals;
    public ClubGoalMapper clubGoalMapper;

    @Override
    public final int computeResult() {
        Iterable<ClubGoal> goals = this.clubGoals;
        // collectionSizeOrDefault gives the list's own size here, because a List is a Collection,
        // so the id list is sized once.
        ArrayList<Long> clubIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(goals, 10));
        for (ClubGoal clubGoal : goals) {
            clubIds.add(Long.valueOf(clubGoal.clubId));
        }
        // Only the first distinct club id is cleared. toSet keeps list order, so club ids [7, 7,
        // 9] give 7: rows with club_id 7 are deleted, and all three goals are inserted. An empty
        // goal list makes first throw NoSuchElementException.
        Number clubId = (Long) CollectionsKt.first(CollectionsKt.toSet(clubIds));
        if (clubId != null) {
            long id = clubId.longValue();
            this.database.delete("club_tallevik", idClause("club_id", id), idArgs(id));
            for (ClubGoal clubGoal : this.clubGoals) {
                SQLiteDatabase db = this.database;
                if (this.clubGoalMapper == null) {
                    Intrinsics.m("clubGoalMapper");
                    throw null;
                }
                ContentValues values = new ContentValues();
                values.put("club_id", Long.valueOf(clubGoal.clubId));
                values.put("goal_id", Long.valueOf(clubGoal.goalId));
                values.put("technical_value", clubGoal.technicalValue);
                values.put("enabled", Boolean.valueOf(clubGoal.enabled));
                values.put("name", clubGoal.name);
                values.put("ord", Long.valueOf(clubGoal.order));
                db.insert("club_tallevik", null, values);
            }
        }
        // The result is the list size, whatever the individual inserts returned.
        return this.clubGoals.size();
    }

    public ClubGoalSaver(List<ClubGoal> list) {
        super();
        Intrinsics.e(list, "clubGoals");
        this.clubGoals = list;
        ServiceComponent.Builder builder = ServiceComponent.builder();
        builder.graph = ViewUtils.getAppGraph();
        ServiceComponent serviceComponent = (ServiceComponent) builder.build();
        ClubGoalMapper mapper = new ClubGoalMapper();
        mapper.userDetails = serviceComponent.createAppSettings();
        clubGoalMapper = mapper;
    }
}

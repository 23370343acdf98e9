/*
 * Holds one mutable record with local and remote ids, descriptive text, a goal, a difficulty, an
 * audience, equipment, day names, per-day activity lists and status flags; a few fields are final
 * and the rest can be reassigned directly. The constructor rejects null for the eight non-nullable
 * references before assigning anything, while the ids, thumbnail, equipment, equipmentKeys and
 * clubId may be null. setDayNames is the only setter, and it goes through updateModified, which
 * restamps modified and raises dirty. equals, hashCode and toString cover all twenty-five fields,
 * so restamping or marking dirty changes both equality and hash.
 */
package app.activity.visibility;

import activity.plan.Activity;
import app.units.Timestamp;
import app.training.level.TrainingLevel;
import app.goal.Goal;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ElraLor {
    /**
     * Final fields cannot change after construction, so ElraLorCopier builds a new instance to
     * give a record a different order.
     */
    public final long order;
    public final int repeat;
    public final boolean proOnly;
    public final boolean isCustom;
    public final boolean isPublic;
    public final boolean isCircuitTraining;
    /**
     * Nullable; ElraLorCopier and ElraLorFactory both pass null here, and also for localId and
     * clubId.
     */
    public final Long remoteId;
    public final Long clubId;
    /**
     * Mutable and nullable, unlike remoteId, so an existing instance can be given a local identity
     * after it is created.
     */
    public Long localId;
    public String name;
    /**
     * Restamped with the current time by updateModified; assigning the other public fields
     * directly leaves it unchanged.
     */
    public Timestamp modified;
    public String thumbnail;
    public String description;
    public TrainingLevel difficulty;
    public long duration;
    public Goal goal;
    public ActivityAudience privacy;
    public String equipment;
    /**
     * The constructor does not null-check this field, and ElraLorFactory passes null for it.
     */
    public List<String> equipmentKeys;
    /**
     * Never null when set through the constructor or setDayNames; assigning the public field
     * directly bypasses that check.
     */
    public List<String> dayNames;
    public int daysPerWeek;
    public boolean isMine;
    public boolean deleted;
    /**
     * updateModified sets this to true, and so do both shown creators; nothing in this class
     * clears it.
     */
    public boolean dirty;
    /**
     * Holds one inner list per day; both creators start it empty rather than copying days from a
     * source.
     */
    public List<List<Activity>> daysWithActivities;

    public ElraLor(Long localId, Long remoteId, String name, Timestamp modified, long order,
            String thumbnail, String description, TrainingLevel difficulty, long duration,
            Goal goal, ActivityAudience privacy, String equipment, List<String> equipmentKeys,
            List<String> dayNames, int repeat, boolean proOnly, int daysPerWeek, boolean isCustom,
            boolean isPublic, boolean isMine, boolean isCircuitTraining, Long clubId,
            boolean deleted, boolean dirty, List<List<Activity>> daysWithActivities) {
        // These checks run before any assignment, so a null argument fails construction with the
        // parameter's name and leaves no half-built object.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(modified, "modified");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(difficulty, "difficulty");
        Intrinsics.checkNotNullParameter(goal, "goal");
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        Intrinsics.checkNotNullParameter(dayNames, "dayNames");
        Intrinsics.checkNotNullParameter(daysWithActivities, "daysWithActivities");

        this.localId = localId;
        this.remoteId = remoteId;
        this.name = name;
        this.modified = modified;
        this.order = order;
        this.thumbnail = thumbnail;
        this.description = description;
        this.difficulty = difficulty;
        this.duration = duration;
        this.goal = goal;
        this.privacy = privacy;
        this.equipment = equipment;
        this.equipmentKeys = equipmentKeys;
        this.dayNames = dayNames;
        this.repeat = repeat;
        this.proOnly = proOnly;
        this.daysPerWeek = daysPerWeek;
        this.isCustom = isCustom;
        this.isPublic = isPublic;
        this.isMine = isMine;
        this.isCircuitTraining = isCircuitTraining;
        this.clubId = clubId;
        this.deleted = deleted;
        this.dirty = dirty;
        this.daysWithActivities = daysWithActivities;
    }

    /**
     * Unlike direct field assignment, this path also restamps modified and sets dirty.
     */
    public final void setDayNames(List<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        dayNames = value;
        updateModified();
    }

    /**
     * Each call takes a fresh timestamp, so two instances updated at different moments stop being
     * equal even when their content is identical.
     */
    public final void updateModified() {
        ElraLor elraLor = this;
        elraLor.modified = Timestamp.Companion.now();
        elraLor.dirty = true;
    }

    /**
     * Compares all twenty-five fields in constructor-parameter order and returns false at the
     * first mismatch; lists compare element by element through their own equals, and only another
     * ElraLor can match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ElraLor)) return false;

        ElraLor lhs = this;
        ElraLor rhs = (ElraLor) other;

        if (!Intrinsics.areEqual(lhs.localId, rhs.localId)) return false;
        if (!Intrinsics.areEqual(lhs.remoteId, rhs.remoteId)) return false;
        if (!Intrinsics.areEqual(lhs.name, rhs.name)) return false;
        if (!Intrinsics.areEqual(lhs.modified, rhs.modified)) return false;
        if (lhs.order != rhs.order) return false;
        if (!Intrinsics.areEqual(lhs.thumbnail, rhs.thumbnail)) return false;
        if (!Intrinsics.areEqual(lhs.description, rhs.description)) return false;
        if (!Intrinsics.areEqual(lhs.difficulty, rhs.difficulty)) return false;
        if (lhs.duration != rhs.duration) return false;
        if (!Intrinsics.areEqual(lhs.goal, rhs.goal)) return false;
        if (!Intrinsics.areEqual(lhs.privacy, rhs.privacy)) return false;
        if (!Intrinsics.areEqual(lhs.equipment, rhs.equipment)) return false;
        if (!Intrinsics.areEqual(lhs.equipmentKeys, rhs.equipmentKeys)) return false;
        if (!Intrinsics.areEqual(lhs.dayNames, rhs.dayNames)) return false;
        if (lhs.repeat != rhs.repeat) return false;
        if (lhs.proOnly != rhs.proOnly) return false;
        if (lhs.daysPerWeek != rhs.daysPerWeek) return false;
        if (lhs.isCustom != rhs.isCustom) return false;
        if (lhs.isPublic != rhs.isPublic) return false;
        if (lhs.isMine != rhs.isMine) return false;
        if (lhs.isCircuitTraining != rhs.isCircuitTraining) return false;
        if (!Intrinsics.areEqual(lhs.clubId, rhs.clubId)) return false;
        if (lhs.deleted != rhs.deleted) return false;
        if (lhs.dirty != rhs.dirty) return false;
        if (!Intrinsics.areEqual(lhs.daysWithActivities, rhs.daysWithActivities)) return false;

        return true;
    }

    /**
     * Folds each field into the running value as result * 31 + fieldHash, using 0 for null
     * references and 1 or 0 for booleans, so it agrees with equals field for field. Because the
     * fields are mutable, changing one while the instance sits in a hash-based collection leaves
     * it unfindable there.
     */
    @Override
    public int hashCode() {
        ElraLor definition = this;

        int result = definition.localId != null ? definition.localId.hashCode() : 0;
        result = result * 31 + (definition.remoteId != null ? definition.remoteId.hashCode() : 0);
        result = result * 31 + (definition.name != null ? definition.name.hashCode() : 0);
        result = result * 31 + (definition.modified != null ? definition.modified.hashCode() : 0);
        // A long is folded into an int by XOR-ing its high and low halves: order 5 gives 5, and
        // order -1 gives 0 because both halves are all ones.
        result = result * 31 + (int) (definition.order ^ (definition.order >>> 32));
        result = result * 31 + (definition.thumbnail != null ? definition.thumbnail.hashCode() : 0);
        result = result * 31 + (definition.description != null ? definition.description.hashCode() : 0);
        result = result * 31 + (definition.difficulty != null ? definition.difficulty.hashCode() : 0);
        result = result * 31 + (int) (definition.duration ^ (definition.duration >>> 32));
        result = result * 31 + (definition.goal != null ? definition.goal.hashCode() : 0);
        result = result * 31 + (definition.privacy != null ? definition.privacy.hashCode() : 0);
        result = result * 31 + (definition.equipment != null ? definition.equipment.hashCode() : 0);
        result = result * 31 + (definition.equipmentKeys != null ? definition.equipmentKeys.hashCode() : 0);
        result = result * 31 + (definition.dayNames != null ? definition.dayNames.hashCode() : 0);
        // Int fields are added directly, and the arithmetic wraps silently on overflow, which is
        // harmless for a hash.
        result = result * 31 + definition.repeat;
        result = result * 31 + (definition.proOnly ? 1 : 0);
        result = result * 31 + definition.daysPerWeek;
        result = result * 31 + (definition.isCustom ? 1 : 0);
        result = result * 31 + (definition.isPublic ? 1 : 0);
        result = result * 31 + (definition.isMine ? 1 : 0);
        result = result * 31 + (definition.isCircuitTraining ? 1 : 0);
        result = result * 31 + (definition.clubId != null ? definition.clubId.hashCode() : 0);
        result = result * 31 + (definition.deleted ? 1 : 0);
        result = result * 31 + (definition.dirty ? 1 : 0);
        result = result * 31 + (definition.daysWithActivities != null ? definition.daysWithActivities.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Prints every field in constructor-parameter order, including the whole nested activity
        // lists, so the output can be long.
        return new StringBuilder("ElraLor(localId=").append(localId)
                .append(", remoteId=").append(remoteId).append(", name=").append(name)
                .append(", modified=").append(modified).append(", order=").append(order)
                .append(", thumbnail=").append(thumbnail).append(", description=").append(description)
                .append(", difficulty=").append(difficulty).append(", duration=").append(duration)
                .append(", goal=").append(goal).append(", privacy=").append(privacy)
                .append(", equipment=").append(equipment).append(", equipmentKeys=")
                .append(equipmentKeys).append(", dayNames=").append(dayNames).append(", repeat=")
                .append(repeat).append(", proOnly=").append(proOnly).append(", daysPerWeek=")
                .append(daysPerWeek).append(", isCustom=").append(isCustom).append(", isPublic=")
                .append(isPublic).append(", isMine=").append(isMine)
                .append(", isCircuitTraining=").append(isCircuitTraining).append(", clubId=")
                .append(clubId).append(", deleted=").append(deleted).append(", dirty=")
                .append(dirty).append(", daysWithActivities=")
                .append(daysWithActivities).append(")").toString();
    }
}

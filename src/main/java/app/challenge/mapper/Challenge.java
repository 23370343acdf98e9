package app.challenge.mapper;

import java.io.Serializable;

/**
 * A challenge as the app shows it (ChallengeJsonMapper builds it from the API's model). Dates
 * are in seconds; featured challenges are flagged in search results. Serializable, as the detail
 * screen gets it in its intent.
 */
public final class Challenge implements Serializable {

    public final long challengeId;
    public final long clubId;
    public final long userId;
    public final long startDate;
    public final int type;
    public final long endDate;
    public final long goal;
    public final long participantCount;
    public final long progress;
    public boolean joined;
    public final String name;
    public final String description;
    public final String imageUrl;
    public final String thumbnailUrl;
    public final String goalUnit;
    public final String activityName;
    public final String rules;
    public final int privacy;
    public final String prize;
    public final String groupName;
    public final String shareUrl;
    public final boolean featured;
    /** The server's id as the leaderboard reads it (it loads rankings only for a positive one). */
    public final Integer remoteId;

    public Challenge(long challengeId, long clubId, long userId, long startDate, int type, long endDate, long goal,
                     long participantCount, long progress, boolean joined, String name, String description,
                     String imageUrl, String thumbnailUrl, String goalUnit, String activityName, String rules,
                     int privacy, String prize, String groupName, String shareUrl, boolean featured) {
        this.challengeId = challengeId;
        this.clubId = clubId;
        this.userId = userId;
        this.startDate = startDate;
        this.type = type;
        this.endDate = endDate;
        this.goal = goal;
        this.participantCount = participantCount;
        this.progress = progress;
        this.joined = joined;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.goalUnit = goalUnit;
        this.activityName = activityName;
        this.rules = rules;
        this.privacy = privacy;
        this.prize = prize;
        this.groupName = groupName;
        this.shareUrl = shareUrl;
        this.featured = featured;
        this.remoteId = (int) challengeId;
    }

    /**
     * A personal challenge is one with the narrowest privacy (0, "myself", the same technical value
     * as ActivityAudience.MYSELF): only its creator takes part, so the info tab shows "1, personal"
     * instead of the participant count.
     */
    public boolean isPersonal() {
        return privacy == 0;
    }

    /** The participant count as the info tab shows it. */
    public Integer getParticipants() {
        return (int) participantCount;
    }

    /** Open-ended challenges are stored with end date 0. */
    public boolean hasEndDate() {
        return endDate > 0;
    }

    /** The end, in epoch seconds (as getSecondsUntilEnd reads it). */
    public long getEndTimestamp() {
        return endDate;
    }

    /** A challenge without a goal (progress only) is stored with goal 0. */
    public boolean hasGoal() {
        return goal > 0;
    }

    public long getGoalValue() {
        return goal;
    }

    /** The goal's unit as the server names it ("km", "workouts" ...); empty when there is none. */
    public String getGoalLabel() {
        return goalUnit != null ? goalUnit : "";
    }

    /** Seconds from now to the end of the challenge; 0 or less once it has ended. */
    public long getSecondsUntilEnd() {
        return endDate - System.currentTimeMillis() / 1000L;
    }

    /** Badge and leave-confirmation flags as the detail presenter reads them (ChallengeJsonMapper sets them). */
    public boolean hasBadge;
    public boolean requiresConfirmation;

    /** Ended: it has an end date and it has passed. */
    public boolean isFinished() {
        return hasEndDate() && getSecondsUntilEnd() < 1;
    }

    /** Whether the detail shows rankings in place of joining (ChallengeJsonMapper sets it). */
    public boolean rankings;

    /** Pro-only challenges show the pro icon in the overview's grid; not in the JSON. */
    public boolean isPro;

    /**
     * Whether the leaderboard offers the completed rankings too: only a challenge with a goal can be
     * completed, so one without offers the in-progress rankings only.
     */
    public boolean hasFullRanking() {
        return hasGoal();
    }

    /** Only a challenge the user is not in yet and that has not ended can be joined. */
    public boolean isJoinable() {
        return !joined && !isFinished();
    }

    public boolean hasRankings() {
        return rankings;
    }

    /** Progress towards the goal in percent (0 without a goal, at most 100). */
    public int progress() {
        return hasGoal() ? (int) Math.min(100L, progress * 100L / goal) : 0;
    }

    /** Start and end date as the detail shows them ("start - end"; only the start when open-ended). */
    public String date() {
        java.text.DateFormat format = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM);
        String start = format.format(new java.util.Date(startDate * 1000L));
        return hasEndDate() ? start + " - " + format.format(new java.util.Date(endDate * 1000L)) : start;
    }
}

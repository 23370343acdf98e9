/*
 * Names the four challenge ranking kinds; each pairs a technical name string with a string
 * resource id used as its display label.
 */
package app.challenge.model;

import velrato.android.virtuagym.pro.pft.R;

public enum RankingType {
    RANKING_TYPE_IN_PROGRESS("in_progress", R.string.challenge_rank_in_progress),
    RANKING_TYPE_COMPLETED("ranking", R.string.completed),
    RANKING_TYPE_BUDDIES_PROGRESS("buddies_progress", R.string.challenge_rank_follow_in_progress),
    RANKING_TYPE_BUDDIES_COMPLETED("buddies_finished", R.string.challenge_rank_follow_completed);
    
    /**
     * Not always the constant's name in lower case: RANKING_TYPE_COMPLETED carries "ranking".
     */
    public final String technicalName;
    public final int textResId;

    private RankingType(String technicalName, int textResId) {
        this.technicalName = technicalName;
        this.textResId = textResId;
    }

    public final String getTechnicalName() {
        return this.technicalName;
    }

    public final int getTextResId() {
        return this.textResId;
    }
}

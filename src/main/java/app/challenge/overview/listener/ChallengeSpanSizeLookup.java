package app.challenge.overview.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity;

/**
 * A {@link GridLayoutManager.SpanSizeLookup} that lets items of view type 2 span one column
 * and all other items span two columns.
 */
public final class ChallengeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ChallengeOverviewActivity activity;

    public ChallengeSpanSizeLookup(ChallengeOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // The item is looked up in the adapter's list at call time, so a position outside that
        // list throws rather than falling back to a default span.
        int viewType = activity.adapter.getItems().get(position).getViewType();
        // View type 1 and any unknown type take two spans; only type 2 takes one.
        switch (viewType) {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 2;
        }
    }
}

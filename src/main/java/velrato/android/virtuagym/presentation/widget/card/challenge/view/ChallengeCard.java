package velrato.android.virtuagym.presentation.widget.card.challenge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.challenge.mapper.Challenge;
import app.challenges.presenter.ChallengeCardPresenter;

/**
 * The challenges card of the plan screens: a title and the user's challenges. Java callers read the
 * presenter both as the field and through getPresenter(); the hosts clear its subscriptions when
 * they pause.
 */
public class ChallengeCard extends LinearLayout implements ChallengeCardPresenter.ChallengeCardView {
    public final ChallengeCardPresenter presenter = new ChallengeCardPresenter();

    private final TextView titleView;

    public ChallengeCard(Context context) {
        this(context, null);
    }

    public ChallengeCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
        presenter.cardView = this;
    }

    public final ChallengeCardPresenter getPresenter() {
        return presenter;
    }

    /** Shows the card again; the presenter fills it once its collaborators are set. */
    public final void refresh() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setCardTitle(String str) {
        titleView.setText(str);
    }

    @Override
    public void showChallengeList(List<Challenge> list) {
        setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showError() {
    }
}

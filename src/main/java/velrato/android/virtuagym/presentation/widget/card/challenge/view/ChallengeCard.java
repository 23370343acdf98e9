package velrato.android.virtuagym.presentation.widget.card.challenge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import app.challenge.mapper.Challenge;
import app.challenges.card.ChallengeCardNavigateListener;
import app.challenges.card.ChallengeItemClickListener;
import app.challenges.presenter.ChallengeCardPresenter;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The challenges card of the plan screens: a title (it opens the challenges overview) and the
 * user's joined challenges (a row opens its detail), else the empty or error message.
 * WelriNexHeaderComponent wires its presenter; refresh() loads it. Java callers read the
 * presenter both as the field and through getPresenter(); the hosts clear its subscriptions when
 * they pause.
 */
public class ChallengeCard extends LinearLayout implements ChallengeCardPresenter.ChallengeCardView {
    public final ChallengeCardPresenter presenter = new ChallengeCardPresenter();

    private final TextView titleView;
    private final ProgressBar loading;
    private final TextView message;
    private final LinearLayout rows;

    public ChallengeCard(Context context) {
        this(context, null);
    }

    public ChallengeCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setOnClickListener(new ChallengeCardNavigateListener(this));
        loading = new ProgressBar(context);
        message = new TextView(context);
        message.setVisibility(View.GONE);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(titleView);
        addView(loading);
        addView(message);
        addView(rows);
        presenter.cardView = this;
        if (!isInEditMode()) {
            ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).inject(this);
        }
    }

    public final ChallengeCardPresenter getPresenter() {
        return presenter;
    }

    /** Shows the card again and loads the user's joined challenges into it. */
    public final void refresh() {
        setVisibility(View.VISIBLE);
        presenter.loadChallenges();
    }

    @Override
    public void hideEmptyState() {
        message.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void setCardTitle(String str) {
        titleView.setText(str);
    }

    @Override
    public void showChallengeList(List<Challenge> list) {
        rows.removeAllViews();
        for (Challenge challenge : list) {
            TextView row = new TextView(getContext());
            row.setText(challenge.name);
            row.setOnClickListener(new ChallengeItemClickListener(this, challenge));
            rows.addView(row);
        }
        rows.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        rows.setVisibility(View.GONE);
        message.setText(R.string.challenges_card_empty);
        message.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        rows.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        message.setText(R.string.challenges_card_error);
        message.setVisibility(View.VISIBLE);
    }
}

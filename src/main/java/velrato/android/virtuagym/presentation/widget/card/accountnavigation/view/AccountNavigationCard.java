/*
 * Hand-builds its presenter and the presenter's loader chain from the view component, then shows a
 * fixed four-item list in a RecyclerView. items and adapter are assigned only in setupChildViews,
 * so shouldShow and updateContent need it to have run first. The presenter answers through the
 * View callbacks: loading dims the card, an empty state removes it, and a server error opens a
 * network dialog.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.navigation.presenter.NavigationCardPresenter;
import app.account.navigation.view.AccountNavigationCardListener;
import app.account.navigation.view.NavigationCardAdapter;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.solranix.detail.load.WelriNexLoader;
import app.talvabex.request.TalvaBexApi;
import app.talvabex.usecase.TalvaBexUseCase;
import app.welrinex.model.WelriNexMapper;
import app.widget.card.navigation.item.NavigationCardItem;
import ui.card.action.BaseCardView;
import velrato.android.virtuagym.pro.pft.R;

import java.util.Arrays;
import java.util.List;

/**
 * The coach account's list of further pages (membership, questions and answers, the coach's own
 * profile: its detail, or the profile editor while the coach has none) and feedback, which hides
 * the card (the presenter's empty state); a tap goes to
 * NavigationCardPresenter through AccountNavigationCardListener. Shown while it has items.
 */
public final class AccountNavigationCard extends BaseCardView implements NavigationCardPresenter.View {

    public NavigationCardPresenter presenter;
    public NavigationCardAdapter adapter;
    /**
     * Built with Arrays.asList, so its size is fixed: adding or removing items throws
     * UnsupportedOperationException.
     */
    public List<NavigationCardItem> items;

    public AccountNavigationCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationCardPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupChildViews() {
        // A component of any other type throws ClassCastException on this cast.
        WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(this);
        presenter = new NavigationCardPresenter();
        presenter.navigator = component.provideCoachDetailsPresenter();
        presenter.networkDetector = component.provideCoachContextWrapper();
        presenter.userDetails = component.provideCoachContextFacade();
        // The request chain runs loader → use case → API plus mapper. The presenter, the mapper
        // and the loader each get their own provideCoachContextFacade() call, and whether those
        // calls return one instance depends on the component.
        TalvaBexUseCase requester = new TalvaBexUseCase();
        requester.apiCallInterceptor = component.provideCoachSurface();
        requester.talvaBexApi = new TalvaBexApi();
        requester.mapper = new WelriNexMapper();
        requester.mapper.userDetails = component.provideCoachContextFacade();
        WelriNexLoader loader = new WelriNexLoader();
        loader.requester = requester;
        loader.userDetails = component.provideCoachContextFacade();
        presenter.coachDetailInteractor = loader;
        presenter.view = this;
        items = Arrays.asList(
                new NavigationCardItem(R.drawable.ic_coach_icon_gold, R.string.membership, null, null, null, "membership_type"),
                new NavigationCardItem(R.drawable.ic_globe, R.string.faq, null, null, null, "faq_type"),
                new NavigationCardItem(R.drawable.ic_person, R.string.coach_profile, null, null, null, "profile_type"),
                new NavigationCardItem(R.drawable.ic_chat, R.string.feedback, null, null, null, "feedback_type"));
        // The items are not handed to the adapter here; they reach it only through updateContent →
        // showCards → setCards.
        adapter = new NavigationCardAdapter(new AccountNavigationCardListener(this));
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    public boolean shouldShow() {
        // Items are fixed at four, so this is true whenever setupChildViews has run.
        return !items.isEmpty();
    }

    @Override
    public void updateContent() {
        // Takes the same path the presenter uses, so both sources of cards end in
        // adapter.setCards.
        showCards(items);
    }

    @Override
    public void showLoading() {
        // Only dims the card; taps still reach the list while loading.
        setAlpha(0.5f);
    }

    @Override
    public void hideLoading() {
        setAlpha(1f);
    }

    @Override
    public void showCards(List<NavigationCardItem> cardItems) {
        adapter.setCards(cardItems);
    }

    /**
     * Builds a fresh view component on each error to reach the network helper, instead of reusing
     * the one from setupChildViews.
     */
    @Override
    public void showServerError() {
        ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).provideCoachNetworkHelper()
                .createResourceDialog(R.string.error_action_requires_network).show();
    }

    @Override
    public void showEmptyState() {
        // GONE also removes the card from layout, and nothing in this class sets it visible again.
        setVisibility(View.GONE);
    }
}

package velrato.android.virtuagym.presentation.widget.card.accountnavigation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.navigation.view.NavigationCardAdapter;
import app.core.di.support.ComponentFactory;
import app.deeplink.Navigator;
import app.di.component.WelriNexHeaderComponent;
import app.widget.card.navigation.item.NavigationCardItem;
import rx.subscriptions.CompositeSubscription;
import ui.card.action.BaseCardView;
import velrato.android.virtuagym.pro.pft.R;

import java.util.Arrays;
import java.util.List;

/**
 * The coach account's list of further pages (membership, questions and answers); a tap opens the
 * page of the item's type. Shown while it has items.
 * (Stands in for the left-out NavigationCardPresenter/AccountNavigationCardListener pair until
 * that chain, which needs WelriNexLoader, comes into the build.)
 */
public final class AccountNavigationCard extends BaseCardView implements NavigationCardAdapter.CardListener {

    /** Where the items lead and the card's open subscriptions. */
    public static final class Presenter {
        public Navigator navigator;
        public final CompositeSubscription subscriptions = new CompositeSubscription();
    }

    public Presenter presenter;
    public NavigationCardAdapter adapter;
    public List<NavigationCardItem> items;

    public AccountNavigationCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupChildViews() {
        presenter = new Presenter();
        presenter.navigator = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).provideCoachDetailsPresenter();
        items = Arrays.asList(
                new NavigationCardItem(R.drawable.ic_person, R.string.membership, null, null, null, "membership_type"),
                new NavigationCardItem(R.drawable.ic_person, R.string.faq, null, null, null, "faq_type"));
        adapter = new NavigationCardAdapter(this);
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    public boolean shouldShow() {
        return !items.isEmpty();
    }

    @Override
    public void updateContent() {
        adapter.setCards(items);
    }

    @Override
    public void onCardClick(NavigationCardItem item) {
        if ("membership_type".equals(item.getType())) {
            presenter.navigator.openCoachMembership();
        } else if ("faq_type".equals(item.getType())) {
            presenter.navigator.openWebPage(getContext().getString(R.string.faq_url), getContext().getString(R.string.faq));
        }
    }
}

package app.coach.client.account.presenter;

import java.util.List;

import app.base3.LifecycleScopeHolder;
import app.coach.data.SelectedElriTecQuery;
import app.common.di.ResourceResolver;
import app.core.view.ViewUtils;
import app.deeplink.Navigator;
import app.widget.card.navigation.item.NavigationCardItem;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the selected client for the client info card; ClientInfoCardsBuilder turns the client into
 * the general info, address and bank details entries, and a click on one opens its edit screen
 * through the navigator.
 */
public final class ClientInfoCardPresenter extends LifecycleScopeHolder {

    public Navigator navigator;
    public ResourceResolver resourceRetriever;
    public SelectedElriTecQuery elriTecRepository;
    public OnClientsLoadedListener view;

    /** Loading work of the card; the account tab clears it when it pauses. */
    public final CompositeSubscription disposables = new CompositeSubscription();

    public interface OnClientsLoadedListener {
        void onClientsLoaded(List<NavigationCardItem> items);
    }

    public final void loadSelectedClient() {
        disposables.add(ViewUtils.subscribe(ViewUtils.applySchedulers(elriTecRepository.findSelectedElriTec()),
                new ClientInfoCardsBuilder(this)));
    }
}

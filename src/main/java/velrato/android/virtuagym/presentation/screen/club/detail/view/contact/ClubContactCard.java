/*
 * A card for the club detail screen. It inflates view_club_contact_card, creates its own
 * ClubServiceState and registers itself as that state's listener. Outside edit mode, it fills the
 * state's collaborators from a view component. setData stores the data on the state, shows the
 * name and builds the item list, then passes the list to onServiceStatesLoaded, which sets the
 * card's visibility and gives the items to the adapter. Taps on items go to
 * ClubContactCardClickHandler, and onClubServicesChanged offers the contact choices in a dialog
 * and launches the one picked, using the stored data.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.account.navigation.view.NavigationCardAdapter;
import app.club.detail.contact.ClubContactCardClickHandler;
import app.club.detail.contact.ClubServiceState;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.club.detail.contact.ContactCardData;
import app.club.detail.contact.ContactType;
import app.intent.IntentLauncher;
import app.widget.card.navigation.item.NavigationCardItem;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Card of the club detail screen with the club's address; its ClubServiceState holds the shown data
 * and reports changes back to this card. Below it, the club's items (its schedule, contacting it:
 * a choice of its ways of contact, the member's account there) go through
 * ClubContactCardClickHandler.
 */
public final class ClubContactCard extends LinearLayout implements ClubServiceState.Listener {

    public ClubServiceState presenter;
    /**
     * Built at field initialization, before the constructor body runs, so the click handler gets
     * this card before presenter is assigned.
     */
    private final NavigationCardAdapter items = new NavigationCardAdapter(new ClubContactCardClickHandler(this));

    public ClubContactCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated views become children of this vertical
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_club_contact_card, this, true);
        presenter = new ClubServiceState();
        presenter.listener = this;
        RecyclerView list = findViewById(R.id.contact_items);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(items);
        // In the layout editor no component is created, and the four collaborators stay unset.
        if (!isInEditMode()) {
            WelriNexHeaderComponent component = ComponentFactory.createViewComponent(this);
            presenter.activityNavigator = component.provideCoachDetailsPresenter();
            presenter.clubFeatureFlags = component.provideCoachDataSource();
            presenter.intentLauncher = component.provideCoachConfig();
            presenter.userProfileManager = component.provideCoachContextFacade();
        }
    }

    public final ClubServiceState getPresenter() {
        return presenter;
    }

    /**
     * Shows the address and the items of the given club.
     */
    public final void setData(ContactCardData data) {
        // Stored first, because onServiceStatesLoaded and the contact dialog both read
        // serviceState.
        presenter.serviceState = data;
        ((TextView) findViewById(R.id.contact_street)).setText(data.name);
        List<NavigationCardItem> services = new ArrayList<>();
        // The schedule item is added only when the feature flag allows it.
        if (presenter.clubFeatureFlags.isScheduleEnabled()) {
            services.add(new NavigationCardItem(R.drawable.ic_calendar, R.string.schedule, null, null, null, "schedule_type"));
        }
        // The contact item needs at least one contact type, while the account item is always
        // added; for example, with schedule off and no contact types, one item is shown.
        if (!data.contactTypes.isEmpty()) {
            services.add(new NavigationCardItem(R.drawable.ic_calendar, R.string.club_contact, null, null, null, "contact_type"));
        }
        services.add(new NavigationCardItem(R.drawable.ic_calendar, R.string.club_my_services, null, null, null, "club_account_type"));
        onServiceStatesLoaded(services);
    }

    @Override
    public void onServiceStatesLoaded(List<NavigationCardItem> service) {
        // The card is hidden only when both the list is empty and there is no data; from setData,
        // the list always holds the account item, so the card is visible.
        setVisibility(service.isEmpty() && presenter.serviceState == null ? View.GONE : View.VISIBLE);
        items.setCards(service);
    }

    /** The contact item's choice: the club's ways of contact, the one picked dialled, written to or opened. */
    @Override
    public void onClubServicesChanged(List<? extends ContactType> contactTypes) {
        ContactCardData data = presenter.serviceState;
        // Names keep the order of contactTypes, so the dialog's which index points at the same
        // entry.
        CharSequence[] names = new CharSequence[contactTypes.size()];
        for (int i = 0; i < names.length; i++) names[i] = getContext().getString(contactTypes.get(i).getNameResId());
        new AlertDialog.Builder(getContext()).setTitle(R.string.club_contact).setItems(names, (dialog, which) -> {
            // A type outside these four cases does nothing; email is sent with null subject and
            // body.
            switch ((ContactType) contactTypes.get(which)) {
                case CALL: presenter.intentLauncher.dial(data.phone); break;
                case EMAIL: presenter.intentLauncher.sendEmail(data.email, null, null); break;
                case WEBSITE: IntentLauncher.openWebPage(getContext(), data.website); break;
                case FACEBOOK: IntentLauncher.openWebPage(getContext(), data.facebook); break;
            }
        }).show();
    }
}

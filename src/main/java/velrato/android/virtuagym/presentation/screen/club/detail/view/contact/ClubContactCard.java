package velrato.android.virtuagym.presentation.screen.club.detail.view.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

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
import app.widget.card.navigation.item.NavigationCardItem;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Card of the club detail screen with the club's address and the ways to contact it; its
 * ClubServiceState holds the shown data and reports changes back to this card. Below them, the
 * club's items (its schedule, contacting it, the member's account there) go through
 * ClubContactCardClickHandler.
 */
public final class ClubContactCard extends LinearLayout implements ClubServiceState.Listener {

    public ClubServiceState presenter;
    private final NavigationCardAdapter items = new NavigationCardAdapter(new ClubContactCardClickHandler(this));

    public ClubContactCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_club_contact_card, this, true);
        presenter = new ClubServiceState();
        presenter.listener = this;
        RecyclerView list = findViewById(R.id.contact_items);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(items);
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
     * Shows the address and the contact options of the given club.
     */
    public final void setData(ContactCardData data) {
        presenter.serviceState = data;
        ((TextView) findViewById(R.id.contact_street)).setText(data.name);
        
        onClubServicesChanged(data.contactTypes);
        List<NavigationCardItem> services = new ArrayList<>();
        if (presenter.clubFeatureFlags.isScheduleEnabled()) {
            services.add(new NavigationCardItem(R.drawable.ic_calendar, R.string.schedule, null, null, null, "schedule_type"));
        }
        if (!data.contactTypes.isEmpty()) {
            services.add(new NavigationCardItem(R.drawable.ic_calendar, R.string.club_contact, null, null, null, "contact_type"));
        }
        services.add(new NavigationCardItem(R.drawable.ic_calendar, R.string.club_my_services, null, null, null, "club_account_type"));
        onServiceStatesLoaded(services);
    }

    @Override
    public void onServiceStatesLoaded(List<NavigationCardItem> service) {
        setVisibility(service.isEmpty() && presenter.serviceState == null ? View.GONE : View.VISIBLE);
        items.setCards(service);
    }

    @Override
    public void onClubServicesChanged(List<? extends ContactType> contactTypes) {
        ContactCardData data = presenter.serviceState;
        showContact(R.id.contact_phone, contactTypes.contains(ContactType.CALL) && data != null ? data.phone : null);
        showContact(R.id.contact_email, contactTypes.contains(ContactType.EMAIL) && data != null ? data.email : null);
        showContact(R.id.contact_website, contactTypes.contains(ContactType.WEBSITE) && data != null ? data.website : null);
    }

    private void showContact(int viewId, String text) {
        TextView view = findViewById(viewId);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}

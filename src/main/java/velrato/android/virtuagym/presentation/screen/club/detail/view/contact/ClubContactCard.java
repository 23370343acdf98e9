package velrato.android.virtuagym.presentation.screen.club.detail.view.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.club.detail.contact.ClubServiceState;
import app.club.detail.contact.ContactCardData;
import app.club.detail.contact.ContactType;
import app.widget.card.navigation.item.NavigationCardItem;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Card of the club detail screen with the club's address and the ways to contact it; its
 * ClubServiceState holds the shown data and reports changes back to this card.
 */
public final class ClubContactCard extends LinearLayout implements ClubServiceState.Listener {

    public ClubServiceState presenter;

    public ClubContactCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_club_contact_card, this, true);
        presenter = new ClubServiceState();
        presenter.listener = this;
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
    }

    @Override
    public void onServiceStatesLoaded(List<NavigationCardItem> service) {
        setVisibility(service.isEmpty() && presenter.serviceState == null ? View.GONE : View.VISIBLE);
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

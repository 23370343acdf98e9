/*
 * Builds the three navigation items of the client info card from a loaded Member and hands them to
 * the presenter's view. As a one-argument Kotlin function it takes the member, and invoke runs
 * buildCards and returns Unit. The items are general info, address and bank details, in that
 * order. Each carries the type string that ClientInfoCardNavigationListener switches on to open
 * the matching screen. A null member builds nothing, and the view is not called.
 */
package app.coach.client.account.presenter;

import java.util.ArrayList;

import app.elritec.mapper.Member;
import app.widget.card.navigation.item.NavigationCardItem;
import app.common.di.ResourceResolver;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClientInfoCardsBuilder extends Lambda<Unit> implements Function1<Member, Unit> {
    /**
     * The presenter supplies the string resolver for the fallback prompts and the view that
     * receives the finished list.
     */
    public final ClientInfoCardPresenter presenter;

    public ClientInfoCardsBuilder(ClientInfoCardPresenter clientInfoCardPresenter) {
        super(1);
        this.presenter = clientInfoCardPresenter;
    }

    @Override
    public Unit invoke(Member member) {
        buildCards(member);
        return Unit.INSTANCE;
    }

    private void buildCards(Member member) {
        if (member != null) {
            ClientInfoCardPresenter clientInfoCardPresenter = this.presenter;
            // Calling getClass makes a null presenter fail here with a NullPointerException before
            // any item is built.
            clientInfoCardPresenter.getClass();
            ArrayList<NavigationCardItem> list = new ArrayList<>();
            // The general info subtitle is the first and last name joined by one space. For
            // example, a first name A and a last name B give "A B".
            list.add(new NavigationCardItem(R.drawable.ic_person, Integer.valueOf(R.string.client_info_general_info), null, null, member.firstName + " " + member.lastName, "general_info_type"));
            // Without a stored value the card shows a prompt to add one
            String addressText;
            // The address item shows member.phoneNumber when it is non-empty. Null or empty
            // selects the client_info_add_address string, so the resolver is needed, and can fail,
            // only on that path.
            if (member.phoneNumber == null || member.phoneNumber.length() == 0) {
                ResourceResolver resourceRetriever = clientInfoCardPresenter.resourceRetriever;
                if (resourceRetriever == null) {
                    Intrinsics.m("resourceRetriever");
                    throw null;
                }
                addressText = resourceRetriever.getString(R.string.client_info_add_address);
            } else {
                addressText = member.phoneNumber;
            }
            list.add(new NavigationCardItem(R.drawable.ic_location, Integer.valueOf(R.string.client_info_address), null, null, addressText, "address_info_type"));
            String bankDetailsText;
            // The bank details item follows the same rule: a non-empty member.occupation is shown,
            // and otherwise the client_info_add_bank_details string.
            if (member.occupation == null || member.occupation.length() == 0) {
                ResourceResolver resourceRetriever = clientInfoCardPresenter.resourceRetriever;
                if (resourceRetriever == null) {
                    Intrinsics.m("resourceRetriever");
                    throw null;
                }
                bankDetailsText = resourceRetriever.getString(R.string.client_info_add_bank_details);
            } else {
                bankDetailsText = member.occupation;
            }
            list.add(new NavigationCardItem(R.drawable.ic_wallet, Integer.valueOf(R.string.client_info_bank_details), null, null, bankDetailsText, "bank_details_type"));
            // The view is called once, with all three items, and an unset view throws a
            // NullPointerException after the list has been built.
            ClientInfoCardPresenter.OnClientsLoadedListener onClientsLoadedListener = clientInfoCardPresenter.view;
            if (onClientsLoadedListener != null) {
                onClientsLoadedListener.onClientsLoaded(list);
            } else {
                Intrinsics.m("view");
                throw null;
            }
        }
    }
}

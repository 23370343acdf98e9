/*
 * Receives the details of a chosen contact and passes them to the presenter's navigator. The
 * navigator then opens coach signup for that contact, unlike RetryAction, which names no contact.
 */
package app.coach.clients.presenter.actions;

import app.contacts.ContactsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClientSelectedAction extends Lambda<Unit> implements Function1<ContactsHelper.ContactDetails, Unit> {
    public final ClientListPresenter presenter;

    @Override
    public Unit invoke(ContactsHelper.ContactDetails it) {
        presenter.getNavigator().openCoachSignup(it);
        return Unit.INSTANCE;
    }

    public ClientSelectedAction(ClientListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}

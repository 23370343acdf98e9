/*
 * Keeps the state for the bank details form: the IBAN lookup, the view, and a subscription set.
 * The view supplies the account holder, account number, place and BIC, and it receives the BIC
 * together with found or not-found feedback.
 */
package app.coach.addclient.form;

import app.base3.LifecycleScopeHolder;
import app.iban.IbanLookup;

public final class BankDetailsForm extends LifecycleScopeHolder {

    /**
     * Subscriptions added here can all be unsubscribed with one call.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public IbanLookup bankAccountRepository;
    public BankDetailsForm.BankDetailsView view;

    /**
     * BicLookupHandler goes through this getter to report the lookup result and to write the
     * returned BIC.
     */
    public final BankDetailsForm.BankDetailsView getView() {
        return this.view;
    }

    public interface BankDetailsView {
        String getAccountHolder();

        String getAccountNumber();

        String getHolderPlace();

        String getBicCode();

        void setBicCode(String bicCode);

        void showBicFound();

        void showBicNotFound();
    }
}

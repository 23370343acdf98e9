package app.coach.addclient.form;

import app.iban.IbanLookup.IbanResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Reports the outcome of a BIC lookup to the bank details view and fills in the found code.
public final class BicLookupHandler extends Lambda<Unit> implements Function1<IbanResult, Unit> {

    public final BankDetailsForm form;

    public BicLookupHandler(BankDetailsForm form) {
        super(1);
        this.form = form;
    }

    @Override
    public Unit invoke(IbanResult it) {
        // When nothing is found the view is left unchanged; a found but invalid result still shows
        // not found yet fills in its bic.
        if (it.found) {
            if (it.valid) {
                this.form.getView().showBicFound();
            } else {
                this.form.getView().showBicNotFound();
            }

            this.form.getView().setBicCode(it.bic);
        }

        return Unit.INSTANCE;
    }

}

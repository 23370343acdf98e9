/*
 * Focus-change handler for a bank details form. When a field gains focus, both ids run the form's
 * optional bank detail focus callback. When it loses focus, id 0 also clears the presenter's
 * subscriptions and starts an asynchronous account number check, whose result goes to
 * BicLookupHandler. Id 1 does nothing on focus loss. The presenter's subscriptions set is shared
 * with the rest of the presenter.
 */
package unnamed;

import android.view.View;

import app.coach.addclient.form.BankDetailsForm;
import app.coach.addclient.form.BicLookupHandler;
import app.core.view.ViewUtils;
import app.iban.IbanLookup;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.ElriTecBankForm;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Focus handler for the bank form; $this must be a ElriTecBankForm, and case 0 validates the
 * account number when focus leaves.
 */
public final class BankFormFocusListener implements View.OnFocusChangeListener {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  public final Object $this;

  public BankFormFocusListener(int id, Object self) {
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch (this.$id) {
      case 0:
        if (hasFocus) {
          // The callback may be null; its Unit result is ignored.
          Function0<Unit> listener = ((ElriTecBankForm)this.$this).getBankDetailFocusListener();
          if (listener != null) {
            Unit result = (Unit)listener.invoke();
          }

          // Returning here keeps a focus gain from starting validation.
          return;
        }

        BankDetailsForm presenter = ((ElriTecBankForm)this.$this).getPresenter();
        // Clearing before adding leaves only this validation's subscription in the set.
        presenter.subscriptions.clear();
        IbanLookup requester = presenter.bankAccountRepository;
        if (requester == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ibanValidationRequester");
          throw null;
        }

        BankDetailsForm.BankDetailsView formView = presenter.view;
        if (formView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        String accountNumber = formView.getAccountNumber();
        Intrinsics.checkNotNullParameter(accountNumber, "iban");
        // The field text is sent as read; an empty field is still submitted for validation.
        rx.Single<IbanLookup.IbanResult> validation = requester.callbackFactory.execute(new IbanLookup.ValidateIbanRequest(accountNumber));
        Intrinsics.checkNotNullExpressionValue(validation, "client.executeAsync(IbanValidationRequest(iban))");
        // Schedulers are applied before subscribing, and the subscription is stored so that a
        // later clear can drop it.
        rx.Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(validation), new BicLookupHandler(presenter));
        presenter.subscriptions.add(subscription);
        break;
      case 1:
        if (hasFocus) {
          Function0<Unit> listener = ((ElriTecBankForm)this.$this).getBankDetailFocusListener();
          if (listener != null) {
            Unit result = (Unit)listener.invoke();
          }
        }
        break;
      default:
        throw null;
    }

  }
}

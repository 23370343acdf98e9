/*
 * When the watched view gains focus, asks the owning fragment's presenter to open the birthday
 * picker; losing focus does nothing.
 */
package app.addclient.basicinfo;

import android.view.View;

public final class BankFocusListener implements View.OnFocusChangeListener {
    public final AddClientBasicInfoFragment owner;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            owner.getPresenter().showBirthdayPicker();
        }
    }

    public BankFocusListener(AddClientBasicInfoFragment owner) {
        super();
        this.owner = owner;
    }
}

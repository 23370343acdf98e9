/*
 * Holds the four bank fields in a vertical layout and serves as the view of BankDetailsForm. The
 * constructor inflates the fields into itself, links the form's presenter to this view and gives
 * each field a focus listener. The presenter reads the entered values through the getters and sets
 * the BIC and its error through setBicCode and the two showBic methods. The screen's focus
 * callback is kept in bankDetailFocusListener and stays null until set.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.coach.addclient.form.BankDetailsForm;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.BankFormFocusListener;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The bank details of a coach client: account number (IBAN), BIC, account holder and the holder's
 * place. Leaving the account number looks its BIC up; focusing a field tells the bank detail focus
 * listener (the add-client screen scrolls the form into view).
 */
public final class ElriTecBankForm extends LinearLayout implements BankDetailsForm.BankDetailsView {

    /**
     * Created with the view, so the presenter exists as soon as the constructor has run; its view
     * is set there.
     */
    public final BankDetailsForm presenter = new BankDetailsForm();
    private Function0<Unit> bankDetailFocusListener;

    public ElriTecBankForm(Context context) {
        this(context, null);
    }

    public ElriTecBankForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The orientation is set before inflating, so the inflated fields stack vertically inside
        // this layout.
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_coach_client_bank_form, this);
        presenter.view = this;
        // The account number field gets its own listener variant, built with 0, while the other
        // three fields share the variant built with 1; each listener is given this form.
        field(R.id.account_number).setOnFocusChangeListener(new BankFormFocusListener(0, this));
        field(R.id.bic_code).setOnFocusChangeListener(new BankFormFocusListener(1, this));
        field(R.id.account_holder).setOnFocusChangeListener(new BankFormFocusListener(1, this));
        field(R.id.holder_place).setOnFocusChangeListener(new BankFormFocusListener(1, this));
    }

    private EditText field(int id) {
        // Each id must be an EditText in the inflated layout, or the cast throws
        // ClassCastException.
        return (EditText) findViewById(id);
    }

    public BankDetailsForm getPresenter() {
        return presenter;
    }

    public Function0<Unit> getBankDetailFocusListener() {
        return bankDetailFocusListener;
    }

    public void setBankDetailFocusListener(Function0<Unit> listener) {
        bankDetailFocusListener = listener;
    }

    @Override
    public String getAccountNumber() {
        // The getters return the raw text, untrimmed; an empty field gives an empty string.
        return field(R.id.account_number).getText().toString();
    }

    public void setAccountNumber(String value) {
        field(R.id.account_number).setText(value);
    }

    @Override
    public String getBicCode() {
        return field(R.id.bic_code).getText().toString();
    }

    @Override
    public void setBicCode(String bicCode) {
        field(R.id.bic_code).setText(bicCode);
    }

    @Override
    public String getAccountHolder() {
        return field(R.id.account_holder).getText().toString();
    }

    public void setAccountHolder(String value) {
        field(R.id.account_holder).setText(value);
    }

    @Override
    public String getHolderPlace() {
        return field(R.id.holder_place).getText().toString();
    }

    public void setHolderPlace(String value) {
        field(R.id.holder_place).setText(value);
    }

    /**
     * Passing null clears any error shown under the BIC field.
     */
    @Override
    public void showBicFound() {
        ((TextInputLayout) findViewById(R.id.bic_code_layout)).setError(null);
    }

    /**
     * The not-found error is set on the BIC field's TextInputLayout, so it stays under the field
     * until showBicFound clears it.
     */
    @Override
    public void showBicNotFound() {
        ((TextInputLayout) findViewById(R.id.bic_code_layout)).setError(getResources().getString(R.string.coach_bic_not_found));
    }
}

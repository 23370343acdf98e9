/*
 * Binds a loaded Member to the address screen. When invoked with a member, it stores that member
 * on the presenter it was built with, then copies five of the member's string fields into the
 * view's address form. It runs as a one-argument Kotlin function, so it fits wherever a
 * Function1<Member, Unit> callback is taken.
 */
package app.coach.client.add.presenters;

import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.ElriTecAddressForm;

import app.elritec.mapper.Member;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state of its own besides the presenter. super(1) records an arity of one for Kotlin's
 * Lambda base.
 */
public final class AddressBinder extends Lambda<Unit> implements Function1<Member, Unit> {
    public final ElriTecAddressPresenter presenter;

    public AddressBinder(ElriTecAddressPresenter elriTecAddressPresenter) {
        super(1);
        this.presenter = elriTecAddressPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Member member) {
        Member member2 = member;
        Intrinsics.checkNotNullParameter(member2, "it");
        ElriTecAddressPresenter elriTecAddressPresenter = this.presenter;
        // The member is stored before the view check. The presenter therefore keeps it even when
        // the view is missing and the call then throws.
        elriTecAddressPresenter.elriTec = member2;
        ElriTecAddressPresenter.AddressView addressView = elriTecAddressPresenter.view;
        if (addressView != null) {
            ElriTecAddressForm addressForm = addressView.getAddressForm();
            String str = member2.phoneNumber;
            // Each field is written only when it is non-null, so a null in the member leaves the
            // form's current text for that field as it is.
            if (str != null) {
                addressForm.setStreetName(str);
            }
            String str2 = member2.postalCode;
            if (str2 != null) {
                addressForm.setStreetExtra(str2);
            }
            String str3 = member2.street;
            if (str3 != null) {
                addressForm.setZipcode(str3);
            }
            String str4 = member2.country;
            if (str4 != null) {
                addressForm.setCity(str4);
            }
            String str5 = member2.language;
            if (str5 != null) {
                addressForm.setCountry(str5);
            }
            return Unit.INSTANCE;
        }
        // Reached only when the presenter's view is still null. This throws Kotlin's
        // UninitializedPropertyAccessException naming "view", so the return above is the only
        // normal exit.
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}

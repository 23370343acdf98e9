/*
 * A no-argument callback that opens a legal page through the Navigator of a
 * CmaCustomRegistrationActivity presenter. Mode 0 opens the club privacy statement, mode 1 the
 * general privacy statement and mode 2 the terms and conditions. The target is cast to the
 * activity on every call, so it must be of that type.
 */
package unnamed;

import app.deeplink.Navigator;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomRegistrationNavigationLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    public final Object target;

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                // The navigator is read from the presenter at call time, not captured when the
                // callback is built.
                Navigator navigator = ((CmaCustomRegistrationActivity) this.target).getPresenter().navigator;
                // If the presenter's navigator is still null, the branch ends in throw null, a
                // NullPointerException, before any page opens; modes 1 and 2 repeat the same
                // guard.
                if (navigator == null) {
                    Intrinsics.m("navigator");
                    throw null;
                }
                navigator.openClubPrivacyStatement();
                return Unit.INSTANCE;
            }
            case 1: {
                Navigator navigator = ((CmaCustomRegistrationActivity) this.target).getPresenter().navigator;
                if (navigator == null) {
                    Intrinsics.m("navigator");
                    throw null;
                }
                navigator.openPrivacyStatement();
                return Unit.INSTANCE;
            }
            case 2: {
                Navigator navigator = ((CmaCustomRegistrationActivity) this.target).getPresenter().navigator;
                if (navigator == null) {
                    Intrinsics.m("navigator");
                    throw null;
                }
                navigator.openTermsAndConditions();
                return Unit.INSTANCE;
            }
            // Modes outside 0 to 2 throw a NullPointerException.
            default:
                throw null;
        }
    }

    public CustomRegistrationNavigationLambda(int mode, Object target) {
        super(0);
        this.mode = mode;
        this.target = target;
    }
}

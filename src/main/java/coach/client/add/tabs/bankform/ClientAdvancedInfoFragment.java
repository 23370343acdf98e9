/*
 * A stepper step that inflates the advanced-info layout and wires its bank form so that
 * bank-detail focus scrolls the screen down to the form. Views are read through a lazily built
 * id-to-view cache, which is emptied when the view is destroyed. On pause it clears the bank form
 * presenter's subscriptions. As a step it accepts everything: verifyStep returns null, and onError
 * and onSelected do nothing beyond the null check.
 */
package coach.client.add.tabs.bankform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.core.di.support.ComponentFactory;
import app.coach.addclient.form.BankDetailsForm;
import app.res.ViewIds;

import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.ElriTecBankForm;
import velrato.android.virtuagym.pro.pft.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

public final class ClientAdvancedInfoFragment extends Fragment implements Step {
    /**
     * Lazily created map from view id to looked-up view; stays null until the first lookup.
     */
    public HashMap cachedViews;

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_add_client_advanced_info, container, false);
        // Builds the dependency component for this fragment; the returned value is not kept.
        ComponentFactory.createFragmentComponent(this);
        return view;
    }

    @Override
    public void onError(VerificationError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void onSelected() {

        }

    @Override
    public VerificationError verifyStep() {
        // A null result reports no verification error, so this step never blocks the stepper.
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The bank form lookup needs getView() to be set, which holds from here but not inside
        // onCreateView.
        super.onViewCreated(view, savedInstanceState);
        ((ElriTecBankForm)this._$_findCachedViewById(ViewIds.bank_form)).setBankDetailFocusListener(new ScrollToBankFormFunction(this));
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here stops lookups from returning views of the destroyed layout;
        // the next lookup refills from the new root.
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }

    }

    public void onPause() {
        super.onPause();
        BankDetailsForm presenter = ((ElriTecBankForm)this._$_findCachedViewById(ViewIds.bank_form)).presenter;
        if (presenter == null) {
            // An unset presenter throws instead of being skipped.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            presenter.subscriptions.clear();
        }
    }
    /**
     * Looks the id up under the root view once and caches it; with no root view it returns null
     * and caches nothing, so a later call can still succeed.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            // A null find result is stored too, but get then returns null, so the id is looked up
            // again next time.
            this.cachedViews.put(id, view);
        }

        return view;
    }
}

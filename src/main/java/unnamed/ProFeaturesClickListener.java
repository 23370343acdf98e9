/*
 * Click listener for ProFeaturesActivity that goes through the activity's presenter to that
 * presenter's view. Code 0 calls finish on the view and code 1 calls showProGate. The presenter
 * and its view are both read at click time. If either is missing, the click throws an
 * UninitializedPropertyAccessException naming that field, so the listener must fire only once both
 * are attached.
 */
package unnamed;

import android.view.View;

import app.pro.presenter.ProPresenter;
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProFeaturesClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be a ProFeaturesActivity; it is cast on every click.
     */
    public final Object owner;

    public ProFeaturesClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            ProPresenter proPresenter = ((ProFeaturesActivity) this.owner).presenter;
            if (proPresenter != null) {
                ProPresenter.ProPresenterView proPresenterView = proPresenter.view;
                if (proPresenterView != null) {
                    proPresenterView.finish();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        } else if (action == 1) {
            ProPresenter proPresenter = ((ProFeaturesActivity) this.owner).presenter;
            if (proPresenter != null) {
                ProPresenter.ProPresenterView proPresenterView = proPresenter.view;
                if (proPresenterView != null) {
                    proPresenterView.showProGate();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        } else {
            // Other codes throw a NullPointerException.
            throw null;
        }
    }
}

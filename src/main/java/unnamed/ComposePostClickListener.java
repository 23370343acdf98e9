/*
 * Three click actions on the compose-post screen, each forwarded to the presenter's view. Mode 0
 * shows progress, mode 1 clears the attached image, and mode 2 opens the image picker. Each click
 * reads the view again and throws an uninitialized-property exception if the presenter has no
 * view, so the listener must only fire after the view is bound.
 */
package unnamed;

import android.view.View;

import app.solranix.upload.ComposePostPresenter;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ComposePostClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            // The view is fetched on each click rather than kept in this listener, so it is
            // whatever view the presenter holds at that moment.
            ComposePostPresenter.ComposePostView postView = ((ComposePostActivity) this.target).getPresenter().view;
            if (postView != null) {
                postView.showProgress();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else if (i == 1) {
            ComposePostPresenter.ComposePostView postView2 = ((ComposePostActivity) this.target).getPresenter().view;
            if (postView2 != null) {
                postView2.clearImage();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else if (i == 2) {
            ComposePostPresenter.ComposePostView postView3 = ((ComposePostActivity) this.target).getPresenter().view;
            if (postView3 != null) {
                postView3.showImagePicker();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            // Any mode other than 0, 1 or 2 throws NullPointerException.
            throw null;
        }
    }

    /**
     * target must be a ComposePostActivity. The cast happens only inside onClick.
     */
    public ComposePostClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}

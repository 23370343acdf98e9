/*
 * Runs from the scroll view's message queue and smoothly scrolls the fragment's scroll view so the
 * bank form's top edge reaches the top. Both views are fetched again at run time, and the scroll
 * is skipped when either is missing.
 */
package coach.client.add.tabs.bankform;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.res.ViewIds;

import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.ElriTecBankForm;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToBankFormRunnable implements Runnable {
    public final ClientAdvancedInfoFragment fragment;

    public ScrollToBankFormRunnable(ClientAdvancedInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final ScrollView scrollView = (ScrollView)this.fragment._$_findCachedViewById(ViewIds.scrollview);
        LinearLayout bankForm = (ElriTecBankForm)this.fragment._$_findCachedViewById(ViewIds.bank_form);
        if (scrollView == null || bankForm == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(bankForm, "bank_form");
        // getTop is relative to the form's parent; a form whose top is 640 px scrolls to y = 640
        // with no horizontal change.
        scrollView.smoothScrollTo(0, bankForm.getTop());
    }
}

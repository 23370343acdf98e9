/*
 * Forwards a tap on a credit item in the card's list to the presenter's view, which shows that
 * item.
 */
package velrato.coach.clubmember.product;

import app.products.credits.view.ProductCreditsAdapter;
import club.milalin.ClubMilaLin;
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard;
import velrato.coach.clubmember.product.ClubMemberProductPresenter.ClubMemberProductView;

import kotlin.jvm.internal.Intrinsics;

public final class ClubMemberProductListener implements ProductCreditsAdapter.ProductCreditClickListener {
    public final ClubMemberProductCard card;

    public ClubMemberProductListener(ClubMemberProductCard card) {
        this.card = card;
    }

    public void onItemClick(ClubMilaLin item) {
        // The item must be non-null, and a null item throws NullPointerException before the
        // presenter is read.
        Intrinsics.checkNotNullParameter(item, "item");
        ClubMemberProductPresenter presenter = this.card.getPresenter();
        if (presenter == null) {
            // A card without a presenter ends here with a NullPointerException, because throwing
            // null in Java raises one.
            throw null;
        } else {
            Intrinsics.checkNotNullParameter(item, "item");
            ClubMemberProductView view = presenter.view;

            if (view != null) {
                view.showClientItem(item);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
        }

    }
}

/*
 * Opens the detail screen for the member currently held by the card's presenter when the card is
 * clicked.
 */
package velrato.coach.clubmember.product;

import android.view.View;

import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard;
import velrato.coach.clubmember.product.ClubMemberProductPresenter.ClubMemberProductView;

import kotlin.jvm.internal.Intrinsics;

public final class ClubMemberProductClickListener implements View.OnClickListener {
   public final ClubMemberProductCard card;

   public ClubMemberProductClickListener(ClubMemberProductCard card) {
      this.card = card;
   }

   public final void onClick(View view) {

           ClubMemberProductPresenter presenter = this.card.getPresenter();
           ClubMemberProductView productView = presenter.view;
           if (productView != null) {
               // Reads the client stored by ClientSelectedHandler. Before any member has loaded,
               // client is null and this throws NullPointerException, and a member without an id
               // fails at checkNotNull.
               Long activityId = presenter.client.getId();
               Intrinsics.checkNotNull(activityId);

               productView.openClientDetail(activityId);
           } else {
               Intrinsics.throwUninitializedPropertyAccessException("view");
           }

   }
}

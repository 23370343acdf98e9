/*
 * Forwards a click to onDurationClick of the CardioDataCollectionView's listener, which is read at
 * click time so a listener set later is used. With no listener, the click is ignored.
 */
package app.activity.detail.adapter;

import android.view.View;

import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;

public final class CardioThirdClickListener  implements View.OnClickListener{

    @Override
    public final void onClick(View it){
        CardioDataCollectionView.Listener l = this.view.getListener();
        if (l != null) {
            l.onDurationClick();
        }

    }

    public final CardioDataCollectionView view;

    public CardioThirdClickListener(CardioDataCollectionView view) {
        super();
        this.view = view;
    }


}

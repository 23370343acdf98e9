/*
 * Forwards a click to onRestClick of the CardioDataCollectionView's listener, which is read at
 * click time so a listener set later is used. With no listener, the click is ignored.
 */
package app.activity.detail.adapter;

import android.view.View;

import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;

public final class CardioFourthClickListener  implements View.OnClickListener{

    @Override
    public final void onClick(View it){
        CardioDataCollectionView.Listener l = this.view.getListener();
        if (l != null) {
            l.onRestClick();
        }

    }

    public final CardioDataCollectionView view;


    public CardioFourthClickListener( CardioDataCollectionView view) {
        super();
        this.view = view;
    }


}

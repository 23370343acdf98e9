/*
 * Forwards a click to onAddClicked of the StrengthSetCollectionView's listener, which is read at
 * click time so a listener set later is used. With no listener, the click is ignored.
 */
package app.activity.detail.adapter;

import android.view.View;

import velrato.android.ui.activity.presentation.screen.activity.detail.view.StrengthSetCollectionView;

public final class StrengthSetClickListener  implements View.OnClickListener{

    @Override
    public final void onClick(View it) {
       StrengthSetCollectionView.Listener  l = this.view.getListener();
        if (l != null) {
            l.onAddClicked();
        }

    }

    public final StrengthSetCollectionView view;


    public StrengthSetClickListener(StrengthSetCollectionView view) {
        super();
        this.view = view;
    }


}

/*
 * A click listener whose onClick does nothing, shared through one INSTANCE.
 */
package app.activity.detail.adapter;

import android.view.View;

public final class NoOpClickListener   implements View.OnClickListener{

    public final  static NoOpClickListener INSTANCE = new  NoOpClickListener();



    @Override
    public final void onClick(View it){
    }



    public NoOpClickListener() {
        super();
        
    }
}

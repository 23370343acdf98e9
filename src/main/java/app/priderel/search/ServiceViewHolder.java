/*
 * View holder for one service row, holding its checkbox, its icon and an image loader taken from
 * the view's dependency component. Each holder creates its own PrideRelBus. A checkbox change is
 * sent through that bus as a CheckedChangeEvent, the event type ServiceCheckedListener applies to
 * the service list.
 */
package app.priderel.search;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.R;

import app.club.finder.action.PrideRelBus;
import app.common.image.loader.ThumbnailLoader;
import app.di.component.WelriNexHeaderComponent;
import app.core.di.support.ComponentFactory;

public class ServiceViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public PrideRelBus eventBus = new PrideRelBus();
    public ImageView icon;
    public ThumbnailLoader imageLoader;

    public class CheckedChangeEvent {
        public final boolean checked;
        public final int position;

        public CheckedChangeEvent(int position, boolean checked) {
            this.position = position;
            this.checked = checked;
        }
    }

    public ServiceViewHolder(View view) {
        super(view);
        this.imageLoader = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(view)).provideCoachImageLoader();
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.checkBox = (CheckBox) view.findViewById(androidx.appcompat.R.id.checkbox);
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The adapter position is read when the change happens, so it matches the row's current
        // place, or RecyclerView.NO_POSITION (-1) if the row has none.
        this.eventBus.onServiceCheckChanged(new CheckedChangeEvent(getAdapterPosition(), isChecked));
    }
}

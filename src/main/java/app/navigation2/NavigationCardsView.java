package app.navigation2;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.home.tabs.HomeTab;
import app.res.ViewIds;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The layer the navigation fab opens over the screen: a blurred, dimmed backdrop with a question
 * and the list of navigation cards (NavigationItemView) above the fab. A tap on the backdrop
 * goes to the listener, as does a tap on a card.
 */
public class NavigationCardsView extends FrameLayout {

    /** Told which card was tapped, or that the backdrop was tapped to close the layer. */
    public interface Listener {
        void onCardClick(HomeTab tab);

        void onHolderClick();
    }

    public Listener listener;

    private final SparseArray<View> cachedViews = new SparseArray<>();

    public NavigationCardsView(Context context, int bottomPadding) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_navigation_cards, this, true);
        View list = getCachedView(ViewIds.navigation_list);
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), list.getPaddingBottom() + bottomPadding);
        View holder = getCachedView(ViewIds.holder);
        holder.setOnClickListener(new NavigationClickListener(this));
        // The layer lets touches through until the fab opens it.
        holder.setClickable(false);
    }

    /** The child with this id, looked up once. */
    public View getCachedView(int id) {
        View view = cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }
}

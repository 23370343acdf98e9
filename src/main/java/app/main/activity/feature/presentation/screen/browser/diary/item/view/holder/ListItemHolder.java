package app.main.activity.feature.presentation.screen.browser.diary.item.view.holder;

/**
 * Holder of the activity rows of the training details list; its listener gets the row taps and
 * swipes by adapter position.
 */
public final class ListItemHolder {
    private ListItemHolder() {
    }

    public interface ItemActionListener {
        void onItemClick(int position);

        void onItemSwipe(int position);
    }
}

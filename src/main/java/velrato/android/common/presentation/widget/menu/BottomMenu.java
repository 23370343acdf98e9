package velrato.android.common.presentation.widget.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of actions at the bottom of the screen, one per visible item of its menu (the menu an
 * action mode shows at the top). After the menu's items change, {@link #refresh()} shows them
 * again; a tap on an enabled action goes to the listener.
 */
public class BottomMenu extends LinearLayout {

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(MenuItem menuItem);
    }

    private Menu menu;
    private OnMenuItemSelectedListener listener;

    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
        refresh();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the menu's visible items as they are now. */
    public void refresh() {
        removeAllViews();
        if (menu == null) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView action = new TextView(getContext());
            action.setText(item.getTitle());
            action.setGravity(Gravity.CENTER);
            action.setEnabled(item.isEnabled());
            action.setAlpha(item.isEnabled() ? 1f : 0.4f);
            if (item.getIcon() != null) {
                action.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            }
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            action.setPadding(padding, padding, padding, padding);
            action.setOnClickListener(view -> {
                if (listener != null && item.isEnabled()) {
                    listener.onMenuItemSelected(item);
                }
            });
            addView(action, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}

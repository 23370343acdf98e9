package app.shortcut;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the launcher shortcuts (App Shortcuts, Android 7.1+) the app has published, for the
 * activity the resource component was built for, and reports their use so the launcher can rank
 * them. On older Android versions it sees no shortcuts and reports nothing.
 */
public class ShortcutPrefetcher {

    /** Set by ResourceComponentImpl.provideNotificationComponent(). */
    public FragmentActivity activity;

    private List<String> shortcutIds;

    /** The ids of the published dynamic shortcuts, read once and then kept. */
    public List<String> prefetch() {
        if (shortcutIds == null) {
            List<String> ids = new ArrayList<>();
            ShortcutManager manager = shortcutManager();
            if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                for (ShortcutInfo info : manager.getDynamicShortcuts()) {
                    ids.add(info.getId());
                }
            }
            shortcutIds = Collections.unmodifiableList(ids);
        }
        return shortcutIds;
    }

    /** Whether a dynamic shortcut with this id is published. */
    public boolean hasShortcut(String shortcutId) {
        return prefetch().contains(shortcutId);
    }

    /** Tells the launcher that the user did what the shortcut with this id does. */
    public void reportUsed(String shortcutId) {
        ShortcutManager manager = shortcutManager();
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            manager.reportShortcutUsed(shortcutId);
        }
    }

    private ShortcutManager shortcutManager() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return null;
        }
        return activity.getSystemService(ShortcutManager.class);
    }
}

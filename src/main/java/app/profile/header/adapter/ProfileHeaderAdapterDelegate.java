package app.profile.header.adapter;

import android.util.SparseArray;

import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;
import app.profile.header.click.UserProfileHeaderDelegate;
import app.profile.stats.ProfileStatsAdapter;
import app.stream.adapter.StreamDelegateManager;

/**
 * Recycler adapter whose delegates map view type 0 to the user profile header and view type 1 to
 * the profile stats list.
 */
public final class ProfileHeaderAdapterDelegate extends BaseItemAdapter {
  public final StreamDelegateManager itemFactory = new StreamDelegateManager();

  @Override
  public SparseArray<ListItemDelegate> getDelegates() {
    // The delegates array belongs to itemFactory, so each call writes new delegate instances into
    // that shared array, replacing whatever was stored under keys 0 and 1.
    SparseArray<ListItemDelegate> sparseArray = itemFactory.delegates;
    sparseArray.put(0, new UserProfileHeaderDelegate());
    sparseArray.put(1, new ProfileStatsAdapter());
    return sparseArray;
  }
}

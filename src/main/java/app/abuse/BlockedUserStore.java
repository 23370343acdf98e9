/*
 * Keeps the set of blocked user ids as strings in app preferences under one key. Each read returns
 * a fresh mutable copy, so blocked users change only through modifyBlockedUsers, which applies an
 * edit function to a copy and writes the result back. blockedCount caches the last size seen.
 */
package app.abuse;

import java.util.Set;

import app.base2.BaseApplication;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BlockedUserStore {
  /**
   * Filled from preferences when the store is built; hasBlockedCountChanged and modifyBlockedUsers
   * update it.
   */
  public int blockedCount = getBlockedUserIds().size();

  public final Set<String> getBlockedUserIds() {
    Set emptySet = EmptySet.INSTANCE;
    Set<String> set = BaseApplication.appPrefs.prefs.getStringSet("abuse.blocked_user_ids", emptySet);
    Intrinsics.checkNotNullExpressionValue(set, "prefs.getStringSet(PREFS_BLOCKED_USERS, setOf())");
    return CollectionsKt.toMutableSet(set);
  }

  public final boolean hasBlockedCountChanged() {
    int size = getBlockedUserIds().size();
    boolean changed = this.blockedCount != size;
    this.blockedCount = size;
    return changed;
  }

  public final boolean isBlocked(int i) {
    return getBlockedUserIds().contains(String.valueOf(i));
  }

  public final void modifyBlockedUsers(Function1<? super Set<String>, Unit> function1) {
    Set<String> blockedUserIds = getBlockedUserIds();
    function1.invoke(blockedUserIds);
    this.blockedCount = blockedUserIds.size();
    BaseApplication.appPrefs.prefs.edit().putStringSet("abuse.blocked_user_ids", blockedUserIds).apply();
  }
}

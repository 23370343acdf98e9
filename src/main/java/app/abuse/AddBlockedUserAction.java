/*
 * Adds the given user id, as its decimal string, to the set passed in.
 * BlockedUserStore.modifyBlockedUsers accepts such a function and saves the set it changes.
 */
package app.abuse;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddBlockedUserAction extends Lambda<Unit> implements Function1<Set<String>, Unit> {
  public final int userId;

  public AddBlockedUserAction(int i) {
    super(1);
    this.userId = i;
  }

  @Override
  public Unit invoke(Set<String> set) {
    Intrinsics.checkNotNullParameter(set, "it");
    set.add(String.valueOf(this.userId));
    return Unit.INSTANCE;
  }
}

/*
 * Wraps one Challenge as a list row. Its row id is the challenge id and its view type is the
 * constant 2. Two rows are equal only when both the challenge and the showJoinedState flag match,
 * so the same challenge with a different flag counts as a different row.
 */
package challenge.grid;

import app.core.list.ListItem;
import app.challenge.mapper.Challenge;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeItem implements ListItem {
  public final Challenge challenge;
  public final boolean showJoinedState;

  @Override public long getItemId() {
    return challenge.challengeId;
  }

  @Override public int getViewType() {
    return 2;
  }

  public ChallengeItem(Challenge challenge, boolean showJoinedState) {
    Intrinsics.checkNotNullParameter(challenge, "challenge");
    this.challenge = challenge;
    this.showJoinedState = showJoinedState;
  }

  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ChallengeItem)) return false;
    ChallengeItem item = (ChallengeItem) obj;
    return Intrinsics.areEqual(challenge, item.challenge) && showJoinedState == item.showJoinedState;
  }

  /**
   * The hash is the challenge hash times 31, plus 1 when the flag is set and 0 otherwise, which
   * keeps it consistent with equals; for example, challenge hash 7 with the flag set gives 218.
   */
  public int hashCode() {
    Challenge challenge1 = challenge;
    int result = challenge1 != null ? challenge1.hashCode() : 0;
    result = result * 31;
    return result + (showJoinedState ? 1 : 0);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ChallengeItem(challenge=").append(challenge).append(", showJoinedState=")
            .append(showJoinedState).append(")");
    return sb.toString();
  }
}

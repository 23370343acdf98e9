/*
 * Turns a list of likers into one display sentence: OwnUserFirstSorter moves the active user to
 * the front, then formatLikersText names the first one or two likers, shows the active user as the
 * localized you string and counts the rest. The presenter runs the sorter before the formatter, so
 * the active user is among the named likers rather than hidden in the count of others.
 */
package app.feed.likes.interactor;

import app.common.di.ResourceResolver;
import app.message.data.MessageRepository;
import velrato.android.common.domain.update.feed.UpdateFeedRepository;
import app.userprofile.UserProfileManager;
import rx.functions.Func1;
import velrato.android.virtuagym.pro.pft.R;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import user.compact.CompactUser;

public class LikersTextFormatter {
    public MessageRepository likesRepository;

    public UpdateFeedRepository likersRepository;

    public UserProfileManager userManager;

    public ResourceResolver stringProvider;

    public class OwnUserFirstSorter implements Func1<List<CompactUser>, List<CompactUser>> {
        public OwnUserFirstSorter() {}

        @Override
        public List<CompactUser> call(List<CompactUser> likers) {
            Object ownUserLiker = null;
            Iterator it = likers.iterator();
            while (it.hasNext()) {
                CompactUser next = (CompactUser) it.next();
                if (next.userId == userManager.getActiveUserId()) {
                    ownUserLiker = next;
                    break;
                }
            }
            CompactUser ownUserLiker2 = (CompactUser) ownUserLiker;
            // Only the first entry matching the active user is moved: it is removed and reinserted
            // at index 0 of the same list, so the caller's list is reordered in place.
            if (ownUserLiker2 != null) {
                likers.remove(ownUserLiker2);
                likers.add(0, ownUserLiker2);
            }
            return likers;
        }
    }

    public final String displayNameOf(CompactUser compactUser) {
        String userName = compactUser.fullName;
        return compactUser.userId == userManager.getActiveUserId() ? stringProvider.getString(R.string.social_you) : userName;
    }

    public String formatLikersText(List<CompactUser> streamItem) {
        String msg = "";
        int count = streamItem.size();
        // An empty list yields the empty string without reading any resource.
        if (count <= 0) {
            return msg;
        }
        if (count == 1) {
            CompactUser user = streamItem.get(0);
            String userName = displayNameOf(user);
            // A lone liker who is the active user gets its own string and skips the
            // social_liked_this plural wrapper below.
            if (user.userId == userManager.getActiveUserId()) {
                return stringProvider.getFormattedStringWithArg(R.string.social_only_own_user_likes_this, userName);
            }
            msg = userName;
        } else if (count == 2) {
            msg = String.format(Locale.ENGLISH, "%s %s %s", new String[]{displayNameOf(streamItem.get(0)), stringProvider.getString(R.string.social_people_that_like_this_and), displayNameOf(streamItem.get(1))});
        } else {
            // Example with five likers: the first two names, the and string and the social_others
            // plural for 3 form the phrase, which then goes into the social_liked_this plural for
            // 5.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(count - 2);
            msg = String.format(Locale.ENGLISH, "%s, %s %s %s", new String[]{displayNameOf(streamItem.get(0)), displayNameOf(streamItem.get(1)), stringProvider.getString(R.string.social_people_that_like_this_and), stringProvider.getPluralWithValues(R.plurals.social_others, count - 2, stringBuilder.toString())});
        }
        return stringProvider.getPluralWithValues(R.plurals.social_liked_this, count, msg);
    }
}

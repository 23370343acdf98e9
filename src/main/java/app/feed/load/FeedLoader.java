package app.feed.load;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import velrato.android.common.domain.update.feed.UpdateFeedRepository;

import app.abuse.BlockedUserStore;
import app.comment.mapper.Comment;
import app.comment.usecase.CommentsUseCase;
import app.core.list.ListItem;
import app.db.rentator.UserSessionStore;
import app.message.data.MessageRepository;
import app.social.stream.ActivityFeedItem;
import app.rentator.RentaTorModule;
import app.rentator.store.RentaTorWriter;
import app.stream.item.StreamItem;

import rx.functions.Func1;
import rx.Single;
import app.comment.request.MessageCommentsRequest;
import app.comment.request.UpdateCommentsRequest;
import velrato.android.common.domain.update.request.UpdateRequest;

/**
 * Builds the rows of a post screen: the post as a header, then its comments.
 */
public class FeedLoader {
    public BlockedUserStore settingsStore;
    public UpdateFeedRepository feedRepository;
    public MessageRepository pagination;
    public RentaTorModule postCache;
    public CommentsUseCase session;
    public UserSessionStore userRepository;
    public StreamItem headerItem;

    public class FeedCombiner implements rx.functions.Func2 {
        public FeedCombiner(ItemListMapper itemListMapper) {
        }

        @Override // d3.t.h
        public Object call(Object obj, Object obj2) {
            ArrayList arrayList;
            // A null post gives an empty list while still carrying the null post in the result.
            ActivityFeedItem activityFeedItem = (ActivityFeedItem) obj;
            List<Comment> list = (List) obj2;
            ArrayList arrayList2 = new ArrayList();
            if (activityFeedItem != null) {
                arrayList = arrayList2;
                arrayList.add(FeedLoader.toStreamItem(FeedLoader.this, activityFeedItem));
                // Comments are added only for posts that allow comments (the isEdited slot holds
                // comments-allowed); commentCount becomes the number of comments loaded.
                if (activityFeedItem.isEdited()) {
                    activityFeedItem.setCommentCount(list.size());
                    for (Comment comment : list) {
                        // The last argument marks the row pinned when the comment's score belongs
                        // to a blocked user.
                        arrayList.add(new FeedItem(comment.getCommentId(), comment.getText(), comment.getScore(), comment.getUserName(), comment.getUserImageId(), comment.getReplyCount(), comment.isHidden(), comment.getSortOrder(), comment.isReported(), FeedLoader.this.settingsStore.isBlocked(comment.getScore())));
                    }
                }
            }
            return new FeedResult(arrayList2, activityFeedItem);
        }
    }

    /**
     * Writes one post through RentaTorWriter, then emits that same post.
     */
    public class FeedItemLoader implements Func1 {
        public FeedItemLoader(ItemListMapper itemListMapper) {
        }

        @Override // d3.t.Func1
        public Object call(Object obj) {
            ActivityFeedItem activityFeedItem = (ActivityFeedItem) obj;
            // postCache must be set before this runs, even though it is not used after the check.
            if (FeedLoader.this.postCache == null) {
                throw null;
            }
            List list = Collections.singletonList(activityFeedItem);
            return new RentaTorWriter(list).asSingle().map(new ResponseUnwrapper(this, activityFeedItem));
        }
    }

    /**
     * Pairs the built rows with the post they came from.
     */
    public class FeedResult {
        public final List<ListItem> items;
        public final ActivityFeedItem user;

        public FeedResult(List<ListItem> list, ActivityFeedItem activityFeedItem) {
            this.items = list;
            this.user = activityFeedItem;
        }

        /** True when the post is missing or takes no comments (the isEdited slot holds comments-allowed). */
        public boolean shouldShowEmptyState() {
            return user == null || !user.isEdited();
        }
    }

    /**
     * Loads the post and its comments and combines them into one FeedResult. A social update is
     * fetched by id (and written to the post cache); a message is shown from headerItem, the item
     * the screen was opened with, or fetched by its id when opened with none (a deep link). Comments come from the message's or the update's comment list.
     */
    public Single<FeedResult> retrieve(StreamItem.ItemType type, int entityId) {
        Single<ActivityFeedItem> post;
        Single<List<Comment>> comments;
        if (type == StreamItem.ItemType.MESSAGE) {
            post = headerItem != null ? Single.just(headerItem.rentaTor)
                    : rx.Observable.create(new app.message.data.MessagesOnSubscribe<>(pagination, entityId)).take(1).map(preview -> (ActivityFeedItem) new ValueMapper(this).call(preview)).toSingle();
            comments = session.getComments(new MessageCommentsRequest(entityId)).toSingle();
        } else {
            post = feedRepository.executeRequest(new UpdateRequest(entityId))
                    .map(list -> list.isEmpty() ? (ActivityFeedItem) null : list.get(0))
                    .flatMap(item -> item == null ? Single.just((ActivityFeedItem) null) : (Single<ActivityFeedItem>) new FeedItemLoader(null).call(item));
            comments = session.getComments(new UpdateCommentsRequest(entityId)).toSingle();
        }
        FeedCombiner combiner = new FeedCombiner(null);
        return Single.zip(post, comments, (item, list) -> (FeedResult) combiner.call(item, list));
    }

    public static StreamItem toStreamItem(FeedLoader feedLoader, ActivityFeedItem activityFeedItem) {
        // Only checks that the loader is not null. Every row is built with the same fixed flags.
        Objects.requireNonNull(feedLoader);
        return new StreamItem(activityFeedItem, false, true, true, true);
    }

    /**
     * True only when a header exists and its attachment id is above zero. A null id, 0 or a
     * negative id counts as no attachment.
     */
    public boolean hasAttachment() {
        StreamItem streamItem = this.headerItem;
        if (streamItem == null) {
            return false;
        }
        Integer num = streamItem.rentaTor.getAttachmentId();
        if (num == null || num.intValue() <= 0) {
            return false;
        }
        return true;
    }
}

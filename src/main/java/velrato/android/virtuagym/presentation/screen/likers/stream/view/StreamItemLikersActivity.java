/*
 * Builds the likers screen for one stream item and wires its presenter by hand in onCreate. The
 * activity component supplies the lifecycle, interceptors and stores, and a message repository and
 * an update feed repository are built around them. The two public factories differ only in the
 * EntityType they put into the intent next to the id, so one screen serves both kinds of item. The
 * paging list, its title and its empty text reach the PaginatedListActivity base through the three
 * overrides, which hand it the presenter via getPresenter.
 */
package velrato.android.virtuagym.presentation.screen.likers.stream.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.likers.stream.LikersStreamPresenter;
import app.message.data.MessageRepository;
import app.user.compact.response.UserCompactResponseParser;
import app.user.search.UserSearchEvents;
import app.user.search.model.UserSearchMapper;
import app.user.search.presenter.UserSearchBasePresenter;
import app.user.search.view.PaginatedListActivity;
import user.compact.CompactUserMapper;
import velrato.android.common.domain.update.feed.UpdateFeedRepository;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The paged list of members who liked a stream item: a message (sticky item) or a social update.
 * The kind and the remote id come in the launching intent; the presenter reads them from there.
 */
public class StreamItemLikersActivity extends PaginatedListActivity implements LikersStreamPresenter.LikersStreamView {

    /** What the liked stream item is; picks the likes request the presenter sends. */
    public enum EntityType {
        MESSAGE,
        SOCIAL_UPDATE
    }

    /**
     * Null until onCreate has run; getPresenter hands this field to the base paging screen.
     */
    public LikersStreamPresenter presenter;

    @Override
    public int getTitleId() {
        return R.string.user_likers_title;
    }

    @Override
    public int getNoContentMessageId() {
        return R.string.stream_item_likers_no_content;
    }

    @Override
    public UserSearchBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast holds only if the factory returns an AccessComponentImpl for this activity;
        // otherwise onCreate fails with a ClassCastException.
        AccessComponentImpl component = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);
        LikersStreamPresenter likersPresenter = new LikersStreamPresenter();
        likersPresenter.lifecycle = component.lifecycleProvider.get();
        likersPresenter.eventBus = new UserSearchEvents();
        likersPresenter.session = component.networkDetector();
        likersPresenter.dataSource = component.httpClientProvider();
        MessageRepository messageRepository = new MessageRepository();
        // Each repository gets the result of its own createApiCallInterceptor call.
        messageRepository.apiCallInterceptor = component.createApiCallInterceptor();
        messageRepository.database = component.userDetails();
        messageRepository.userCompactApiResponseParser = new UserCompactResponseParser();
        messageRepository.userCompactMapper = new CompactUserMapper();
        // The message repository goes into the presenter's mapper field, and the update feed
        // repository below goes into its repository field.
        likersPresenter.mapper = messageRepository;
        UpdateFeedRepository updateRepository = new UpdateFeedRepository();
        updateRepository.apiCallInterceptor = component.createApiCallInterceptor();
        updateRepository.feedMapper = new UserCompactResponseParser();
        updateRepository.feedEntityMapper = new CompactUserMapper();
        likersPresenter.repository = updateRepository;
        likersPresenter.analytics = new UserSearchMapper();
        likersPresenter.tracker = component.preferenceStore();
        presenter = likersPresenter;
        // Called last, once every dependency and the presenter field are assigned, so the
        // presenter meets no unassigned field when it gets its view.
        likersPresenter.setView(this);
    }

    /** Likers of a message (a sticky stream item). */
    public static Intent createMessageIntent(Context context, int messageId) {
        return createIntent(context, EntityType.MESSAGE, messageId);
    }

    /** Likers of a social update. */
    public static Intent createRentaTorIntent(Context context, int updateId) {
        return createIntent(context, EntityType.SOCIAL_UPDATE, updateId);
    }

    private static Intent createIntent(Context context, EntityType entityType, int entityId) {
        Intent intent = new Intent(context, StreamItemLikersActivity.class);
        // An enum is Serializable, so it goes in as a Serializable extra and has to be read back
        // with getSerializableExtra and a cast to EntityType.
        intent.putExtra("extra_entity_type", entityType);
        // The same key holds either a message id or an update id; only the type extra above tells
        // which.
        intent.putExtra("extra_entity_id", entityId);
        return intent;
    }
}

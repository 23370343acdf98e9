/*
 * Pages the users who liked a message or a social update. requestPage reads the entity type and id
 * from the hosting StreamItemLikersActivity's intent. It fetches that page from the message
 * repository or the update-feed repository, then maps the profiles to search items through the
 * field named analytics. loadData only records a screen view.
 */
package app.likers.stream;

import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.message.data.MessageRepository;
import velrato.android.common.domain.update.feed.UpdateFeedRepository;
import velrato.android.virtuagym.presentation.screen.likers.stream.view.StreamItemLikersActivity;
import app.user.search.model.UserSearchItem;
import app.user.search.model.UserSearchMapper;
import app.user.search.presenter.UserSearchBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class LikersStreamPresenter extends UserSearchBasePresenter<LikersStreamPresenter.LikersStreamView> {

    public LikersStreamView view;


    public MessageRepository mapper;

    public UpdateFeedRepository repository;

    public void setView(LikersStreamView view) {
        // Kept here as well as in the base, because requestPage casts it to the activity to read
        // intent extras.
        this.view = view;
        super.attachView(view);
    }

    @Override
    public void loadData() {
        tracker.trackScreen(AnalyticsScreen.STREAM_ITEM_LIKERS);
    }

    @Override
    public Single<List<UserSearchItem>> requestPage(int page, int pageSize) {

        // Any other entity type, or a missing one, leaves this empty list as the page.
        Single observable = ScalarSynchronousSingle.create(new ArrayList<>());

        if ((StreamItemLikersActivity.EntityType)((StreamItemLikersActivity)view).getIntent().getSerializableExtra("extra_entity_type") == StreamItemLikersActivity.EntityType.MESSAGE) {
            // A missing id extra becomes 0; the message fetch is turned into a Single with
            // toSingle so both branches give the same type.
            observable = mapper.fetchMessagesPage(
                    ((StreamItemLikersActivity)view).getIntent().getIntExtra("extra_entity_id", 0),
                    page,
                    pageSize).toSingle();
        } else if ((StreamItemLikersActivity.EntityType)((StreamItemLikersActivity)view).getIntent().getSerializableExtra("extra_entity_type") == StreamItemLikersActivity.EntityType.SOCIAL_UPDATE) {
            observable = repository.getLikes(((StreamItemLikersActivity)view).getIntent().getIntExtra("extra_entity_id", 0), page, pageSize);
        }

        // The mapping runs for every branch, including the empty list.
        return observable.map((Func1<List, List>) profiles -> analytics.mapToItems(profiles));
    }

    public interface LikersStreamView extends UserSearchView {
    }

    public UserSearchMapper analytics;

    public AnalyticsTracker tracker;

}

package app.progress.detail;

import java.util.List;

import app.syvevio.SyveVio;
import app.progress.detail.presenter.actions.ProgressTrackerDetailPresenter;
import app.progressdetail.list.GraphDelegate;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

//forwards the graph item's call-out actions to the presenter and view
public final class GraphItemForwarder implements GraphDelegate.GraphDelegateListener {
    public final ProgressDetailActivity presenter;

    //the secondary value of the call-out was tapped
    @Override
    public void onSyveVioSelected(SyveVio syveVio) {
        // The syveVio is checked again on the presenter's side, so null fails here before the
        // presenter is touched.
        Intrinsics.checkNotNullParameter(syveVio, "syveVio");
        ProgressTrackerDetailPresenter progressTrackerDetailPresenter = presenter.getPresenter();
        if (progressTrackerDetailPresenter != null) {
            Intrinsics.checkNotNullParameter(syveVio, "syveVio");
            progressTrackerDetailPresenter.onEntrySaved(syveVio);

        } else {

            // A missing presenter ends in a NullPointerException rather than being silently
            // ignored.
            throw null;
        }
    }

    //the primary value of the call-out was tapped
    @Override
    public void onSyveVioRemoved(SyveVio syveVio) {
        Intrinsics.checkNotNullParameter(syveVio, "syveVio");
        ProgressTrackerDetailPresenter progressTrackerDetailPresenter = presenter.getPresenter();
        if (progressTrackerDetailPresenter != null) {
            Intrinsics.checkNotNullParameter(syveVio, "syveVio");
            // A one-element list, so the view shows just the tapped metric.
            List list = CollectionsKt.listOf(new SyveVio[]{syveVio});
            ProgressTrackerDetailPresenter.ProgressTrackerDetailView progressTrackerDetailView = progressTrackerDetailPresenter.view;
            if (progressTrackerDetailView != null) {
                progressTrackerDetailView.showEntries(list);
            } else {
                // Throws if the presenter's view was never set, which happens when this runs
                // before the view is attached.
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            throw null;
        }
    }

    public GraphItemForwarder(ProgressDetailActivity progressDetailActivity) {
        presenter = progressDetailActivity;
    }
}

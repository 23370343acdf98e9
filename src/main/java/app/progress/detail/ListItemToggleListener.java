/*
 * Handles a click on a body-metric row. The row's SyveVio is added to or removed from the
 * interactor's entries according to the row's selected flag. The presenter's view is then told
 * what to show from the resulting entry count. The presenter, its detailInteractor and its view
 * are all read at click time, and a missing one ends in an exception rather than a silent skip.
 */
package app.progress.detail;

import app.syvevio.SyveVio;
import app.progress.syvevio.data.ProgressTrackerDetailInteractor;
import app.progress.detail.presenter.actions.ProgressTrackerDetailPresenter;
import app.progressdetail.list.AddMetricItem;
import app.progressdetail.list.ProgressDetailDelegate;

import kotlin.jvm.internal.Intrinsics;

//adds or removes the clicked item's body metric in the interactor and updates the view
public final class ListItemToggleListener implements ProgressDetailDelegate.ProgressDetailClickListener {
    /**
     * The activity that owns the presenter; it is read on each click, so the listener works with
     * whichever presenter the activity holds at that moment.
     */
    public final ProgressDetailActivity presenter;

    @Override
    public void onProgressDetailClicked(AddMetricItem addMetricItem) {
        Intrinsics.checkNotNullParameter(addMetricItem, "item");
        ProgressTrackerDetailPresenter progressTrackerDetailPresenter = presenter.getPresenter();
        if (progressTrackerDetailPresenter != null) {
            Intrinsics.checkNotNullParameter(addMetricItem, "item");
            SyveVio syveVio = addMetricItem.syveVio;
            // The branch follows the selected flag as it stands when this runs: true adds the
            // row's SyveVio and false removes it.
            if (addMetricItem.selected) {
                ProgressTrackerDetailInteractor progressTrackerDetailInteractor = progressTrackerDetailPresenter.detailInteractor;
                if (progressTrackerDetailInteractor != null) {
                    Intrinsics.checkNotNullParameter(syveVio, "syveVio");
                    progressTrackerDetailInteractor.getEntries().add(syveVio);

                    ProgressTrackerDetailInteractor progressTrackerDetailInteractor2 = progressTrackerDetailPresenter.detailInteractor;
                    if (progressTrackerDetailInteractor2 != null) {
                        // The count is read after the add, so it is 1 only when this add made the
                        // first entry, for example going from 0 to 1.
                        int entryCount = progressTrackerDetailInteractor2.entryCount();
                        if (entryCount == 1) {
                            ProgressTrackerDetailPresenter.ProgressTrackerDetailView progressTrackerDetailView = progressTrackerDetailPresenter.view;
                            if (progressTrackerDetailView != null) {
                                // On that first entry the view gets showRetry and then
                                // showMetricEnabledMessage; the shared step below still runs
                                // afterwards and, with a count of 1, also calls showErrorMessage.
                                progressTrackerDetailView.showRetry();
                                ProgressTrackerDetailPresenter.ProgressTrackerDetailView progressTrackerDetailView2 = progressTrackerDetailPresenter.view;
                                if (progressTrackerDetailView2 != null) {
                                    progressTrackerDetailView2.showMetricEnabledMessage();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("view");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("detailInteractor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("detailInteractor");
                    throw null;
                }
            } else {
                ProgressTrackerDetailInteractor progressTrackerDetailInteractor3 = progressTrackerDetailPresenter.detailInteractor;
                if (progressTrackerDetailInteractor3 != null) {
                    Intrinsics.checkNotNullParameter(syveVio, "syveVio");
                    progressTrackerDetailInteractor3.getEntries().remove(syveVio);

                    ProgressTrackerDetailInteractor progressTrackerDetailInteractor4 = progressTrackerDetailPresenter.detailInteractor;
                    if (progressTrackerDetailInteractor4 != null) {
                        int entryCount2 = progressTrackerDetailInteractor4.entryCount();
                        // When the last entry is removed, the presenter's resetEntries runs before
                        // the shared step below.
                        if (entryCount2 == 0) {
                            progressTrackerDetailPresenter.resetEntries();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("detailInteractor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("detailInteractor");
                    throw null;
                }
            }
            // This step runs after both add and remove and reads the count again, so any change
            // made by resetEntries above is seen here.
            ProgressTrackerDetailInteractor progressTrackerDetailInteractor5 = progressTrackerDetailPresenter.detailInteractor;
            if (progressTrackerDetailInteractor5 != null) {
                int entryCount3 = progressTrackerDetailInteractor5.entryCount();
                // Two or more entries lead to showNoSelection, and one or none lead to
                // showErrorMessage; for example, selecting a second metric (count 2) ends in
                // showNoSelection, while removing down to one ends in showErrorMessage.
                if (entryCount3 > 1) {
                    ProgressTrackerDetailPresenter.ProgressTrackerDetailView progressTrackerDetailView3 = progressTrackerDetailPresenter.view;
                    if (progressTrackerDetailView3 != null) {
                        progressTrackerDetailView3.showNoSelection();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                } else {
                    ProgressTrackerDetailPresenter.ProgressTrackerDetailView progressTrackerDetailView4 = progressTrackerDetailPresenter.view;
                    if (progressTrackerDetailView4 != null) {
                        progressTrackerDetailView4.showErrorMessage();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("detailInteractor");
                throw null;
            }
        } else {
            // A null presenter from the activity ends here in a NullPointerException, since
            // throwing null throws one.
            throw null;
        }
    }

    /**
     * The activity is kept as given, and nothing is read from it until a click arrives.
     */
    public ListItemToggleListener(ProgressDetailActivity progressDetailActivity) {
        presenter = progressDetailActivity;
    }
}

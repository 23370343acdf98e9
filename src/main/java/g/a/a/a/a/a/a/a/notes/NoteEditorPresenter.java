/*
 * Presenter holding the note editor view and a subscription group. selectTab forwards a tab index
 * to the view, which must be attached first. The save callbacks read the same view field to end a
 * save.
 */
package g.a.a.a.a.a.a.a.notes;

import activity.calories.ActivityInfo2;
import app.base3.LifecycleScopeHolder;
import app.component.holder.ComponentHolder;
import kotlin.jvm.internal.Intrinsics;

public final class NoteEditorPresenter extends LifecycleScopeHolder {
    public ComponentHolder activityInfoInteractor;
    public NoteEditorView view;
    /**
     * Created with the presenter, so it is never null.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public final void selectTab(int tab) {
        NoteEditorView noteEditorView = this.view;
        if (noteEditorView != null) {
            noteEditorView.setCurrentItem(tab);
        } else {
            // Calling before view is assigned throws UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

    /**
     * Contract the editor screen implements; onSaveFinished is called on both save success and
     * failure.
     */
    public interface NoteEditorView {
        ActivityInfo2 getUnitsProvider();

        boolean hasChanges();

        void setCurrentItem(int i);

        void onSaveFinished();
    }
}

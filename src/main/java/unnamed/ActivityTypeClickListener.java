/*
 * Click handler whose action is chosen by a case index, with a target that both cases cast to
 * ElriTecNotesFragment. Case 0 reads the fragment's presenter and, through the presenter's
 * navigator and its host activity, starts ComposeNoteActivity for the presenter's currently
 * selected note type. Case 1 opens the category Spinner by performing a click on it, so its
 * dropdown appears as if tapped.
 */
package unnamed;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import java.io.Serializable;

import app.member.note.data.NoteType;
import app.coach.note.compose.ComposeNoteActivity;
import app.coach.notes.list.presenter.NotesListPresenter;
import app.coach.clientnotes.ElriTecNotesFragment;
import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTypeClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public ActivityTypeClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        if (i == 0) {
            // The presenter is read at click time, so the fragment must already have one when the
            // click arrives.
            NotesListPresenter presenter = ((ElriTecNotesFragment) this.target).getPresenter();
            Navigator activityNavigator = presenter.navigator;
            if (activityNavigator != null) {
                // The note type is captured at the moment of the click, so a later change of
                // selection does not affect an intent already sent.
                NoteType noteType = presenter.selectedNoteType;
                Activity activity = activityNavigator.activity;
                if (activity != null) {
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intent intent = new Intent(activity, ComposeNoteActivity.class);
                    intent.putExtra("extra_type", noteType);
                    // The local note id extra is present but explicitly null, which differs from
                    // leaving the key out for code that checks the extra's presence.
                    intent.putExtra("extra_local_note_id", (Serializable) null);
                    activityNavigator.startActivity(intent);
                    return;
                }
                // Reached only when the navigator has no activity; the call always throws, so the
                // throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Same pattern for a presenter whose navigator was never set.
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        } else if (i == 1) {
            ((Spinner) ((ElriTecNotesFragment) this.target)._$_findCachedViewById(ViewIds.category)).performClick();
        } else {
            // Indices other than 0 and 1 throw NullPointerException.
            throw null;
        }
    }
}

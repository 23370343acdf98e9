/*
 * Lets the user edit a note passed in under EXTRA_ACTIVITY_NOTE and returns the edited text as the
 * result. onCreate titles the screen "add" when the incoming note is null or empty and "edit"
 * otherwise. It then fills the text field and places the cursor at the end. finish writes the
 * field's text back under the same key and sets RESULT_OK, so every way of closing the screen
 * returns the current text.
 */
package app.player.note

import android.os.Bundle
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.app.ActionBar
import app.base3.SystemUiActivity
import app.res.drawable.ResColor
import app.res.drawable.ResId
import app.res.drawable.ResLayout
import app.res.drawable.StringRes3
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar

/**
 * Activity for managing a player note.
 */
class NoteEditActivity() : SystemUiActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResLayout.activity_player_edit_note_view)

        setSupportActionBar(findViewById<BrandAwareToolbar>(ResId.toolbar))
        displayBackArrow(findViewById<BrandAwareToolbar>(ResId.toolbar))

        val noteValue = intent.getStringExtra(EXTRA_ACTIVITY_NOTE)
        if (noteValue == null || noteValue.isEmpty()) {
            val actionBar: ActionBar? = supportActionBar
            actionBar?.title = resources.getString(StringRes3.add_note)
        } else {
            val actionBar: ActionBar? = supportActionBar
            actionBar?.title = resources.getString(StringRes3.edit_note)
        }

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(ResColor.white_fifty_percent_alpha, findViewById<RelativeLayout>(ResId.root_view))

        val activityNote = intent.getStringExtra(EXTRA_ACTIVITY_NOTE)
        findViewById<EditText>(ResId.activity_note).setText(activityNote)
        // Placing the selection at the text's length puts the cursor after the last character,
        // ready to append.
        findViewById<EditText>(ResId.activity_note).setSelection(findViewById<EditText>(ResId.activity_note).text.length)
    }

    public override fun finish() {
        // The launching intent itself is updated and sent back as the result data.
        getIntent().putExtra(
            EXTRA_ACTIVITY_NOTE,
            findViewById<EditText>(ResId.activity_note).text.toString()
        )
        setResult(RESULT_OK, intent)

        super.finish()
    }

    companion object {
        /**
         * The same key carries the note both into this screen and back out of it.
         */
        const val EXTRA_ACTIVITY_NOTE: String = "extra_activity_note"
    }
}

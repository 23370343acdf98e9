/*
 * Runs the screen where a coach writes a note: onCreate builds a presenter with its repositories
 * and services, sets up the toolbar and system bars, and fills a spinner with every note type. The
 * presenter gets this activity as its view; it pushes content back through the show methods and
 * reads input through the getters. The send menu item, pause and resume are forwarded to the
 * presenter. presenter.start runs last, so the views, adapter and image loader are ready before
 * any callback arrives.
 */
package app.coach.note.compose

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import app.core.view.ViewUtils
import app.base3.SystemUiActivity
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.member.note.cache.NoteQuery
import app.member.note.cache.NoteRepository
import app.member.note.entity.MemberNoteRepository
import app.member.note.data.NoteType
import app.di.component.AccessComponentImpl
import app.coach.notes.editor.model.NoteDependencies
import app.coach.notes.editor.presenter.NoteEditorPresenter as ComposeNotePresenter
import app.core.di.support.ComponentFactory
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_compose_note.*

/**
 * Allows a coach to compose a new Note
 */
class ComposeNoteActivity : SystemUiActivity(), ComposeNotePresenter.NoteEditorView {

    companion object {
        /**
         * Intent extra keys; the note id is read as a Long where 0 means none was given.
         */
        private const val EXTRA_LOCAL_NOTE_ID = "extra_local_note_id"
        private const val EXTRA_NOTE_TYPE = "extra_type"
    }

    // Assigned in onCreate; reading either field before then throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: ComposeNotePresenter
    lateinit var imageLoader: ThumbnailLoader

    override fun showNote(note: String) {
        message.setText(note)
        // Moves the cursor to the end of the text, e.g. "Hello" gives selection 5.
        message.setSelection(note.length)
    }

    override fun showEmpty() {
        // post runs the block later from the view's message queue, after the current frame's work,
        // so focus and the keyboard request apply once the view is attached.
        message.post {
            message.requestFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }

    override fun showTitle(imageId: String) {
        imageLoader
            .loadThumbnail(imageId, ImageQuality.NOTE_THUMB_220_220)
            .centerCrop2()
            .into(image)
    }

    // Returns whatever is currently typed in the message field.
    override fun getNoteType(): String = message.text.toString()

    override fun getNoteId(): Long? {
        // A missing extra falls back to 0L, so a missing extra and an explicit 0 both become null.
        val noteId = intent.getLongExtra(EXTRA_LOCAL_NOTE_ID, 0L)
        return when(noteId) {
            0L -> null
            else -> noteId
        }
    }

    override fun showSaved() {
        finish()
    }

    override fun getSelectedCount(): Int {
        // Returns the spinner index, which lines up with NoteType.values() because the list is
        // built in that order; it is -1 if nothing is selected.
        return to_spinner.selectedItemPosition
    }

    override fun showFailure(name: String) {
        username.text = name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose_note)

        // The cast throws ClassCastException if the factory returns another component type.
        val activityComponent = ComponentFactory.createActivityComponent(this@ComposeNoteActivity) as AccessComponentImpl

        // Wire up the presenter and its dependencies from the activity component
        presenter = ComposeNotePresenter().apply {
            lifecycle = activityComponent.lifecycleProvider.get()
            model = NoteDependencies().apply {
                noteRepository = NoteRepository()
                elriTecRepository = activityComponent.provideElriTecRepository()
                userProfileManager = activityComponent.provideUserDetails()
            }

            // The presenter receives its own user details reference, separate from the one placed
            // in the model above.
            userProfileManager = activityComponent.provideUserDetails()
            activityComponent.createPreferenceStore()
            repository = NoteQuery().apply {
                mapper = MemberNoteRepository()
                elriTecRepository = activityComponent.provideElriTecRepository()
            }
            analytics = activityComponent.createPreferenceStore()
            syncWorkerManager = activityComponent.createSyncWorkerManager()
        }

        // showTitle reads this loader, so it must be set before presenter.start.
        imageLoader = activityComponent.createFileStorage()

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        toolbar.setTitle(R.string.write_a_note_title)

        ViewUtils.attachToolbarScroll(scroll_view, toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)
        ViewUtils.applyNavigationBarPadding(scroll_view)

        // Null when the intent carries no note type.
        val noteTypeExtra = intent.getSerializableExtra(EXTRA_NOTE_TYPE) as NoteType?

        // Preselect the spinner entry of the note type passed in the intent
        var startSelection = 0
        // Maps enum constants to display strings in declaration order. A constant whose
        // technicalValue matches the extra records its index, and the last match wins. With no
        // match the selection stays 0.
        val noteTypeList = NoteType.values().mapIndexed { idx, noteType ->
            if (noteTypeExtra != null && noteType.technicalValue == noteTypeExtra.technicalValue) {
                startSelection = idx
            }
            getString(noteType.nameResId)
        }

        val noteTypeAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, noteTypeList)
        noteTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        to_spinner.adapter = noteTypeAdapter
        to_spinner.setSelection(startSelection)

        // Called only after all views and fields are set up.
        presenter.start(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the click as handled.
            R.id.send -> {
                presenter.sendClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates into the toolbar rather than the passed menu, then returns true so the menu is
        // shown.
        toolbar.inflateMenu(R.menu.menu_compose)
        return true
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }
}

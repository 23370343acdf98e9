/*
 * Shows an activity's personal and workout notes as two cards, opens a separate note editor for
 * one of them, and writes each edited note back into the activity held in the launching intent.
 * onCreate wires the presenter and its repository chain, decides which cards are visible and
 * clickable, and may open an editor at once when the activity has no notes. setCurrentItem starts
 * the editor with request code 1 for the personal note or 2 for the workout note. onActivityResult
 * applies the returned text, refreshes the card and stores the updated info back in the intent.
 * finish goes through an optional repository save, and onSaveFinished returns the intent as the
 * result and closes the screen.
 */
package g.a.a.a.a.a.a.a.toolbar

import android.content.Intent
import android.os.Bundle
import android.view.View
import activity.db.ActivityRepository
import activity.plan.ActivityMapper
import activity.calories.ActivityInfo2 as ActivityInfo
import app.core.view.applySchedulers as withDefaultSchedulers
import app.base3.SystemUiActivity
import app.base3.SystemUiActivity.SystemUiDisplayOption
import velrato.android.resources.ui.shared.R
import app.component.holder.ComponentHolder
import app.activity.playlist.DiaryComponentFactory
import app.component.lifecycle.LifecycleComponentImpl as DiaryComponentImpl
import app.player.note.NoteEditActivity
import g.a.a.a.a.a.a.a.notes.NoteEditorPresenter
import g.a.a.a.a.a.a.a.notes.NoteEditorPresenter.NoteEditorView
import g.a.a.a.a.a.a.a.notes.SaveErrorHandler
import g.a.a.a.a.a.a.a.notes.SaveFailedAction
import g.a.a.a.a.a.a.a.notes.SaveSucceededHandler
import kotlinx.android.synthetic.main.activity_player_notes.*

class PlayerNotesActivity : SystemUiActivity(), NoteEditorView {

    // Set when the note editor was opened right away; the screen then closes once the edit returns.
    private var finishAfterResult = false

    // Assigned in onCreate, and used later by finish and onPause, so any access before onCreate
    // throws.
    lateinit var presenter: NoteEditorPresenter

    // Read from the launching intent on every access, and throws if the extra is missing because
    // the cast is to a non-null type. onActivityResult puts the edited info back under the same
    // key, so later reads see the change.
    override fun getUnitsProvider(): ActivityInfo =
        intent.getSerializableExtra("extra_activity_info") as ActivityInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_player_notes)

        // The cast throws ClassCastException if the factory returns another component type.
        val component = DiaryComponentFactory.createDiaryComponent(this) as DiaryComponentImpl
        // The presenter's dependencies are wired by hand. The mapper takes the user's speed,
        // distance and weight units from the component, so this must run before anything uses the
        // presenter.
        presenter = NoteEditorPresenter().apply {
            lifecycle = component.lifecycle.get()
            activityInfoInteractor = ComponentHolder().apply {
                activityDataMapper = ActivityRepository().apply {
                    activityMapper = ActivityMapper().apply {
                        velocityUnit = component.contextComponent.speedUnit
                        distanceUnit = component.contextComponent.distanceUnit
                        weightUnit = component.contextComponent.weightUnit
                    }
                }
            }
        }

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        supportActionBar?.title = resources.getString(R.string.activity_notes)
        val hideWorkoutNotesWhenEmpty = intent.getBooleanExtra("extra_workout_note_hide_when_empty", false)

        // activity!! throws if the info has no activity. A null note becomes "", so the checks
        // below only have to handle empty strings.
        val noteTitle = unitsProvider.activity!!.workoutNote ?: ""

        // A card is shown when it has text or when its hide-when-empty flag is true. For example,
        // an empty note with the flag false leaves the card GONE.
        if ((!noteTitle.isEmpty() && noteTitle != "") || hideWorkoutNotesWhenEmpty) {
            workout_note_card.apply {
                visibility = View.VISIBLE
                setCardTitle(this@PlayerNotesActivity.resources.getString(R.string.workout_note_title))
                setCardNote(noteTitle)
                // Only with the flag set does the card get a click listener: the bordered variant
                // when there is text, the no-border variant when it is empty. Without the flag the
                // card is display-only, with its spacing view shown and its bottom margin
                // adjusted.
                if(hideWorkoutNotesWhenEmpty) {
                    val listener = SecondOptionClickListener(this@PlayerNotesActivity)
                    if (noteTitle.isNotEmpty() && noteTitle != "") {
                        setOnCardClickListener(listener)
                    } else {
                        setOnCardClickNoBorderListener(listener)
                    }
                }else{
                    getSubView(R.id.note_spacing).visibility = View.VISIBLE
                    setBottomMarginToPerformancePosition()
                }
            }
        } else {
            workout_note_card.visibility = android.view.View.GONE
        }

        val hidePersonalNotesWhenEmpty = intent.getBooleanExtra("extra_personal_note_hide_when_empty", false)

        val personalNoteTitle = unitsProvider.activity!!.personalNote ?: ""

        if ((!personalNoteTitle.isEmpty() && personalNoteTitle != "") || hidePersonalNotesWhenEmpty) {
            personal_note_card.apply {
                visibility = View.VISIBLE
                setCardTitle(this@PlayerNotesActivity.resources.getString(R.string.personal_note_title))
                setCardNote(personalNoteTitle)
                val listener = FirstOptionClickListener(this@PlayerNotesActivity)
                if(hidePersonalNotesWhenEmpty) {
                    if (personalNoteTitle.isNotEmpty() && personalNoteTitle != "") {
                        setOnCardClickListener(listener)
                    } else {
                        setOnCardClickNoBorderListener(listener)
                    }
                }else{
                    getSubView(R.id.note_spacing).visibility = View.VISIBLE
                    setBottomMarginToPerformancePosition()
                }
            }
        } else {
            personal_note_card.visibility = android.view.View.GONE
        }

        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)

        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        val activityInfo = unitsProvider
        // When the activity has neither note, an editor opens at once. The workout note (request
        // 2) opens if its flag is set, otherwise the personal note (request 1) if that flag is
        // set. finishAfterResult is set in every case here, even when no editor was opened.
        if(!activityInfo.activity!!.hasPersonalNote && !activityInfo.activity!!.hasWorkoutNote){
            if(hideWorkoutNotesWhenEmpty){
                setCurrentItem(2)
            }else if(hidePersonalNotesWhenEmpty){
                setCurrentItem(1)
            }
            finishAfterResult = true
        }

        presenter.view = this
    }

    // Results that are not RESULT_OK, or that carry no data, are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null) {
            val activityInfo = unitsProvider

            if (requestCode == 1) {
                val personalNotes = data.getStringExtra("extra_activity_note")

                // The activity stores the raw extra, which may be null, and is marked modified.
                // Only the card text is normalised to "".
                activityInfo.activity!!.personalNote = personalNotes
                activityInfo.activity!!.markModified()

                val note = if (personalNotes == null || personalNotes.isEmpty()) {
                    ""
                } else {
                    personalNotes
                }

                personal_note_card.apply {
                    setCardNote(note)

                    // Replaces the listener set in onCreate. Card index 0 asks the presenter for
                    // tab 1, which matches the personal note's request code.
                    val listener = NoteCardClickListener(0, this@PlayerNotesActivity)
                    if (note.isNotEmpty() && note != "") {
                        setOnCardClickListener(listener)
                    } else {
                        setOnCardClickNoBorderListener(listener)
                    }
                }

            }
            if (requestCode == 2) {
                val workoutNotes = data.getStringExtra("extra_activity_note")

                activityInfo.activity!!.workoutNote = workoutNotes
                activityInfo.activity!!.markModified()

                val note = if (workoutNotes == null || workoutNotes.isEmpty()) {
                    ""
                } else {
                    workoutNotes
                }

                workout_note_card.apply {
                    setCardNote(note)

                    // Card index 1 asks the presenter for tab 2, the workout note's request code.
                    val listener = NoteCardClickListener(1, this@PlayerNotesActivity)
                    if (note.isNotEmpty() && note != "") {
                        setOnCardClickListener(listener)
                    } else {
                        setOnCardClickNoBorderListener(listener)
                    }
                }
            }

            // Without this write-back, unitsProvider would still return the old extra, and
            // setResult would return the unedited info.
            intent.putExtra("extra_activity_info", activityInfo)

            // When the editor was opened straight from onCreate, a successful edit also closes
            // this screen, which runs the save path in finish.
            if(finishAfterResult) {
                finish()
            }
        }
    }

    // Every close goes through this method. The actual close happens in onSaveFinished through
    // super.finish, because calling finish there would re-enter this method.
    override fun finish() {
        // With auto-save enabled the notes are stored before the screen closes.
        if (presenter.view.hasChanges()) {
            val errorAction = SaveFailedAction(presenter)
            // The subscription is kept in presenter.subscriptions so that onPause can clear it.
            // Both the success and error handlers are given the presenter.
            presenter.subscriptions.add(
                    presenter.activityInfoInteractor.activityDataMapper.updateActivity(presenter.view.unitsProvider.activity!!)
                            .withDefaultSchedulers()
                            .subscribe(SaveSucceededHandler<Any>(presenter), SaveErrorHandler<Any>(errorAction) as rx.functions.Action1<Throwable>)
            )
        } else {
            // No save is needed, so the result is returned and the screen closes at once.
            presenter.view.onSaveFinished()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears every presenter subscription, including a save started in finish.
        presenter.subscriptions.clear()
    }

    // Returns the auto-save flag from the intent, not whether a note was actually edited. With
    // auto-save off, finish never calls the repository.
    override fun hasChanges(): Boolean = intent.getBooleanExtra("extra_auto_save_enabled", false)


    override fun onSaveFinished() {
        // The intent carries the "extra_activity_info" that onActivityResult updated.
        setResult(RESULT_OK, intent)
        super.finish()

        // The slide-out transition is used only with auto-save on, and it is set after
        // super.finish so it applies to this close.
        if (intent.getBooleanExtra("extra_auto_save_enabled", false)) {
            overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
        }
    }

    override fun setCurrentItem(position: Int) {
        // Position 1 opens the personal note, and any other value opens the workout note. The
        // position is also the request code, and onActivityResult acts only on 1 and 2. For
        // example, setCurrentItem(2) edits the workout note, and its result updates
        // workout_note_card.
        val intent = when (position) {
            1 -> {
                val notes = unitsProvider.activity!!.personalNote
                Intent(this, NoteEditActivity::class.java).apply {
                    putExtra("extra_activity_note", notes)
                }
            }
            else -> {  // workout note
                val notes = unitsProvider.activity!!.workoutNote
                Intent(this, NoteEditActivity::class.java).apply {
                    putExtra("extra_activity_note", notes)
                }
            }
        }

        startActivityForResult(intent, position)
    }
}

/*
 * Activity that shows the user's workout history in a RecyclerView and lets a
 * WorkoutHistoryPresenter drive it through the View interface. The presenter pushes items with
 * updateItems and toggles the list and the empty view with separate show and hide calls. Deleting
 * takes two steps: a list dialog passes the chosen index to onDeleteOptionSelected, and a yes/no
 * dialog reports confirmation through onDeleteConfirmed. Resume and pause are forwarded so the
 * presenter can follow the visible lifetime.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsScreen
import app.userprofile.UserProfileManager as UserDetails
import app.core.view.ViewUtils
import app.base3.SystemUiActivity
import app.filter.decoration.BottomSpacingDecoration
import ui.dialog.DialogFactory
import app.ui.dialog3.ConfirmDialog.ConfirmListener
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl as ActivityComponent
import app.workout.current.ui.HistoryEmptyClickListener
import app.workout.current.ui.WorkoutHistoryAdapter
import app.workout.current.ui.WorkoutHistoryClickListener
import app.workout.history.model.WorkoutHistoryItem
import app.workout.history.presenter.WorkoutHistoryPresenter
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_workout_history.*

class WorkoutHistoryActivity : SystemUiActivity(), WorkoutHistoryPresenter.View {

    companion object;

    // Created in onCreate before the click listener is set; updateItems swaps in its whole item
    // list.
    lateinit var adapter: WorkoutHistoryAdapter

    lateinit var presenter: WorkoutHistoryPresenter
    lateinit var dialogFactory: DialogFactory
    lateinit var userDetails: UserDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_workout_history)
        val localComponent = ComponentFactory.createActivityComponent(this) as ActivityComponent
        this.adapter = WorkoutHistoryAdapter()
        // This class never assigns presenter itself, so it has to be set by this point or the
        // lateinit access on presenter.view throws.
        WorkoutHistoryPresenterInjector.inject(this, localComponent)
        // The DialogFactory and UserDetails come from the same component built above; both must be
        // set before any dialog is shown or hasElriTec is read.
        this.dialogFactory = localComponent.createDialogFactory()
        this.userDetails = localComponent.createConfigProvider()

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.activity_workout_history_title)
        displayBackArrow(toolbar)
        ViewUtils.addStatusBarHeightPadding(toolbar)
        ViewUtils.addToolbarHeightPadding(list, toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        no_content.setContent(R.drawable.ic_workouts_promotion, R.string.no_workouts_in_history)
        adapter.listener = WorkoutHistoryClickListener(this)

        list.layoutManager = LinearLayoutManager(this)

        // toInt truncates the keyline dimension to whole pixels, e.g. 16.5px becomes 16.
        val topBottomPadding = resources.getDimension(R.dimen.keyline1).toInt()
        list.addItemDecoration(BottomSpacingDecoration(topBottomPadding, true))

        list.adapter = adapter

        add_workout_button.setOnClickListener(HistoryEmptyClickListener(this))
        // The click listener is attached in every case; hasElriTec only decides whether the button
        // stays visible.
        if (!userDetails.hasElriTec()) {
            ViewUtils.hide(add_workout_button)
        }

        // The view is attached last, so any callback the presenter makes through it finds the
        // list, adapter and empty view already set up.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        // Paired with onViewPaused in onPause, so the presenter sees each visible period start and
        // end.
        presenter.onViewResumed()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.WORKOUT_HISTORY)
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
    }

    override fun showDeleteOptionsForItem(optionResIds: List<Int>) {
        val menuOptions = ArrayList<String>(optionResIds.size)
        // Strings keep the order of optionResIds, so the dialog's which index matches that list;
        // tapping the second entry passes 1 to the presenter.
        optionResIds.mapTo(menuOptions, { resources.getString(it) })

        val deleteOptionListener = DialogInterface.OnClickListener { dialog, which ->
            presenter.onDeleteOptionSelected(which)
            dialog.dismiss()
        }
        val listDialog = dialogFactory.createListDialog(menuOptions, deleteOptionListener, null)
        listDialog.show()
    }

    override fun showConfirmationToDeletePlanDialog() {
        // No title is passed; the positive button reads "yes".
        val confirmDialog = dialogFactory.createIconButtonDialog(null, R.string.dialog_workout_confirm_delete_message, R.string.yes)
        confirmDialog.listener = object : ConfirmListener {
            // Only confirmation notifies the presenter; cancel just dismisses, so nothing is
            // deleted.
            override fun onConfirm(dialog: Dialog?) {
                presenter.onDeleteConfirmed()
                dialog?.dismiss()
            }

            override fun onCancel(dialog: Dialog?) {
                dialog?.dismiss()
            }
        }
        confirmDialog.show()
    }

    override fun updateItems(items: List<WorkoutHistoryItem>) {
        adapter.items = items
        // Redraws every row, because the whole list is replaced with no per-item change
        // information.
        adapter.notifyDataSetChanged()
    }

    override fun showList() {
        ViewUtils.show(list)
    }

    override fun hideList() {
        ViewUtils.hide(list)
    }

    override fun showNoContentView() {
        // The empty view is shown by setting its visibility directly, while the other toggles go
        // through ViewUtils.
        no_content.setVisibility(View.VISIBLE)
    }

    override fun hideNoContentView() {
        ViewUtils.hide(no_content)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this pair of slide-out-to-the-right animations replaces the
        // default exit transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

}

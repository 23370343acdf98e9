/*
 * Shows achievements in a three-column grid, with an injected presenter driving the data and this
 * activity serving as its view. onCreate sets the layout and injects dependencies before the
 * presenter is used, then passes itself to the presenter. onResume binds the presenter's actions
 * and onPause cleans them up, so they stay bound only while the screen is in the foreground. The
 * presenter pushes lists, dialogs and the title back through the view methods.
 */
package velrato.android.features.achievements.presentation.view

import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.di.module.ActivityModule
import app.base3.SystemUiActivity
import app.base3.SystemUiActivity.SystemUiDisplayOption
import app.ui.dialog3.OkButtonDialog
import app.core.view.ViewUtils
import velrato.android.features.achievements.R
import achievement.model.Achievement
import velrato.android.features.achievements.injection.component.DaggerAchievementsComponent
import achievements.dialog.AchievementDialog
import achievements.presenter.AchievementsPresenter as AchievementPresenter
import achievements.adapter.AchievementsAdapter as AchievementAdapter
import achievements.presenter.AchievementsPresenter.AchievementsView
import kotlinx.android.synthetic.main.activity_achievements.*
import javax.inject.Inject

class AchievementActivity : SystemUiActivity(), AchievementsView {

    @Inject
    lateinit var presenter: AchievementPresenter
    private lateinit var adapter: AchievementAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_achievements)

        // Injection must run before the presenter is touched, because the presenter is lateinit
        // and reading it earlier would throw.
        DaggerAchievementsComponent.builder()
            .appComponent(ViewUtils.getAppGraph())
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        ViewUtils.applyStatusBarPadding(toolbar)
        ViewUtils.setupGrid(grid, toolbar)

        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        grid.layoutManager = GridLayoutManager(this, 3)
        grid.itemAnimator = DefaultItemAnimator()
        adapter = AchievementAdapter()
        grid.adapter = adapter
        ViewUtils.applyNavigationBarPadding(grid)

        // Called last so the adapter is already attached when the presenter pushes items through
        // updateAchievements.
        presenter.onCreate(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.cleanup()
    }

    override fun onResume() {
        super.onResume()

        presenter.bindActions()
    }

    override fun showAchievementDialog(achievement: Achievement) {
        val dialog = AchievementDialog(this, achievement)
        dialog.listener = DismissListener
        dialog.show()
    }

    override fun getAchievementToSelect(): Long {
        // Returns 0 when the launching intent carries no id extra.
        return intent.getLongExtra("extra_achievement_id", 0)
    }

    override fun setTitle() {
        // The `!!` throws if no action bar is set, so onCreate installs the toolbar as the action
        // bar first.
        supportActionBar!!.title = getString(R.string.achievements_title)
    }

    override fun updateAchievements(items: List<Achievement>) {
        adapter.achievements = items
        // Redraws every cell rather than updating single items.
        adapter.notifyDataSetChanged()
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so this exit animation replaces the default one.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * A stateless singleton shared by every dialog, which only dismisses the dialog it receives
     * and does nothing when that dialog is null.
     */
    private object DismissListener : OkButtonDialog.OkListener {
        override fun onConfirm(dialog: Dialog?) {
            dialog?.dismiss()
        }
    }

    companion object
}

package velrato.android.virtuagym.presentation.screen.progress.graphdetail.view

import app.progress.detail.ProgressDetailActivity

/**
 * The progress tracker detail screen as the fitness side opens it (Navigator.onNavigate): the
 * metric's graph and entries of ProgressDetailActivity, for the metric type in
 * "extra_metric_type".
 */
class FitnessProgressTrackerDetailActivity : ProgressDetailActivity() {

    @Suppress("unused")
    companion object
}

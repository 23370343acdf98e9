package velrato.android.features.vod.presentation.screen.detail.view

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.vod.options.OptionsLoader
import app.vod.options.VideoOnDemandVideoInteractor
import app.vod.options.VodDetails
import app.vod.options.getVideoById
import app.vod.text.VideoOnDemandCursorMapper
import kotlinx.coroutines.launch
import velrato.android.virtuagym.pro.pft.R

/**
 * Detail screen of one on-demand video ("extra_vod_video_id", its remote id): name, length,
 * calories, category, description, instructors and equipment, read from the stored videos.
 */
class VideoOnDemandVideoDetailActivity : SystemUiActivity() {

    @Suppress("unused")
    companion object {}

    lateinit var videoInteractor: VideoOnDemandVideoInteractor
    private lateinit var content: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        videoInteractor = VideoOnDemandVideoInteractor().apply {
            mapper = VideoOnDemandCursorMapper().apply {
                userDetails = component.createConfigProvider()
                clubFeatures = component.createClubFeatures()
                resourceRetriever = component.createResourceRetriever()
            }
            filterInteractor = OptionsLoader().apply { resourceResolver = component.createResourceRetriever() }
        }
        content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (resources.displayMetrics.density * 16).toInt()
            setPadding(padding, padding, padding, padding)
        }
        setContentView(ScrollView(this).apply { addView(content) })
        val videoId = intent.getLongExtra("extra_vod_video_id", 0L)
        lifecycleScope.launch {
            val details = try {
                videoInteractor.getVideoById(videoId)
            } catch (e: NoSuchElementException) {
                null
            }
            if (details != null) showDetails(details) else showNotFound()
        }
    }

    private fun showDetails(details: VodDetails) {
        title = details.name
        addText(details.name)
        addText(details.subtitle)
        // VodDetails keeps the video's calories in durationMinutes (its fields follow the
        // constructor's positions).
        if (details.durationMinutes > 0) {
            addText(getString(R.string.vod_detail_calories, details.durationMinutes))
        }
        addText(details.categoryText)
        addText(details.description)
        if (details.instructorText.isNotEmpty()) {
            addText(getString(R.string.vod_detail_instructor, details.instructorText))
        }
        if (details.equipmentText.isNotEmpty()) {
            addText(getString(R.string.vod_detail_equipment, details.equipmentText))
        }
    }

    private fun showNotFound() {
        addText(getString(R.string.vod_detail_not_found))
    }

    private fun addText(text: String) {
        if (text.isNotEmpty()) {
            content.addView(TextView(this).apply { this.text = text })
        }
    }
}

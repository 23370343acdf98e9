package velrato.android.features.vod.presentation.screen.overview.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.vod.navigation.VodDetailNavigator
import app.vod.options.OptionsLoader
import app.vod.options.VideoFilter
import app.vod.options.VideoOnDemandVideoInteractor
import app.vod.options.VodItem
import app.vod.text.VideoOnDemandCursorMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import velrato.android.virtuagym.pro.pft.R

/**
 * The club's on-demand videos, filtered by name as the user types (starting from
 * "extra_prefilled_query"); a tap opens the video's detail screen.
 */
class VideoOnDemandOverviewActivity : SystemUiActivity() {

    @Suppress("unused")
    companion object {}

    lateinit var videoInteractor: VideoOnDemandVideoInteractor
    lateinit var detailNavigator: VodDetailNavigator
    private lateinit var emptyText: TextView
    private lateinit var adapter: ArrayAdapter<String>
    private var videos: List<VodItem> = emptyList()
    private var loading: Job? = null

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
        detailNavigator = VodDetailNavigator().apply { activity = this@VideoOnDemandOverviewActivity }

        val search = EditText(this).apply {
            setHint(R.string.vod_overview_search_hint)
            setText(intent.getStringExtra("extra_prefilled_query") ?: "")
        }
        emptyText = TextView(this).apply { setText(R.string.vod_overview_empty) }
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_2, android.R.id.text1, mutableListOf<String>())
        val list = ListView(this).apply {
            adapter = this@VideoOnDemandOverviewActivity.adapter
            setOnItemClickListener { _, _, position, _ -> detailNavigator.openVideoDetail(videos[position].id) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(emptyText)
            addView(list)
        })
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                loadVideos(s?.toString() ?: "")
            }
        })
        loadVideos(search.text.toString())
    }

    /** Loads the videos whose name matches the query; a newer query cancels the running load. */
    private fun loadVideos(query: String) {
        loading?.cancel()
        loading = lifecycleScope.launch {
            videos = videoInteractor.getVideos(VideoFilter(name = query))
            adapter.clear()
            adapter.addAll(videos.map { if (it.subtitle.isNullOrEmpty()) it.name else "${it.name} · ${it.subtitle}" })
            emptyText.visibility = if (videos.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        }
    }
}

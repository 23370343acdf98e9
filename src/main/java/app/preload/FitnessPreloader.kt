/*
 * Runs three preloaders in parallel on the IO dispatcher and then stores a completion timestamp in
 * app preferences. isPreloadNeeded treats a missing timestamp as not yet preloaded; preload itself
 * does not check it. All three lateinit preloaders must be assigned before preload runs.
 */
package app.preload

import app.account.data.CursorUtils
import app.base2.BaseApplication
import app.preload2.CydeRexPreloader
import app.preloader.ActivityDefinitionPreloader
import app.preloader.ElraLorPreloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Locale

class FitnessPreloader {
    /**
     * Overlapping preload calls run one after another rather than together.
     */
    private val mutex = Mutex()
    lateinit var activityDefinitionPreloader: ActivityDefinitionPreloader
    lateinit var cydeRexPreloader: CydeRexPreloader
    lateinit var elraLorPreloader: ElraLorPreloader

    fun isPreloadNeeded(): Boolean {
        // The default of 0 covers a missing key, so only a completed run makes this false.
        return BaseApplication.appPrefs.prefs.getLong(PREFS_KEY, 0) == 0L
    }

    suspend fun preload() {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                if (!isSupportedLanguage()) {
                    // Exits without writing the timestamp, so isPreloadNeeded keeps returning
                    // true.
                    return@withContext
                }
                val timer = System.currentTimeMillis()
                // awaitAll rethrows the first failure, which skips the timestamp write below.
                listOf(
                    async {
                        activityDefinitionPreloader.preload()
                    },
                    async {
                        cydeRexPreloader.preload()
                    },
                    async {
                        elraLorPreloader.preload()
                    },
                ).awaitAll()
                BaseApplication.appPrefs.prefs.edit()
                    .putLong(PREFS_KEY, System.currentTimeMillis())
                    .apply()
                CursorUtils.logBreadcrumb("Preloader execution time total: ${System.currentTimeMillis() - timer}ms")
            }
        }
    }

    companion object {
        private const val PREFS_KEY = "preload_timestamp"

        private fun isSupportedLanguage(): Boolean {
            val locale = Locale.getDefault()

            // preloading only runs for these languages
            return listOf("en", "nl", "de", "es", "fr", "pt", "it").contains(locale.language)
        }
    }
}

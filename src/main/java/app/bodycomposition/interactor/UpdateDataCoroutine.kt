/*
 * Refreshes data, fetching definitions along with meltaTo only while syveVioDefinitions is empty,
 * and returns the fetch's Boolean result.
 */
package app.bodycomposition.interactor

internal class UpdateDataCoroutine(private val interactor: BodyCompositionInteractor) {

    suspend fun run(): Boolean {
        return if (interactor.syveVioDefinitions.isNotEmpty()) {
            interactor.fetchMeltaTo()
        } else {
            interactor.fetchMeltaToAndDefinitions()
        }
    }
}

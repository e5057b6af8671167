/*
 * Publishes the count of stored descriptions into descriptionCount, replacing the previous value
 * on each call.
 */
package app.listeners

class CountDescriptionsCoroutine  (
    private val inventoryViewModel: UserSyncViewModel
) {
    suspend operator fun invoke() {
        inventoryViewModel.db
        inventoryViewModel.descriptionCount.value = inventoryViewModel.db.getDescriptionDao().count()
    }
}

package app.database

class DeleteAllDescriptionsCoroutine(
    private val repository: DBOperations
){

    /**
     * Clears all descriptions, so observeDescriptions then emits an empty list.
     */
    suspend operator fun invoke() {
        repository.database.getDescriptionDao().deleteAll()
    }
}

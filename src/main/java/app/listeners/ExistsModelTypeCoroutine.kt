/*
 * Checks whether a model type's text is already stored, and reports the answer through a flag
 * holder that the caller owns.
 */
package app.listeners

import app.database.ModelType
import kotlin.jvm.internal.Ref

suspend fun existsModelType(
    viewModel: AddEditModelTypeViewModel,
    modelType: ModelType,
    existsHolder: Ref.BooleanRef
) {
    val assetsModelDao = viewModel.assetsDatabases!!.getModelTypeDao()
    // The flag is only ever set to true here, so the caller must start it at false.
    if (assetsModelDao.getAllModelTypeTexts().contains(modelType.modelTypeText.toString())) {
        existsHolder.element = true
    }
}

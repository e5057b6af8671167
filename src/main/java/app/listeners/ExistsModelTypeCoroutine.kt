package app.listeners

import app.database.ModelType
import kotlin.jvm.internal.Ref

suspend fun existsModelType(
    viewModel: AddEditModelTypeViewModel,
    modelType: ModelType,
    existsHolder: Ref.BooleanRef
) {
    val assetsModelDao = viewModel.db.getAssetHistoryDao()
    if (assetsModelDao.countByModelTypeId(modelType.modelTypeText.toString()) != 0) {
        // The holder is never set false here, so a zero count keeps its prior value.
        existsHolder.element = true
    }
}

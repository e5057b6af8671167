package database

import app.database.AddBuildingCoroutine
import app.database.AddDescriptionCoroutine
import app.database.AddModelTypeCoroutine
import app.database.Asset
import app.database.Building
import app.database.DBOperations
import app.database.DescriptionRecord
import app.database.ModelType
import app.database.UpdateBuildingRoomCoroutine
import app.database.UpdateDescriptionRoomCoroutine
import app.database.UpdateModelTypeRoomCoroutine
import app.database.addAssetWithoutModifications
import app.database.updateAssetRoomDB
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The Room writes that the Firestore snapshot listeners launch, one class per change. The
// Continuation argument of the launch call sites is not used.

class InsertBuildingTask(
    private val dbOperations: DBOperations,
    private val building: Building,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AddBuildingCoroutine(dbOperations, building).run()
    }
}

class UpdateBuildingTask(
    private val dbOperations: DBOperations,
    private val building: Building,
    private val logModification: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UpdateBuildingRoomCoroutine(dbOperations, building, logModification).run()
    }
}

class InsertDescriptionTask(
    private val dbOperations: DBOperations,
    private val description: DescriptionRecord,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AddDescriptionCoroutine(dbOperations, description).run()
    }
}

class UpdateDescriptionTask(
    private val dbOperations: DBOperations,
    private val description: DescriptionRecord,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UpdateDescriptionRoomCoroutine(dbOperations, description).run()
    }
}

class InsertModelTypeTask(
    private val dbOperations: DBOperations,
    private val modelType: ModelType,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AddModelTypeCoroutine(dbOperations, modelType).run()
    }
}

class UpdateModelTypeTask(
    private val dbOperations: DBOperations,
    private val modelType: ModelType,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UpdateModelTypeRoomCoroutine(dbOperations, modelType).run()
    }
}

class InsertAssetTask(
    private val dbOperations: DBOperations,
    private val asset: Asset,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dbOperations.addAssetWithoutModifications(asset)
    }
}

class UpdateAssetTask(
    private val modHistory: Boolean,
    private val dbOperations: DBOperations,
    private val asset: Asset,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dbOperations.updateAssetRoomDB(modHistory, asset)
    }
}

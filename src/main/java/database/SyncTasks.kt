/*
 * Wraps each Room write that follows a Firestore change in an object that can be launched as a
 * coroutine block. Every task subclass captures its DBOperations and record in a lambda at
 * construction and hands it to RoomWriteTask. Nothing touches the database until the task is
 * invoked, and then the write runs in the invoking coroutine.
 */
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

abstract class RoomWriteTask(private val write: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. Each invocation runs the captured write again, so invoking
     * one task twice repeats the write.
     */
    override suspend fun invoke(scope: CoroutineScope) = write()
}

/**
 * The insert and update pairs below differ only in which coroutine class or DBOperations function
 * their lambda calls. The lambda holds the record object as it was passed.
 */
class InsertBuildingTask(dbOperations: DBOperations, building: Building, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    RoomWriteTask({ AddBuildingCoroutine(dbOperations, building).run() })

class UpdateBuildingTask(
    dbOperations: DBOperations, building: Building, logModification: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : RoomWriteTask({ UpdateBuildingRoomCoroutine(dbOperations, building, logModification).run() })

class InsertDescriptionTask(dbOperations: DBOperations, description: DescriptionRecord, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    RoomWriteTask({ AddDescriptionCoroutine(dbOperations, description).run() })

class UpdateDescriptionTask(dbOperations: DBOperations, description: DescriptionRecord, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    RoomWriteTask({ UpdateDescriptionRoomCoroutine(dbOperations, description).run() })

class InsertModelTypeTask(dbOperations: DBOperations, modelType: ModelType, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    RoomWriteTask({ AddModelTypeCoroutine(dbOperations, modelType).run() })

class UpdateModelTypeTask(dbOperations: DBOperations, modelType: ModelType, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    RoomWriteTask({ UpdateModelTypeRoomCoroutine(dbOperations, modelType).run() })

class InsertAssetTask(dbOperations: DBOperations, asset: Asset, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    RoomWriteTask({ dbOperations.addAssetWithoutModifications(asset) })

/**
 * Unlike the other tasks, this one takes the history flag first, and updateAssetRoomDB also
 * receives it as its first argument.
 */
class UpdateAssetTask(
    modHistory: Boolean, dbOperations: DBOperations, asset: Asset,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : RoomWriteTask({ dbOperations.updateAssetRoomDB(modHistory, asset) })

/*
 * Runs the building count through a shared integer holder, then copies the result into the
 * observable count state.
 */
package app.database

import kotlin.jvm.internal.Ref

/**
 * Counts the buildings in Room and publishes the count through countState.
 */
suspend fun countBuildingsRoutine(dbOperations: DBOperations) {
    val count = Ref.IntRef()
    CountBuildingsCoroutine(count, dbOperations)()
    dbOperations.countState.value = count.element
}

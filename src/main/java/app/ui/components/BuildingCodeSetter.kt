/*
 * Forwards each new building code string, unchanged, to the wrapped callback.
 */
package app.ui.components

import kotlin.jvm.internal.Lambda

internal class BuildingCodeSetter(private val callback: (String) -> Unit) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(newBuildingCode: String) {
        callback(newBuildingCode)
    }
}

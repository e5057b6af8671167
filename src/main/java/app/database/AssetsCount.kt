/*
 * Holds a description text paired with an integer counter, defaulting to empty and zero.
 */
package app.database

data class AssetsCount(
    var description: String = "",
    var counter: Int = 0
)

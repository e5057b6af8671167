package app.database

/**
 * UserMaxValues
 * @param assetMaxAllUsers The maximum number of assets for all users
 * @param buildingMaxAllUsers The maximum number of buildings for all users
 * @param descriptionMaxAllUsers The maximum number of descriptions for all users
 */
data class UserMaxValues(
    @JvmField
    var assetMaxAllUsers: Long = Long.MAX_VALUE,
    @JvmField
    var buildingMaxAllUsers: Long = Long.MAX_VALUE,
    @JvmField
    var descriptionMaxAllUsers: Long = Long.MAX_VALUE
)

package app.database

/**
 * User
 * @param userID The user ID of the user
 * @param firstName The first name of the user
 * @param lastName The last name of the user
 * @param displayName The display name of the user
 * @param eMail The email address of the user
 * @param photoURL The photo URL of the user
 * @param company The company of the user
 * @param country The country of the user
 * @param role The role of the user
 * @param PID The PID of the user
 */
data class User(
    @JvmField
    var userID: String = "",
    @JvmField
    var firstName: String = "",
    @JvmField
    var lastName: String = "",
    @JvmField
    var displayName: String = "",
    @JvmField
    var eMail: String = "",
    @JvmField
    var photoURL: String = "",
    @JvmField
    var company: String = "",
    @JvmField
    var country: String = "",
    @JvmField
    var role: String = "User",
    @JvmField
    var PID: String = ""
)

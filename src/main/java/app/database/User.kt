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
    var userID: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var displayName: String = "",
    var eMail: String = "",
    var photoURL: String = "",
    var company: String = "",
    var country: String = "",
    var role: String = "User",
    var PID: String = ""
)

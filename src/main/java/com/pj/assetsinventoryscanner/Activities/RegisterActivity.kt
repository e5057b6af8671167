/*
 * Completes sign-up for a user: onCreate prefills the name and e-mail from the extras and queries
 * the Company collection through RegisterSuccessListener. register validates the form, then either
 * joins an existing company or first adds a new Company document. registerUser writes
 * Users/{userID}, stores User, CompanyID and Role in the shared preferences and opens
 * MainActivity.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import app.database.Company
import app.listeners.DeleteFailureListener
import app.listeners.LoggingFailureListener
import app.listeners.MultiSuccessListener
import app.listeners.RegisterSuccessListener
import app.ui.binding.RegisterBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Registers a user whom Users does not know yet: the user picks a company from the list, or types
 * a new one, which is added first. A user who joins a company waits as "newuser" until its
 * administrator grants a role; the user who adds a company is its administrator.
 */
class RegisterActivity : AppCompatActivity() {
    lateinit var binding: RegisterBinding
    private val db = FirebaseFirestore.getInstance()
    /**
     * userID and photoURL come from the extras; a missing one becomes the text "null".
     */
    private var userID = ""
    private var photoURL = ""

    // Index-aligned: one entry per company document.
    @JvmField
    val companies = ArrayList<Company>()
    /**
     * companyNames is the spinner's backing list, so a change to it shows only after
     * refreshCompanies.
     */
    @JvmField
    val companyNames = ArrayList<String>()
    /**
     * register looks names up here and uses the same index in companies.
     */
    @JvmField
    val allCompanyNames = ArrayList<String>()
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userID = intent.getStringExtra("userID").toString()
        photoURL = intent.getStringExtra("photoURL").toString()
        binding.firstName.setText(intent.getStringExtra("firstName"))
        binding.lastName.setText(intent.getStringExtra("lastName"))
        binding.eMail.setText(intent.getStringExtra("eMail"))
        adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, companyNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.companySpinner.adapter = adapter
        binding.register.setOnClickListener { register() }
        // The query is asynchronous; the spinner stays empty until companyNames is filled and
        // refreshCompanies runs.
        db.collection(COMPANY_COLLECTION).get()
            .addOnSuccessListener(RegisterSuccessListener(this, 0))
            .addOnFailureListener(LoggingFailureListener.messageFailure)
    }

    fun selectCompany(company: String) {
        val index = companyNames.indexOf(company)
        // A name not in companyNames leaves the selection unchanged.
        if (index >= 0) binding.companySpinner.setSelection(index)
    }

    fun refreshCompanies() {
        adapter.notifyDataSetChanged()
    }

    private fun message(text: String) {
        Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).show()
    }

    private fun register() {
        val firstName = binding.firstName.text.toString().trim()
        val lastName = binding.lastName.text.toString().trim()
        val eMail = binding.eMail.text.toString().trim()
        val newCompany = binding.newCompany.text.toString().trim()
        // A typed new company wins over the spinner choice; a typed name of only spaces trims to
        // empty and falls back to the spinner.
        val companyName = if (newCompany.isEmpty()) binding.companySpinner.selectedItem?.toString() ?: "" else newCompany
        // Checks run in order and only the first failing one shows its message.
        when {
            firstName.isEmpty() -> message("Please fill in your first name.")
            lastName.isEmpty() -> message("Please fill in your last name.")
            eMail.isEmpty() -> message("Please fill in your e-mail.")
            companyName.isEmpty() -> message("Please choose a company or type a new one.")
            // The match is exact and case-sensitive, so typing an existing name joins that company
            // as newuser instead of adding a duplicate.
            allCompanyNames.contains(companyName) ->
                registerUser(companies[allCompanyNames.indexOf(companyName)], firstName, lastName, eMail, "newuser")
            else -> {
                // This Company has no id yet; the second listener builds one from the new
                // document's id, and that user becomes companyadmin.
                val company = Company("", companyName)
                db.collection(COMPANY_COLLECTION).add(hashMapOf("company" to companyName))
                    .addOnSuccessListener(MultiSuccessListener(company, this, 0))
                    .addOnSuccessListener {
                        registerUser(Company(it.id, companyName), firstName, lastName, eMail, "companyadmin")
                    }
                    .addOnFailureListener(LoggingFailureListener.registerFailure)
            }
        }
    }

    // Users/{userID} holds the user; its id is also the PID that the app stores as User.
    private fun registerUser(company: Company, firstName: String, lastName: String, eMail: String, role: String) {
        // displayName joins the trimmed names with one space, and country is always empty here.
        val user = hashMapOf(
            "id" to userID,
            "firstName" to firstName,
            "lastName" to lastName,
            "displayName" to "$firstName $lastName",
            "eMail" to eMail,
            "photoURL" to photoURL,
            "company" to company.name,
            "idCompany" to company.id,
            "country" to "",
            "role" to role,
            "PID" to userID
        )
        // set replaces any existing Users document with this id.
        db.collection("Users").document(userID).set(user)
            .addOnSuccessListener {
                // Preferences are written only after Firestore accepts the user, so a failed write
                // leaves them as they were.
                getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).edit()
                    .putString("User", userID)
                    .putString("CompanyID", company.id)
                    .putString("Role", role)
                    .apply()
                startActivity(Intent(this, MainActivity::class.java))
                // finish removes this screen, so Back from MainActivity does not return to
                // registration.
                finish()
            }
            .addOnFailureListener(DeleteFailureListener(this, 1))
    }

    companion object {
        const val COMPANIES_INDEX = 0
        const val DEFAULT_INDEX = 0
        /**
         * Both the company query and the company add use this collection name.
         */
        private const val COMPANY_COLLECTION = "Company"
    }
}

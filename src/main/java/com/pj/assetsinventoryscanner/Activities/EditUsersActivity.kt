/*
 * Lists the company's users for editing. onCreate sets up the ad, an ArrayAdapter of text rows and
 * a row click listener, stores a new AssetFirestoreRepository in the view model, launches
 * UsersLoader and EventNewUsersLoadingCoroutine, and then starts the two fetches. showUsers keeps
 * viewModel.users as the one list behind the rows, so a row's position is also that user's index.
 * editUser changes both that list and Firestore, then redraws.
 */
package com.pj.assetsinventoryscanner.Activities

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.assets.AssetFirestoreRepository
import app.database.User
import app.listeners.CompleteLogger
import app.listeners.EditUsersInitListener
import app.listeners.EventNewUsersLoadingCoroutine
import app.listeners.FailureHandler
import app.listeners.FailureLogger
import app.listeners.FirebaseAdapterViewModel
import app.listeners.TaskCompleteListener
import app.listeners.UsersLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.OnCompleteListener
import com.pj.assetsinventoryscanner.R
import kotlinx.coroutines.launch

/**
 * The company admin's list of the company's other users (new users among them): a tap gives a user another role
 * (Users/{PID}.role) or deletes the user.
 */
class EditUsersActivity : AppCompatActivity() {

    val viewModel: FirebaseAdapterViewModel by viewModels()
    private lateinit var usersAdapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_users)
        MobileAds.initialize(this, EditUsersInitListener.instance)
        findViewById<AdView>(R.id.adView)!!.loadAd(AdRequest.Builder().build())
        usersAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, mutableListOf<String>())
        val usersList = findViewById<ListView>(R.id.usersList)!!
        usersList.adapter = usersAdapter
        // position indexes viewModel.users directly; this holds because showUsers fills the
        // adapter from that same list in the same order.
        usersList.setOnItemClickListener { _, _, position, _ -> editUser(viewModel.users!![position]) }

        val preferences = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE)
        val idCompany = preferences.getString("CompanyID", "").toString()
        viewModel.fireBaseAdapter = AssetFirestoreRepository()
        lifecycleScope.launch { UsersLoader(this@EditUsersActivity)() }
        lifecycleScope.launch { EventNewUsersLoadingCoroutine(this@EditUsersActivity)() }
        viewModel.fireBaseAdapter.fetchUsersExcluding(idCompany, preferences.getString("User", "").toString())
        viewModel.fireBaseAdapter.fetchNewUsers(idCompany)
    }

    /** Adds the users not listed yet (the new users are among the company's users too) and redraws the list. */
    fun showUsers(users: ArrayList<User>) {
        // Merges by PID: a user already shown keeps its entry and its place, and new users go to
        // the end. Example: with A and B shown, an incoming B and C gives A, B, C.
        val shown = viewModel.users ?: ArrayList()
        for (user in users) {
            if (shown.none { it.PID == user.PID }) shown.add(user)
        }
        viewModel.users = shown
        // Clearing and then adding every entry rebuilds all rows from the merged list, so a
        // changed role or a removed user shows after the redraw.
        usersAdapter.clear()
        usersAdapter.addAll(shown.map { "${it.firstName} ${it.lastName} (${it.eMail}): ${it.role}" })
    }

    private fun editUser(user: User) {
        // The dialog offers the role names from user_roles followed by one extra Delete user
        // entry, and which is an index into that combined array. Example: with three roles, which
        // 0 to 2 picks a role and 3 deletes the user.
        val roles = resources.getStringArray(R.array.user_roles)
        AlertDialog.Builder(this)
            .setTitle("${user.firstName} ${user.lastName}")
            .setItems(roles + "Delete user") { dialog, which ->
                val document = viewModel.fireBaseAdapter.getFirestore().collection("Users").document(user.PID)
                if (which < roles.size) {
                    // The role is set on the in-memory user before the update is sent, so the
                    // redraw below shows it at once.
                    user.role = roles[which]
                    document.update("role", user.role)
                        .addOnCompleteListener(TaskCompleteListener(user, 2) as OnCompleteListener<Void>)
                        .addOnFailureListener(FailureHandler(user, 2))
                } else {
                    // The user is removed from the shown list first, so its row is gone after the
                    // redraw; the Firestore delete runs on its own.
                    viewModel.users?.remove(user)
                    document.delete()
                        .addOnCompleteListener(CompleteLogger(user.PID, 1) as OnCompleteListener<Void>)
                        .addOnFailureListener(FailureLogger(user.PID, 2))
                }
                // An empty list adds nothing, so this only redraws from viewModel.users and picks
                // up the role change or the removal.
                showUsers(ArrayList())
                dialog.dismiss()
            }
            .show()
    }
}

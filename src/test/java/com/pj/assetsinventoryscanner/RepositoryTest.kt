/*
 * Robolectric tests of the Firestore-backed asset repository and of the bulk rename in the
 * description view model. Each test seeds documents with TestSupport.put or direct collection
 * writes and calls one method. It lets queued work run with idle, then checks both the exposed
 * state flows and the documents read back through docs. The stored map is the template of a live
 * asset of company c1. The asset tests build a matching Asset, so a verification with an unchanged
 * copy sees no difference.
 */
package com.pj.assetsinventoryscanner

import app.assets.AssetFirestoreRepository
import app.listeners.AddEditDescriptionViewModel
import app.database.Asset
import com.google.firebase.firestore.FirebaseFirestore
import com.pj.assetsinventoryscanner.TestSupport.docs
import com.pj.assetsinventoryscanner.TestSupport.idle
import com.pj.assetsinventoryscanner.TestSupport.put
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val stored = mapOf(
        "building" to "HQ", "floor" to "1", "desk" to "D1", "asset_Number" to "100", "serial_Number" to "S1",
        "description" to "Laptop", "idCompany" to "c1", "deleted" to "No", "updatedAt" to 1L
    )

    @Test fun verifyingAnAssetWritesItAndItsModification() {
        put("Asset", "a1", stored)
        val repository = AssetFirestoreRepository()
        val asset = Asset("a1", "HQ", "1", "D1", "100", "S1", "Laptop", "")

        // Identical old and new values: the state becomes Verified and a VERIFIED record is
        // written.
        repository.verifyAsset(asset, asset.copy(), "u1", "c1")
        idle()
        assertEquals(AssetFirestoreRepository.VerifyState.Verified, repository.assetVerifyState.value)
        // A changed desk turns the second call into an UPDATE that writes D2 onto the asset and
        // records the old and new desk.
        repository.verifyAsset(asset, asset.copy(desk = "D2"), "u1", "c1")
        idle()

        assertEquals("D2", docs("Asset")["a1"]!!["desk"])
        // Sorting by action puts UPDATE before VERIFIED, so records[0] is the desk change.
        val records = docs("AssetModification").values.sortedBy { it["action"] as String }
        assertEquals(listOf("UPDATE", "VERIFIED"), records.map { it["action"] })
        // The UPDATE record stores D1 to D2, the user and company passed in, and change_sent
        // starting as No.
        assertEquals(listOf("D1", "D2", "u1", "c1", "No"), listOf("old_desk", "new_desk", "who_modified", "idCompany", "change_sent").map { records[0][it] })
    }

    @Test fun anAssetThatIsNotStoredIsNotVerifiedNorLogged() {
        val repository = AssetFirestoreRepository()
        val asset = Asset("gone", "HQ", "1", "D1", "100", "S1", "Laptop", "")
        // No Asset document has id gone, so verify ends in Error and writes no modification
        // record.
        repository.verifyAsset(asset, asset.copy(desk = "D2"), "u1", "c1")
        idle()
        assertTrue(repository.assetVerifyState.value is AssetFirestoreRepository.VerifyState.Error)
        assertTrue(docs("AssetModification").isEmpty())
    }

    @Test fun eachPageOfModificationsReachesTheObserversOfTheStates() {
        val modifications = FirebaseFirestore.getInstance().collection("AssetModification")
        // Sixty records of c1 with rising updatedAt values; pages of 25 give totals of 25, 50 and
        // then the remaining 60.
        for (i in 1..60) modifications.document("m$i").set(mapOf("action" to "UPDATE", "idCompany" to "c1", "change_sent" to "No", "updatedAt" to i.toLong()))
        val repository = AssetFirestoreRepository()
        val pages = mutableListOf<Int>()
        val loaded = mutableListOf<Int>()
        // Unconfined runs each collector at once on the calling thread, so the value held before
        // any query is captured first and every later emission is kept in order.
        val observers = CoroutineScope(Dispatchers.Unconfined)
        observers.launch { repository.assetsPageState.collect { pages.add(it.size) } }
        observers.launch { repository.assetModificationsState.collect { (it as? AssetFirestoreRepository.AssetModificationsState.Loaded)?.let { loaded.add(it.assetModifications.size) } } }

        // Each call, followed by idle, loads one more page, so the running total grows 25, 50, 60.
        repeat(3) { repository.queryAssetModifications("c1", ""); idle() }
        // Collecting a state flow never ends by itself, so the collectors are cancelled before
        // asserting.
        observers.cancel()

        // The leading 1 is the size held by assetsPageState before the first query.
        assertEquals(listOf(1, 25, 50, 60), pages)
        // Only Loaded states are kept, so the initial value is absent and there is one entry per
        // query.
        assertEquals(listOf(25, 50, 60), loaded)
    }

    @Test fun deviceWatermarksAreStoredAndTheCompanysLowestArePublished() {
        // Another device of c1 already holds watermarks 50, 900 and 90.
        put("Devices", "other", mapOf("idCompany" to "c1", "asset_maxupdatedat" to 50L, "building_maxupdatedat" to 900L, "description_maxupdatedat" to 90L))
        val repository = AssetFirestoreRepository()
        // No Devices document yet for this device: the update fails and its failure listener creates it.
        repository.updateUserMaxAtDetails("u1", 100L, 200L, 300L, 400L, 500L, "c1", "this")
        idle()

        val device = docs("Devices")["this"]!!
        // The arguments land as description 100, building 200, asset 300, desk location 400 and
        // model type 500, plus the user id.
        assertEquals(listOf(300L, 200L, 100L, 400L, 500L, "u1"), listOf("asset_maxupdatedat", "building_maxupdatedat",
            "description_maxupdatedat", "deskLocation_maxupdatedat", "modelType_maxupdatedat", "userID").map { device[it] })
        val loaded = repository.deviceMaxValuesState.value as AssetFirestoreRepository.DeviceMaxValuesState.Loaded
        // Each published value is the lowest for that kind across c1's devices: asset min(300, 50)
        // = 50, building min(200, 900) = 200, description min(100, 90) = 90.
        assertEquals(listOf(50L, 200L, 90L), with(loaded.deviceMaxValues) { listOf(assetMaxAllUsers, buildingMaxAllUsers, descriptionMaxAllUsers) })
    }

    @Test fun aRenameOfMoreThan500AssetsIsCommittedInBatchesAndReachesThemAll() {
        val assets = FirebaseFirestore.getInstance().collection("Asset")
        // 501 assets of c1 all described Laptop, one more than Firestore's 500-write limit for a
        // single batch.
        for (i in 1..501) assets.document("a$i").set(stored + mapOf("asset_Number" to "$i"))
        // An asset of company c2 with the same description must be left alone.
        put("Asset", "other", stored + mapOf("idCompany" to "c2"))
        val viewModel = AddEditDescriptionViewModel().apply { companyId = "c1" }

        viewModel.updateDescriptionOfAssets("Laptop", "Notebook")
        idle()

        val byDescription = docs("Asset").values.groupingBy { "${it["idCompany"]}/${it["description"]}" }.eachCount()
        // All 501 c1 assets now read Notebook and the c2 asset still reads Laptop.
        assertEquals(mapOf("c1/Notebook" to 501, "c2/Laptop" to 1), byDescription)
    }
}

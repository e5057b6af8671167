package com.pj.assetsinventoryscanner

import com.pj.assetsinventoryscanner.data.AssetsDatabases

/**
 * Robolectric gives each test a new application but keeps the app's static fields: the shared
 * database built for an earlier test is closed and forgotten, so each test opens its own.
 */
object TestSupport {
    fun resetDatabase() {
        val field = AssetsDatabases::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as AssetsDatabases?)?.close()
        field.set(null, null)
    }
}

/*
 * Shows the activity_asset layout as this activity's content; no other setup happens here.
 */
package com.pj.assetsinventoryscanner

import android.os.Bundle

class AssetActivity : androidx.appcompat.app.AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_asset)
    }
}

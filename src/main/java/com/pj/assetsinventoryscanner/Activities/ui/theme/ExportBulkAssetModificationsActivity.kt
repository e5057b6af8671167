package com.pj.assetsinventoryscanner.Activities.ui.theme

import android.os.Bundle
import androidx.activity.ComponentActivity
import compose.ContentSetter
import screens.ExportBulkAssetModificationsScreen

/**
 * Sets up the export-bulk-modifications screen: super.onCreate runs first, then the screen content
 * is attached to this activity through ContentSetter.
 */
class ExportBulkAssetModificationsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ExportBulkAssetModificationsScreen.INSTANCE
        ContentSetter.setContent(this, ExportBulkAssetModificationsScreen.content)
        
    }
}

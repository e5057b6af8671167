package com.pj.assetsinventoryscanner.Activities

/**
 * The export screen lives in Activities.ui.theme (as the manifest declares it); its helpers name it
 * in this package.
 */
typealias ExportBulkAssetModificationsActivity = com.pj.assetsinventoryscanner.Activities.ui.theme.ExportBulkAssetModificationsActivity

package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import kotlin.jvm.internal.Lambda

class CancelDeskLocation(val location: AddEditDeskLocation) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val intent = Intent()
        // 0 is Activity.RESULT_CANCELED and the intent is empty, so the caller gets no "desk"
        // extra.
        location.setResult(0, intent)
        location.finish()
    }
}

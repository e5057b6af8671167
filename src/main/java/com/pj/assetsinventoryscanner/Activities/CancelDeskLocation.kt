package com.pj.assetsinventoryscanner.Activities

import android.app.Activity
import android.content.Intent
import kotlin.jvm.internal.Lambda

class CancelDeskLocation(val location: AddEditDeskLocation) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val intent = Intent()
        // The intent is empty, so the caller gets no "desk" extra.
        location.setResult(Activity.RESULT_CANCELED, intent)
        location.finish()
    }
}

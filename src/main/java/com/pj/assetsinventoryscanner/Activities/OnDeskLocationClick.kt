/*
 * Starts the desk location activity through mainActivity.
 */
package com.pj.assetsinventoryscanner.Activities

class OnDeskLocationClick(private val mainActivity:MainActivity): () -> Unit {
    override fun invoke() {
        mainActivity.StartDeskLocationActivity()
    }
}

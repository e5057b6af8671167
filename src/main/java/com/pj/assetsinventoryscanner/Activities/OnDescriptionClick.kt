/*
 * Starts the description activity through mainActivity.
 */
package com.pj.assetsinventoryscanner.Activities

class OnDescriptionClick(private val mainActivity: MainActivity):()-> Unit {
    override fun invoke() {
       mainActivity.StartDescriptionActivity()
    }

}

/*
 * Declares one callback that receives a loaded flag; @Keep shields it from code shrinking.
 */
package com.pj.assetsinventoryscanner.adapter

import androidx.annotation.Keep

@Keep
interface FireBaseAdapterInterface {
    fun onDataLoaded(loaded:Boolean)
}

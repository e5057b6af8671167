/*
 * Declares two item callbacks, each given the position; @Keep shields them from shrinking.
 */
package com.pj.assetsinventoryscanner.adapter

import androidx.annotation.Keep

@Keep
interface RecyclerViewAdapterInterface {
    fun onLongItemClick(position: Int)
    fun onItemClick(position: Int)
}

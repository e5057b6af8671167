package com.pj.assetsinventoryscanner.Activities

import androidx.compose.runtime.Composer

class BottomBarContent(val activity: MainActivity) : Function2<Composer, Int, Unit> {
    /**
     * Ignores the incoming arguments and hands drawing to activity.BottomBar.
     */
    override fun invoke(composer: Composer, i: Int) {
        activity.BottomBar(composer, 8)
    }
}

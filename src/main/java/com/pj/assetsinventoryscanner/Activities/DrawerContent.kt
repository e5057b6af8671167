package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class DrawerContent(val activity: MainActivity) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The scope and the incoming flags are unused. The activity draws the drawer.
     */
    override fun invoke(p1: ColumnScope, composer: Composer, p3: Int) {
        activity.ShowDrawerContent(composer, 8)
    }
}

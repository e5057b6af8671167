package com.pj.assetsinventoryscanner.Activities

import kotlin.jvm.internal.Lambda

/**
 * Content lambda for MainActivity: it passes the padding value from paddingValues to
 * ShowBodyContent.
 */
class MainBodyContent(private val activity: MainActivity) : Lambda<Unit>(3), Function3<z.w0_2, n0.g_2, Int, Unit> {

    override fun invoke(
        paddingValues: z.w0_2,
        composer: n0.g_2,
        changed: Int
    ) {
        var dirty = changed
        // When the caller gives no change bits for paddingValues, they are set to 4 if composer.O
        // reports a change and 2 otherwise.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.O(paddingValues)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && composer.v()) {
            composer.C()
        } else {
            val padding = paddingValues.a()
            activity.ShowBodyContent(padding, composer, 64)
        }
    }
}

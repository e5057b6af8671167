package com.pj.assetsinventoryscanner.Activities

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import app.database.Asset

/**
 * Emits one card per asset index; a click runs SelectHealth and the card body is
 * AssetVerificationContent for the same index.
 */
class VerifyAssetItemsList(
    private val assets: List<Asset>,
    private val activity: VerifyAssetStep2Activity,
    private val verifiedState: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val padding: Float
) : Lambda<Unit>(4), Function4<a0.d_2, Int, n0.g_2, Int, Unit> {
    override fun invoke(
        itemScope: a0.d_2,
        index: Int,
        composer: n0.g_2,
        changed: Int
    ) {
        var dirty = changed
        if ((changed and 0x70) == 0) {
            // The index bits are set to 32 if composer.i(index) reports a change and 16 otherwise;
            // the masked value 144 then means nothing changed.
            dirty = changed or (if (composer.i(index)) 32 else 16)
        }
        if ((dirty and 0x2d1) == 144 && composer.v()) {
            composer.C()
        } else {
            // index must be within assets, otherwise the lookup throws IndexOutOfBoundsException.
            val asset = assets[index]
            val fullWidth = z.o1_2.h(z0.g_2.a_2.k, 1.0f)
            val spacing = 4f
            val cardModifier = c4.e_2.I(fullWidth, spacing, spacing, spacing, spacing)
            c4.e_2.a(
                SelectHealth(index, activity, asset, verifiedState, selectedIndex),
                cardModifier,
                3,
                c4.e_2.u(
                    composer,
                    1866009154,
                    AssetVerificationContent(index, activity, verifiedState, asset, padding, selectedIndex)
                ),
                composer,
                1572864,
                4028
            )
        }
    }
}

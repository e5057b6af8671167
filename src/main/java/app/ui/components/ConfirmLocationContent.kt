package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ConfirmLocationContent(
    private val primaryColor: i1.c_2,
    private val confirmExprIdx: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the 0xb bits of changed equal 2 and skipping is allowed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = z.o1_2.k(Modifier, 48)
            // The tint is read through the composer on each pass, so it follows changes to
            // i0.x_2.a_5.
            val tint = (composer.consume(i0.x_2.a_5) as i0.w_2).g()
            // Bits 10 to 12 of confirmExprIdx shift to bits 1 to 3 and are ORed with 0x1b0; 0x400
            // gives 0x1b2.
            i0.t1_2.b(
                primaryColor, "Confirm Location", modifier, tint, composer,
                ((confirmExprIdx shr 9) and 0xe) or 0x1b0, 0
            )
        }
    }
}

package app.ui.components

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class CaptionTextContent(private val text: String, private val captionExprIdx: Int) :
    Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the 0xb bits of changed equal 2 and skipping is allowed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Bits 4 to 6 of captionExprIdx become bits 1 to 3; 0x10 gives 2.
            i0.j4_2.c(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, (captionExprIdx shr 3) and 0xe, 0, 65534
            )
        }
    }
}

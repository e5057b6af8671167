/*
 * Draws one row of a lazy list from a text entry split at colons: the first part as a label at
 * least 40 dp wide, and the second part beside it.
 */
package app.listeners

import android.text.TextUtils
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class ChangeDetailItemContent(
    private val items: List<String>
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val parts = TextUtils.split(items[index], ":")

        Row(modifier = Modifier.padding(top = 5.dp)) {
            Text(
                modifier = Modifier.widthIn(min = 40.dp),
                style = TextStyle(fontSize = 14.sp),
                text = parts[0].trimStart(),
            )

            // Only exactly two parts show a value; e.g. "Room: 12" shows "Room" and " 12", while
            // "a:b:c" shows only "a" and an entry with no colon shows only its label.
            if (parts.size == 2) {
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStyle(fontSize = 14.sp),
                    text = parts[1],
                )
            }
        }
    }
}

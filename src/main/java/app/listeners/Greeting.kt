/*
 * Composes a single text greeting the given name, such as "Hello World!".
 */
package app.listeners

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun Greeting(name:String)
{
    Text(text = "Hello $name!")
}

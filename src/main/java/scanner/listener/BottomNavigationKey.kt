/*
 * Presents FalseLambda as an OnNavigateUpListener whose equality and hash follow that function.
 * Two wrappers, or any FunctionAdapter listener delegating to FalseLambda, therefore compare
 * equal.
 */
package scanner.listener

import com.pj.assetsinventoryscanner.BottomNavigationActivity.NavigateUpFallback as FalseLambda
import kotlin.jvm.internal.FunctionAdapter
import androidx.navigation.ui.AppBarConfiguration

class BottomNavigationKey : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    /**
     * Returns whatever invoking FalseLambda yields.
     */
    override fun onNavigateUp(): Boolean = FalseLambda()

    @Override
    override fun equals(other: Any?): Boolean {
        // Equal only to objects that are both a listener and a FunctionAdapter, and whose delegate
        // equals FalseLambda.
        if ((other !is AppBarConfiguration.OnNavigateUpListener) || (other !is FunctionAdapter))
            return false

        val key: Function<*> = other.functionDelegate
        return FalseLambda == key
    }

    @Override
    override fun hashCode(): Int {
        // Uses FalseLambda's hash so that it agrees with equals.
        return FalseLambda.hashCode()
    }

    @Override
    override fun getFunctionDelegate(): Function<*> {
        return FalseLambda
    }
}

package scanner.listener

import adapter.FunctionHolder
import com.pj.assetsinventoryscanner.BottomNavigationActivity.FalseLambda
import lambda.FunctionType
import navigation.NavigationHost

class BottomNavigationKey : NavigationHost.Listener, FunctionHolder {

    @Override
    override fun equals(other: Any?): Boolean {
        // Equal to any listener and function holder keyed by FalseLambda, whatever its class.
        if ((other !is NavigationHost.Listener) || (other !is FunctionHolder))
            return false

        val key: FunctionType<*> = other.key()
        return FalseLambda == key
    }

    @Override
    override fun hashCode(): Int {
        // A fixed hash matches equals, since every equal object keys on FalseLambda.
        return FalseLambda.hashCode()
    }

    @Override
    override fun key(): FunctionType<*> {
        return FalseLambda
    }
}

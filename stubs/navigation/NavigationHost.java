/*
 * Stand-in for navigation-ui's AppBarConfiguration.OnNavigateUpListener (androidx.navigation:navigation-ui is not
 * served here), under the renamed name the code uses: scanner/listener/BottomNavigationKey implements it and the
 * template BottomNavigationActivity hands it to its app-bar configuration (stubs/d4).
 */
package navigation;

public final class NavigationHost {
    private NavigationHost() { }

    public interface Listener {
        boolean onNavigateUp();
    }
}

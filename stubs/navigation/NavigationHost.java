/*
 * Stand-in for navigation-ui's AppBarConfiguration.OnNavigateUpListener (androidx.navigation:navigation-ui), which
 * is not on the build yet: the template screens (BottomNavigationActivity, issue 20) bring navigation in.
 * scanner/listener/BottomNavigationKey implements it under the renamed name navigation.NavigationHost.Listener;
 * when navigation-ui joins the build, point it at AppBarConfiguration.OnNavigateUpListener and remove this file.
 */
package navigation;

public final class NavigationHost {
    private NavigationHost() { }

    public interface Listener {
        boolean onNavigateUp();
    }
}

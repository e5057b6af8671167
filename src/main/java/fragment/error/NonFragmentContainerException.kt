/*
 * Error for adding a fragment to a container that is not a FragmentContainerView; the kept
 * container may be null.
 */
package fragment.error

import android.view.ViewGroup
import androidx.fragment.app.Fragment

public class NonFragmentContainerException(
    fragment: Fragment,
    public val container: ViewGroup?
) : FragmentException(
    fragment,
    "Attempting to add fragment $fragment to container $container which is " +
        "not a FragmentContainerView"
)

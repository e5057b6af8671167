/*
 * Error for adding a fragment via the fragment tag; it keeps the target container, which may be
 * null.
 */
package fragment.error

import android.view.ViewGroup
import androidx.fragment.app.Fragment

public class FragmentTagContainerException(
    fragment: Fragment,
    public val container: ViewGroup?
) : FragmentException(
    fragment,
    "Attempting to use <fragment> tag to add fragment $fragment to container $container"
)

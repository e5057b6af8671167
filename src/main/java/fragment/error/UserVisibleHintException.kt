/*
 * Error for setting a fragment's user visible hint; the requested value appears only in the
 * message.
 */
package fragment.error

import androidx.fragment.app.Fragment

public class UserVisibleHintException(
    fragment: Fragment,
    isVisible: Boolean
) : FragmentException(
    fragment,
    "Attempting to set user visible hint to $isVisible for fragment $fragment"
)

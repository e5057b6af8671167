/*
 * Error for setting a target fragment; the message records fragment, target and request code, but
 * only the fragment is stored.
 */
package fragment.error

import androidx.fragment.app.Fragment

public class TargetFragmentSetException(
    fragment: Fragment,
    targetFragment: Fragment,
    requestCode: Int
) : TargetFragmentException(
    fragment,
    "Attempting to set target fragment $targetFragment with request code " +
        "$requestCode for fragment $fragment"
)

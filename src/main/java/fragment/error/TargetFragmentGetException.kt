/*
 * Error for reading a fragment's target fragment; the message names only that fragment.
 */
package fragment.error

import androidx.fragment.app.Fragment

public class TargetFragmentGetException(fragment: Fragment) : TargetFragmentException(
    fragment,
    "Attempting to get target fragment from fragment $fragment"
)

/*
 * Error for reading a fragment's target request code; it extends the target fragment error type.
 */
package fragment.error

import androidx.fragment.app.Fragment

public class TargetRequestCodeGetException(fragment: Fragment) : TargetFragmentException(
    fragment,
    "Attempting to get target request code from fragment $fragment"
)

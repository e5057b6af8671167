/*
 * Error for setting a fragment's retain-instance setting; the message names only the fragment.
 */
package fragment.error

import androidx.fragment.app.Fragment

public class RetainInstanceSetException(fragment: Fragment) : RetainInstanceException(
    fragment,
    "Attempting to set retain instance for fragment $fragment"
)

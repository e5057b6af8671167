/*
 * Error for getting a fragment's retain-instance setting; the message names only the fragment.
 */
package fragment.error

import androidx.fragment.app.Fragment

public class RetainInstanceGetException(fragment: Fragment) : RetainInstanceException(
    fragment,
    "Attempting to get retain instance for fragment $fragment"
)

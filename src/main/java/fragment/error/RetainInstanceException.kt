/*
 * Abstract parent of the get and set retain-instance errors for a fragment.
 */
package fragment.error

import androidx.fragment.app.Fragment

public abstract class RetainInstanceException(fragment: Fragment, message: String) :
    FragmentException(fragment, message)

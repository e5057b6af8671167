/*
 * Abstract parent of the target fragment and target request code errors.
 */
package fragment.error

import androidx.fragment.app.Fragment

public abstract class TargetFragmentException(fragment: Fragment, message: String) :
    FragmentException(fragment, message)

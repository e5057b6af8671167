package fragment.error

import androidx.fragment.app.Fragment

/** Base class for the errors raised about a fragment. */
public abstract class FragmentException(public val fragment: Fragment, message: String) :
    RuntimeException(message)

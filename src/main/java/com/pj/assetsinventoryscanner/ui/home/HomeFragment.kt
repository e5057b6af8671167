/*
 * Inflates the tab's layout and fills its text view. When the controller has no current
 * destination, or that destination has no label, it falls back to the title_home string.
 */
package com.pj.assetsinventoryscanner.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.pj.assetsinventoryscanner.R

/**
 * The home (and notifications) tab of the bottom-navigation screen.
 */
class HomeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot must stay false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_home, container, false)
        // Home and notifications share this tab: it shows its destination's label.
        root.findViewById<TextView>(R.id.text_home).text =
            NavHostFragment.findNavController(this).currentDestination?.label ?: getString(R.string.title_home)
        return root
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}

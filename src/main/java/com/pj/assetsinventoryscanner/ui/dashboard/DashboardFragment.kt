/*
 * Inflates fragment_dashboard and mirrors the dashboard view model's text LiveData into its one
 * TextView.
 */
package com.pj.assetsinventoryscanner.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pj.assetsinventoryscanner.R
import viewmodels.DashboardViewModel

class DashboardFragment : Fragment() {
        private lateinit var dashboardViewModel: DashboardViewModel

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // ViewModelProvider(this) scopes the view model to the fragment, so it survives
            // configuration changes.
            dashboardViewModel =
                ViewModelProvider(this).get(DashboardViewModel::class.java)
            val root = inflater.inflate(R.layout.fragment_dashboard, container, false)
            val textView: TextView = root.findViewById(R.id.text_dashboard)
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so a
            // retained fragment does not write into a stale TextView.
            dashboardViewModel.text.observe(viewLifecycleOwner) { textView.text = it }
            return root
        }

        companion object {
            val DEFAULT_INT:Int = 0
        }
}

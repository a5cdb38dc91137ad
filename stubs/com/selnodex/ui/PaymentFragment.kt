// Stand-in for the Selnodex billing SDK's payment screen (not served): it sells nothing, says so, and
// goes back.
package com.selnodex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

class PaymentFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "Nothing is purchased" })
            addView(Button(context).apply {
                text = "Back"
                setOnClickListener { NavHostFragment.findNavController(this@PaymentFragment).popBackStack() }
            })
        }
    }
}

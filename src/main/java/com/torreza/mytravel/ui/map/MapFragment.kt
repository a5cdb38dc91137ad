package com.torreza.mytravel.ui.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.torreza.mytravel.App
import com.torreza.mytravel.R
import com.torreza.mytravel.databinding.MapFragmentBinding

/** The map-selection screen: the current travel points, and the ways on from them. */
class MapFragment : Fragment(R.layout.map_fragment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = MapFragmentBinding.bind(view)
        val sharedPref = App.getComponent().sharedPref
        val navController = NavHostFragment.findNavController(this)
        binding.buttonTrash.setOnClickListener { sharedPref.saveTravelPoints(null) }
        binding.buttonRouteList.setOnClickListener { navController.navigate(R.id.routeListFragment) }
        binding.buttonPlay.setOnClickListener {
            if (!sharedPref.getTravelPoints().isNullOrEmpty()) navController.navigate(R.id.locationFeaturesFragment)
        }
    }
}

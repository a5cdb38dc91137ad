package com.torreza.mytravel.ui.map

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.torreza.mytravel.App
import com.torreza.mytravel.R
import com.torreza.mytravel.databinding.MapFragmentBinding
import com.torreza.mytravel.domain.models.PolylinePointsWrapper

/** The map-selection screen: the current travel points, and the ways on from them. */
class MapFragment : Fragment(R.layout.map_fragment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = MapFragmentBinding.bind(view)
        val sharedPref = App.getComponent().sharedPref
        val navController = NavHostFragment.findNavController(this)
        binding.buttonTrash.setOnClickListener { sharedPref.saveTravelPoints(null) }
        binding.buttonRouteList.setOnClickListener { navController.navigate(R.id.routeListFragment) }
        binding.buttonPlay.setOnClickListener {
            val points = sharedPref.getTravelPoints().orEmpty()
            if (points.isNotEmpty()) {
                navController.navigate(
                    R.id.previewFragment,
                    bundleOf("pointsWrapper" to PolylinePointsWrapper(points.map { it.latLng })),
                )
            }
        }
    }
}

/*
 * Shows three pager pages, each storing its choice in the shared preferences, and keeps a row of
 * radio buttons in step with the pager. The chosen model is previewed in ivCar. Tapping OK sends
 * the coordinates of the stored travel points to the preview screen as its pointsWrapper argument,
 * which PreviewFragment reads through PreviewFragmentArgs.
 */
package com.torreza.mytravel.ui.locationFeatures

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.torreza.mytravel.App
import com.torreza.mytravel.R
import com.torreza.mytravel.SharedPreferencesManager
import com.torreza.mytravel.databinding.LocationFeaturesFragmentBinding
import com.torreza.mytravel.domain.models.PolylinePointsWrapper
import pager.PagerAdapter

/** Picks the trip's model, effect and annotation, one page each, then goes on to the preview. */
class LocationFeaturesFragment : Fragment(R.layout.location_features_fragment) {
    lateinit var sharedPref: SharedPreferencesManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This sets sharedPref, which every later step reads, so it has to run first.
        App.getComponent().inject(this)
        val binding = LocationFeaturesFragmentBinding.bind(view)
        val navController = NavHostFragment.findNavController(this)
        val radios = listOf(binding.radioModel, binding.radioEffect, binding.radioAnnotation)

        // Gives the stored choice of each page in page order, leaving out zeros; it is handed to
        // the adapter at start and after each pick.
        fun chosen() = PAGES.map { sharedPref.getFeature(it) }.filter { it != 0 }

        fun showModel(id: Int) {
            binding.viewPager2.findViewById<ImageButton>(id)?.let {
                // newDrawable gives ivCar its own drawable instance instead of sharing the
                // button's; if no button has that id, the preview is left unchanged.
                binding.ivCar.setImageDrawable(it.drawable.constantState?.newDrawable())
                binding.ivCar.contentDescription = it.contentDescription
            }
        }

        // Declared before it is assigned so the click lambda can refer to the adapter it belongs
        // to.
        lateinit var adapter: PagerAdapter
        adapter = PagerAdapter { id ->
            val page = binding.viewPager2.currentItem
            // The pick is stored under the page shown at the time of the tap, so a tap on page 0
            // stores a model id.
            sharedPref.setFeature(page, id)
            adapter.setItems(chosen())
            adapter.notifyItemChanged(page)
            if (page == MODELS) showModel(id)
            Unit
        }
        adapter.setItems(chosen())
        binding.viewPager2.adapter = adapter
        adapter.submitList(PAGES)

        // Radios and pager follow each other: checking a radio moves the pager to that radio's
        // index, and selecting a page checks the radio at that position.
        binding.tabsContainer.setOnCheckedChangeListener { _, checkedId ->
            binding.viewPager2.currentItem = radios.indexOfFirst { it.id == checkedId }
        }
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                radios[position].isChecked = true
            }
        })
        binding.ibBack.setOnClickListener { navController.popBackStack() }
        binding.ibOk.setOnClickListener {
            val points = sharedPref.getTravelPoints().orEmpty().map { it.latLng }
            navController.navigate(R.id.previewFragment, bundleOf("pointsWrapper" to PolylinePointsWrapper(points)))
        }
    }

    companion object {
        const val MODELS = 0
        private val PAGES = listOf(MODELS, 1, 2)
    }
}

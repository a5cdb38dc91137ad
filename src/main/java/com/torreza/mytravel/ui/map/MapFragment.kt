/*
 * Keeps the travel points in the shared preferences and shows the first and last as the trip's
 * ends. Each end is named from the activity-wide MainViewModel map, or by its coordinates. Typing
 * runs a place search whose predictions fill a list; picking one looks up its coordinates and
 * appends a point. Every search or lookup goes through load, which cancels the one before it, so
 * only the latest request updates the screen. Trash clears the stored points, and play moves on
 * only when at least one point is stored.
 */
package com.torreza.mytravel.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.torreza.mytravel.App
import com.torreza.mytravel.MainViewModel
import com.torreza.mytravel.R
import com.torreza.mytravel.data.TravelMarkerID
import com.torreza.mytravel.data.TravelMarkerType
import com.torreza.mytravel.data.TravelPointWrapper
import com.torreza.mytravel.data.network.models.Prediction
import com.torreza.mytravel.databinding.MapFragmentBinding
import com.torreza.mytravel.databinding.QueryListItemBinding
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The map-selection screen: the current travel points, found by searching places (the first pick is the
 * start, each later one the finish), and the ways on from them.
 */
class MapFragment : Fragment(R.layout.map_fragment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = MapFragmentBinding.bind(view)
        val component = App.getComponent()
        val sharedPref = component.sharedPref
        val places = component.placesProvider
        // The view model is scoped to the activity, so this names map outlives this fragment's
        // view and is the same one any fragment gets from the activity's provider.
        val names = ViewModelProvider(requireActivity(), component.viewModelFactory)[MainViewModel::class.java].placeNames
        val navController = NavHostFragment.findNavController(this)
        var request: Job? = null

        // A point without a stored name shows its coordinates to four decimals, and Locale.ROOT
        // keeps a dot as the separator, e.g. "48.8584, 2.2945".
        fun name(point: TravelPointWrapper) = names[point.latLng]
            ?: "%.4f, %.4f".format(Locale.ROOT, point.latLng.latitude, point.latLng.longitude)

        fun showPoints() {
            val points = sharedPref.getTravelPoints().orEmpty()
            binding.tvFrom.text = points.firstOrNull()?.let(::name)
            // The finish shows only with two or more points: with one point, drop(1) leaves
            // nothing and tvTo is cleared.
            binding.tvTo.text = points.drop(1).lastOrNull()?.let(::name)
        }

        fun addPoint(latLng: LatLng, name: String) {
            val points = sharedPref.getTravelPoints().orEmpty().toMutableList()
            // Before a point is appended, the old finish becomes a stop; a lone first point stays
            // the start. Traced: [] gives [start], then [start, finish], then [start, stop,
            // finish].
            if (points.size > 1) points[points.lastIndex] = points.last().copy(markerType = TravelMarkerType.stop)
            val type = if (points.isEmpty()) TravelMarkerType.start else TravelMarkerType.finish
            points += TravelPointWrapper(latLng, TravelMarkerID.default_, type)
            // The search text is stored under the exact LatLng, so name() finds it later.
            names[latLng] = name
            sharedPref.saveTravelPoints(points)
            showPoints()
        }

        fun load(block: suspend () -> Unit) {
            // Only one request runs at a time. A cancelled request never reaches the line that
            // hides the spinner, and the new one shows it again.
            request?.cancel()
            binding.pbCircular.visibility = View.VISIBLE
            request = viewLifecycleOwner.lifecycleScope.launch {
                block()
                binding.pbCircular.visibility = View.GONE
            }
        }

        val results = QueryListAdapter { prediction ->
            load {
                // A lookup that yields no coordinates adds nothing and leaves the search text in
                // place.
                places.getLatLng(prediction.placeId)?.let {
                    addPoint(it, prediction.description)
                    binding.searchInput.text.clear()
                }
            }
        }
        binding.queryList.adapter = results
        binding.searchInput.doAfterTextChanged { text ->
            val input = text.toString()
            if (input.isBlank()) {
                // Cancelling here keeps a slower search for older text from filling the list after
                // the field was cleared.
                request?.cancel()
                binding.pbCircular.visibility = View.GONE
                binding.queryList.visibility = View.GONE
                binding.buttonCancelSearch.visibility = View.GONE
            } else {
                load {
                    results.predictions = places.getPredictions(input)
                    binding.queryList.visibility = View.VISIBLE
                    binding.buttonCancelSearch.visibility = View.VISIBLE
                }
            }
        }
        binding.buttonCancelSearch.setOnClickListener { binding.searchInput.text.clear() }
        showPoints()

        binding.buttonTrash.setOnClickListener {
            // Saving null clears the stored points; the names stay in the view model's map.
            sharedPref.saveTravelPoints(null)
            showPoints()
        }
        binding.buttonRouteList.setOnClickListener { navController.navigate(R.id.routeListFragment) }
        binding.buttonPlay.setOnClickListener {
            if (!sharedPref.getTravelPoints().isNullOrEmpty()) navController.navigate(R.id.locationFeaturesFragment)
        }
    }

    /** The places found for the search field's text, one row each; a picked row goes to onPick. */
    private class QueryListAdapter(private val onPick: (Prediction) -> Unit) :
        RecyclerView.Adapter<QueryListAdapter.Holder>() {
        var predictions: List<Prediction> = emptyList()
            set(value) {
                // Each assignment replaces the whole list, so every row is redrawn.
                field = value
                notifyDataSetChanged()
            }

        class Holder(val binding: QueryListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(QueryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = predictions.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val prediction = predictions[position]
            holder.binding.tvAddress.text = prediction.description
            // The listener is set on every bind, so a reused row always hands over its current
            // prediction.
            holder.binding.root.setOnClickListener { onPick(prediction) }
        }
    }
}

/*
 * Shows the saved routes from RoutesViewModel in a RecyclerView and wires its buttons. Tapping a
 * route copies its points and timestamp into SharedPreferencesManager and goes back; the edit
 * button toggles a selection mode in which checks go to the view model and the delete button takes
 * the add button's place. Two collectors keep the list, the empty-state view and the checks in
 * step with the view model's flows.
 */
package com.torreza.mytravel.ui.routeList

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.routes.RouteListAdapter
import app.routes.RoutesViewModel
import com.torreza.mytravel.App
import com.torreza.mytravel.R
import com.torreza.mytravel.SharedPreferencesManager
import com.torreza.mytravel.databinding.FragmentRouteListBinding
import kotlinx.coroutines.launch

/** The saved routes: add the current travel points as a route, pick one, or select and delete. */
class RouteListFragment : Fragment(R.layout.fragment_route_list) {
    lateinit var sharedPref: SharedPreferencesManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fills sharedPref, which the route click handler reads.
        App.getComponent().inject(this)
        val binding = FragmentRouteListBinding.bind(view)
        val viewModel = ViewModelProvider(this, App.getComponent().viewModelFactory)[RoutesViewModel::class.java]
        val navController = NavHostFragment.findNavController(this)
        val adapter = RouteListAdapter({ route ->
            sharedPref.saveTravelPoints(route.points)
            sharedPref.setActiveRouteTimestamp(route.timestamp)
            navController.popBackStack()
            Unit
        }, { route, checked ->
            viewModel.toggleRouteSelection(route, checked)
            Unit
        })
        binding.rvRouteList.adapter = adapter

        fun setSelectionMode(on: Boolean) {
            adapter.setSelectionMode(on)
            viewModel.onSelectionChanged(on)
            if (!on) viewModel.clearSelection()
            binding.buttonDelete.visibility = if (on) View.VISIBLE else View.GONE
            binding.buttonAdd.visibility = if (on) View.GONE else View.VISIBLE
        }
        binding.ibEdit.setOnClickListener { setSelectionMode(!adapter.selectionMode) }
        binding.buttonDelete.setOnClickListener {
            // Runs before setSelectionMode(false), whose clearSelection would otherwise empty the
            // selection first.
            viewModel.deleteSelectedRoutes()
            setSelectionMode(false)
        }
        binding.buttonAdd.setOnClickListener { viewModel.addCurrentRoute() }
        binding.ibBack.setOnClickListener { navController.popBackStack() }

        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allRoutes.collect { routes ->
                adapter.submitList(routes)
                binding.containerEmptyList.visibility = if (routes.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedRoutes.collect { adapter.setCheckedRoutes(it) }
        }
        // Requested last, once both collectors are listening.
        viewModel.loadRoutes()
    }
}

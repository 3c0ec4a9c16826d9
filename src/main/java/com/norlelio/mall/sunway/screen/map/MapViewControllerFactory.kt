/*
 * Supplies the map view for a Context, returning the controller already held in state if there is
 * one. Otherwise it builds a new controller, stores it in the view model and attaches a listener
 * that writes level selections back to that view model.
 */
package com.norlelio.mall.sunway.screen.map

import android.content.Context
import androidx.compose.runtime.State
import com.norlelio.mall.sunway.map.MapControllerListener
import com.norlelio.mall.sunway.map.MapControllerView

internal class MapViewControllerFactory(
    private val mapController: State<MapControllerView?>,
    private val viewModel: MapViewModel
) : (Context) -> MapControllerView {

    override fun invoke(context: Context): MapControllerView {
        // Only a newly built controller is stored and given a listener; an existing one is
        // returned unchanged.
        return mapController.value ?: MapControllerView(context).also {
            viewModel.mapController.value = it
            it.setListener(MapViewControllerListener(viewModel))
        }
    }
}

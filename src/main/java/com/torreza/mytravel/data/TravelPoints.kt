package com.torreza.mytravel.data

import com.google.android.gms.maps.model.LatLng

/** A point the user put on the map, with the marker it carries. */
data class TravelPointWrapper(
    val latLng: LatLng,
    val markerId: TravelMarkerID,
    val markerType: TravelMarkerType,
)

/** Which marker a point carries; `default_` is the plain one. */
enum class TravelMarkerID { default_, car, plane, train, ship, walk }

/** Where a point stands on the trip. */
enum class TravelMarkerType { start, stop, finish }

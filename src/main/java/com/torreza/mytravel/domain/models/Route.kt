package com.torreza.mytravel.domain.models

import com.torreza.mytravel.data.TravelPointWrapper

/** A saved route: its travel points, keyed by the time it was saved. */
data class Route(
    val timestamp: Long,
    val imageUrl: String?,
    val points: List<TravelPointWrapper>,
)

package com.torreza.mytravel.ui.preview

/** The durations of the trip animation and of the recorded video, in milliseconds. */
object AnimationParams {
    /** The shortest interval of a trip moves for at least this long. */
    val minIntervalDuration = 1000L
    /**
     * startDelay, zoomInDuration, zoomOutDuration and endDelay add up to 3000 ms without movement;
     * positionAt takes them out of the duration.
     */
    val startDelay = 500L
    val zoomInDuration = 1000L
    val zoomOutDuration = 1000L
    val endDelay = 500L

    /** The video shows its first frame this long before the trip, and its last this long after. */
    val introDuration = 1000L
    val outroDuration = 1000L
}

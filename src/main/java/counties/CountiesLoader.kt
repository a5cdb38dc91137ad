/*
 * Parses the bundled country outlines with Gson and turns each into a FlagsHelper.County with its
 * bounding box, area, code and points, reading latitude before longitude.
 */
package counties

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.torreza.mytravel.R
import com.torreza.mytravel.ui.preview.flagsHelper.FlagsHelper
import kotlin.math.abs

/** Reads the country outlines of raw/counties: a JSON list of {code, points: [[lat, lng], ...]}. */
class CountiesLoader(private val context: Context) {
    private class Outline(val code: String, val points: List<List<Double>>)

    fun getCounties(): List<FlagsHelper.County> {
        val text = context.resources.openRawResource(R.raw.counties).bufferedReader().use { it.readText() }
        return Gson().fromJson(text, Array<Outline>::class.java).map { outline ->
            val points = outline.points.map { LatLng(it[0], it[1]) }
            // Bounds are the min and max of latitude and longitude; an outline with no points
            // makes minOf throw.
            FlagsHelper.County(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }),
                area(points), outline.code, points,
            )
        }
    }

    /** The polygon's area in square degrees (shoelace formula). */
    private fun area(points: List<LatLng>): Float {
        var sum = 0.0
        for (i in points.indices) {
            val a = points[i]
            // The modulo closes the ring, pairing the last point with the first. For lat/lng
            // (0,0), (0,1), (1,1), (1,0) the terms are 0, 1, 1, 0, so the area is 2 / 2 = 1.
            val b = points[(i + 1) % points.size]
            sum += a.longitude * b.latitude - b.longitude * a.latitude
        }
        return (abs(sum) / 2).toFloat()
    }
}

/*
 * Carries a route's points through a Bundle by writing them to a Parcel as a typed list of LatLng
 * and rebuilding them through CREATOR.
 */
package com.torreza.mytravel.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/** The points of a route's line, handed to the preview screen. */
data class PolylinePointsWrapper(val points: List<LatLng>) : Parcelable {
    override fun describeContents() = 0

    /**
     * Only the list is written, so createFromParcel must read back exactly one typed LatLng list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeTypedList(points)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PolylinePointsWrapper> {
            override fun createFromParcel(source: Parcel) =
                PolylinePointsWrapper(source.createTypedArrayList(LatLng.CREATOR)!!)

            override fun newArray(size: Int) = arrayOfNulls<PolylinePointsWrapper>(size)
        }
    }
}

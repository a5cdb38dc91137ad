/*
 * Gives the great-circle distance in metres between two LatLng points by the haversine formula.
 */
package geo;

import app.geo.math.GeoMath;

import com.google.android.gms.maps.model.LatLng;

/** Great-circle distances on a sphere of the Earth's mean radius. */
public final class GeoDistance {
  public static final double EARTH_RADIUS_METERS = 6371009.0;

  private GeoDistance() {}

  public static float distanceMeters(LatLng from, LatLng to) {
    double lat1 = Math.toRadians(from.latitude);
    double lat2 = Math.toRadians(to.latitude);
    double dLng = Math.toRadians(from.longitude - to.longitude);
    double h = GeoMath.haversineSum(lat1, lat2, dLng);
    // 2R·asin(√h): h = 1 gives half a circumference, about 20,015 km.
    return (float) (2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(h)));
  }
}

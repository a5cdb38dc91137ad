/*
 * Spherical-geometry helpers, all in radians: haversine terms, a closed form for its inverse side,
 * Mercator conversions between latitude and y, and wrapping and clamping of values.
 */
package app.geo.math;

public class GeoMath {

  public static double haversine(double x) {
    x = Math.sin(x / 2);
    return x * x;
  }

  public static double haversineSum(double lat1, double lat2, double dLng) {
    // All inputs are in radians.
    return haversine(lat1 - lat2) + haversine(dLng) * Math.cos(lat1) * Math.cos(lat2);
  }

  public static double archHaversine(double x) {
    x = x * x;
    // Equals (1 - sqrt(1 - x²)) / 2, written to avoid subtracting nearly equal numbers for small
    // x. For |x| > 1 the square root gives NaN.
    return x / (Math.sqrt(1 - x) + 1) * 0.5;
  }

  public static double mercatorLatitude(double x) {
    return 2 * Math.atan(Math.exp(x)) - Math.PI / 2;
  }

  public static double mercatorY(double x) {
    return Math.log(Math.tan(Math.PI / 4 + x * 0.5));
  }

  public static double doubledSqrtProduct(double x) {
    return 2 * Math.sqrt(x * (1 - x));
  }

  public static double sqrtOverlap(double x, double y) {
    double k = Math.sqrt((1 - x) * x);
    double j = Math.sqrt((1 - y) * y);
    return 2 * (k + j - 2 * (k * y + j * x));
  }

  public static double wrapToRange(double x, double min, double max) {
    // For x = 370, min = -180 and max = 180: floorMod(550, 360) = 190, and 190 - 180 = 10.
    return x >= min && x < max ? x : floorMod(x - min, max - min) + min;
  }

  public static double clamp(double x, double low, double high) {
    return x < low ? low : x > high ? high : x;
  }

  public static double floorMod(double x, double y) {
    // Java's % keeps the dividend's sign; for -30 and 360 this gives -30 + 360 = 330.
    return (x % y + y) % y;
  }
}

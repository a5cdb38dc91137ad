/*
 * Decodes sample JSON replies into the app's reply models with a kotlinx.serialization Json that
 * ignores unknown keys, so an extra key is dropped instead of failing. Geometry and the Mapbox
 * reply also go through an encode and decode round trip and must compare equal, and a reply
 * without a required key must fail naming just that key.
 */
package com.torreza.mytravel.data.network.models;

import static org.junit.Assert.*;

import java.util.Arrays;

import kotlin.Unit;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.Test;

/** Sample replies shaped like the public APIs', decoded as a client configures it. */
public class ReplyModelsTest {
  /**
   * Built from Json.Default with ignoreUnknownKeys on; the Java lambda returns Unit.INSTANCE
   * because the builder block is a Kotlin function returning Unit.
   */
  private final Json json = JsonKt.Json(Json.Default, builder -> {
    builder.setIgnoreUnknownKeys(true);
    return Unit.INSTANCE;
  });

  /**
   * One corners object serves as both bounds and viewport, so the two decoded southwest points
   * must be equal, which needs value equality on the location class.
   */
  private static final String CORNERS = "{\"northeast\":{\"lat\":38.8,\"lng\":-9.0},"
      + "\"southwest\":{\"lat\":38.6,\"lng\":-9.3}}";

  @Test
  public void geocodingGeometry() {
    Geometry geometry = json.decodeFromString(Geometry.Companion.serializer(),
        "{\"bounds\":" + CORNERS + ",\"location\":{\"lat\":38.72,\"lng\":-9.14},"
            + "\"location_type\":\"APPROXIMATE\",\"viewport\":" + CORNERS + ",\"extra\":1}");
    assertEquals(38.72, geometry.location.lat, 0);
    assertEquals(38.8, geometry.bounds.northeast.lat, 0);
    assertEquals(geometry.bounds.southwest, geometry.viewport.southwest);
    // Equality after the round trip means encoding writes every field the decoder reads back; the
    // dropped extra key plays no part in it.
    assertEquals(geometry, json.decodeFromString(Geometry.Companion.serializer(),
        json.encodeToString(Geometry.Companion.serializer(), geometry)));
  }

  @Test
  public void placeAutocomplete() {
    PlaceAutocompleteResponse reply = json.decodeFromString(PlaceAutocompleteResponse.Companion.serializer(),
        "{\"predictions\":[{\"description\":\"Lisbon, Portugal\",\"place_id\":\"p1\","
            + "\"matched_substrings\":[{\"length\":4,\"offset\":0}],\"types\":[\"locality\"]}],"
            + "\"status\":\"OK\"}");
    Prediction prediction = reply.predictions.get(0);
    // snake_case JSON keys such as place_id and matched_substrings land in camelCase fields, so
    // the models map each name.
    assertEquals("p1", prediction.placeId);
    assertEquals(4, prediction.matchedSubstrings.get(0).length);
    assertEquals("OK", reply.status);
  }

  @Test
  public void placeDetails() {
    PlaceDetailsResponse reply = json.decodeFromString(PlaceDetailsResponse.Companion.serializer(),
        "{\"result\":{\"name\":\"Lisbon\",\"formatted_address\":\"Lisbon, Portugal\","
            + "\"geometry\":{\"location\":{\"lat\":38.72,\"lng\":-9.14}}},\"status\":\"OK\"}");
    assertEquals("Lisbon", reply.result.name);
    assertEquals(-9.14, reply.result.geometry.location.lng, 0);
  }

  @Test
  public void mapboxPlaces() {
    MapboxPlacesResponse reply = json.decodeFromString(MapboxPlacesResponse.Companion.serializer(),
        "{\"type\":\"FeatureCollection\",\"features\":[{\"id\":\"place.1\","
            + "\"place_name\":\"Lisbon, Portugal\",\"center\":[-9.14,38.72]}]}");
    // center keeps JSON order, longitude first: -9.14 comes before 38.72.
    assertEquals(Arrays.asList(-9.14, 38.72), reply.getFeatures().get(0).center);
    assertEquals(reply, json.decodeFromString(MapboxPlacesResponse.Companion.serializer(),
        json.encodeToString(MapboxPlacesResponse.Companion.serializer(), reply)));
  }

  @Test
  public void ipApi() {
    IpApiResponse reply = json.decodeFromString(IpApiResponse.Companion.serializer(),
        "{\"status\":\"success\",\"country\":\"Portugal\",\"countryCode\":\"PT\",\"region\":\"11\","
            + "\"regionName\":\"Lisbon\",\"city\":\"Lisbon\",\"zip\":\"1000\",\"lat\":38.7,\"lon\":-9.1,"
            + "\"timezone\":\"Europe/Lisbon\",\"isp\":\"ISP\",\"org\":\"ORG\",\"as\":\"AS1\","
            + "\"query\":\"127.0.0.1\"}");
    assertEquals("Lisbon", reply.city);
    assertEquals("PT", reply.getCountryCode());
  }

  @Test
  public void aMissingKeyIsNamed() {
    // formatted_address is the only key missing from result, and the error lists it by its JSON
    // name.
    MissingFieldException error = assertThrows(MissingFieldException.class, () ->
        json.decodeFromString(PlaceDetailsResponse.Companion.serializer(),
            "{\"result\":{\"name\":\"Lisbon\",\"geometry\":{\"location\":{\"lat\":1,\"lng\":2}}},"
                + "\"status\":\"OK\"}"));
    assertEquals(Arrays.asList("formatted_address"), error.getMissingFields());
  }
}

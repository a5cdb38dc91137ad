// Stand-in for the place-autocomplete and place-details API behind PlacesProvider (a public server
// that can't be reached here): a small HTTP server on 127.0.0.1 that answers
// GET /place/autocomplete/json?input=<text> and GET /place/details/json?place_id=<id> from the table
// of places below, with the fields of PlaceAutocompleteResponse and PlaceDetailsResponse.
// Run it alone with: java stubs/places/PlacesServer.java [port]
package places;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Serves fixed place data as JSON over HTTP on the loopback address: start binds the two paths,
 * each handler reads one query parameter with param, builds a reply from TABLE with autocomplete
 * or details, and send writes it with status 200. Autocomplete matches the lowercased input as a
 * substring of "name, country" and answers ZERO_RESULTS for blank or unmatched input, while
 * details answers NOT_FOUND for an unknown id.
 */
public final class PlacesServer {
  /** Name, country, place id, lat, lng. */
  static final String[][] TABLE = {
    {"Lisbon", "Portugal", "place-lisbon", "38.7223", "-9.1393"},
    {"Porto", "Portugal", "place-porto", "41.1579", "-8.6291"},
    {"Madrid", "Spain", "place-madrid", "40.4168", "-3.7038"},
    {"Barcelona", "Spain", "place-barcelona", "41.3874", "2.1686"},
    {"Paris", "France", "place-paris", "48.8566", "2.3522"},
    {"Lyon", "France", "place-lyon", "45.7640", "4.8357"},
    {"Berlin", "Germany", "place-berlin", "52.5200", "13.4050"},
    {"Munich", "Germany", "place-munich", "48.1351", "11.5820"},
    {"Rome", "Italy", "place-rome", "41.9028", "12.4964"},
    {"Milan", "Italy", "place-milan", "45.4642", "9.1900"},
    {"Vienna", "Austria", "place-vienna", "48.2082", "16.3738"},
    {"Amsterdam", "Netherlands", "place-amsterdam", "52.3676", "4.9041"},
    {"London", "United Kingdom", "place-london", "51.5072", "-0.1276"},
  };

  private final HttpServer server;

  private PlacesServer(HttpServer server) {
    this.server = server;
  }

  /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
  public static PlacesServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/place/autocomplete/json", exchange -> send(exchange, autocomplete(param(exchange, "input"))));
    server.createContext("/place/details/json", exchange -> send(exchange, details(param(exchange, "place_id"))));
    server.start();
    return new PlacesServer(server);
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  static String param(HttpExchange exchange, String name) {
    String query = exchange.getRequestURI().getRawQuery();
    for (String pair : query == null ? new String[0] : query.split("&")) {
      String[] parts = pair.split("=", 2);
      if (parts[0].equals(name) && parts.length == 2) return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
    }
    return "";
  }

  /** Every place whose description holds the input, ignoring case, with where it matched. */
  static String autocomplete(String input) {
    StringBuilder predictions = new StringBuilder();
    String wanted = input.toLowerCase(Locale.ROOT);
    for (String[] row : TABLE) {
      String description = row[0] + ", " + row[1];
      int offset = description.toLowerCase(Locale.ROOT).indexOf(wanted);
      if (wanted.isBlank() || offset < 0) continue;
      if (predictions.length() > 0) predictions.append(',');
      predictions.append(String.format(Locale.ROOT, "{\"description\":\"%s\",\"place_id\":\"%s\","
          + "\"matched_substrings\":[{\"length\":%d,\"offset\":%d}]}", description, row[2], wanted.length(), offset));
    }
    return "{\"predictions\":[" + predictions + "],\"status\":\""
        + (predictions.length() > 0 ? "OK" : "ZERO_RESULTS") + "\"}";
  }

  static String details(String placeId) {
    for (String[] row : TABLE) {
      if (row[2].equals(placeId)) {
        return String.format(Locale.ROOT, "{\"result\":{\"name\":\"%s\",\"formatted_address\":\"%s, %s\","
            + "\"geometry\":{\"location\":{\"lat\":%s,\"lng\":%s}}},\"status\":\"OK\"}",
            row[0], row[0], row[1], row[3], row[4]);
      }
    }
    return "{\"status\":\"NOT_FOUND\"}";
  }

  static void send(HttpExchange exchange, String reply) throws IOException {
    byte[] body = reply.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  public static void main(String[] args) throws IOException {
    PlacesServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
    System.out.println("Places stand-in at " + server.url() + "/place/autocomplete/json and /place/details/json");
  }
}

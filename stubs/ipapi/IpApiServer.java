// Stand-in for the IP-geolocation API behind LocationProvider (a public server that can't be reached
// here): a small HTTP server on 127.0.0.1 that answers GET /json/ for the asking address, or
// /json/<address>, from the table of address ranges below, with the fields of IpApiResponse.
// Run it alone with: java stubs/ipapi/IpApiServer.java [port]
package ipapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class IpApiServer {
  /** Range, then city, region, region name, country, country code, lat, lon, timezone, zip, isp. */
  static final String[][] TABLE = {
    {"127.0.0.0/8", "Lisbon", "11", "Lisbon", "Portugal", "PT", "38.7223", "-9.1393", "Europe/Lisbon", "1000-001", "Loopback Net"},
    {"192.0.2.0/24", "Berlin", "BE", "Land Berlin", "Germany", "DE", "52.5200", "13.4050", "Europe/Berlin", "10115", "Test Net One"},
    {"198.51.100.0/24", "Paris", "IDF", "Ile-de-France", "France", "FR", "48.8566", "2.3522", "Europe/Paris", "75001", "Test Net Two"},
    {"203.0.113.0/24", "Madrid", "MD", "Madrid", "Spain", "ES", "40.4168", "-3.7038", "Europe/Madrid", "28001", "Test Net Three"},
  };

  private final HttpServer server;

  private IpApiServer(HttpServer server) {
    this.server = server;
  }

  /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
  public static IpApiServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/json", IpApiServer::answer);
    server.start();
    return new IpApiServer(server);
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  static void answer(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().replaceFirst("^/json/?", "");
    String reply;
    try {
      reply = lookup(path.isEmpty() ? exchange.getRemoteAddress().getAddress() : InetAddress.getByName(path));
    } catch (IOException e) {
      reply = "{\"status\":\"fail\",\"message\":\"invalid query\",\"query\":\"" + path + "\"}";
    }
    byte[] body = reply.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /**
   * Only the four ranges in TABLE answer success here, with org copied from the isp column and no
   * as field; the public ip-api service answers for any public address, sends its own org and as
   * values, and fails on private or reserved ones such as loopback.
   */
  static String lookup(InetAddress address) {
    String ip = address.getHostAddress();
    for (String[] row : TABLE) {
      if (inRange(address, row[0])) {
        return String.format(java.util.Locale.ROOT, "{\"status\":\"success\",\"country\":\"%s\","
            + "\"countryCode\":\"%s\",\"region\":\"%s\",\"regionName\":\"%s\",\"city\":\"%s\","
            + "\"zip\":\"%s\",\"lat\":%s,\"lon\":%s,\"timezone\":\"%s\",\"isp\":\"%s\",\"org\":\"%s\","
            + "\"query\":\"%s\"}",
            row[4], row[5], row[2], row[3], row[1], row[9], row[6], row[7], row[8], row[10], row[10], ip);
      }
    }
    return "{\"status\":\"fail\",\"message\":\"no data for this address\",\"query\":\"" + ip + "\"}";
  }

  static boolean inRange(InetAddress address, String cidr) {
    String[] parts = cidr.split("/");
    byte[] a = address.getAddress();
    byte[] net;
    try {
      net = InetAddress.getByName(parts[0]).getAddress();
    } catch (IOException e) {
      return false;
    }
    if (a.length != net.length) return false;
    int bits = Integer.parseInt(parts[1]);
    for (int i = 0; i < bits; i++) {
      int mask = 0x80 >> (i % 8);
      if ((a[i / 8] & mask) != (net[i / 8] & mask)) return false;
    }
    return true;
  }

  public static void main(String[] args) throws IOException {
    IpApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("IP-geolocation stand-in at " + server.url() + "/json/");
  }
}

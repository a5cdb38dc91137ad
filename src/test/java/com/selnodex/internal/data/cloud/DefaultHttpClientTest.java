/*
 * Checks DefaultHttpClient's request caching against an HttpClient that records every body it
 * receives. After a success, the client stores the sent body under the request's cache key. When
 * the same body comes again, it either sends it empty or refuses to send it, depending on the
 * request's cache option.
 */
package com.selnodex.internal.data.cloud;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.selnodex.internal.data.cache.CacheRepository;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultHttpClientTest {
  private final List<String> sent = new ArrayList<>();
  private boolean fail;
  /**
   * Records each body it is sent and answers Success with "ok", or Error while fail is set.
   */
  private final HttpClient server = new HttpClient() {
    @Override
    @SuppressWarnings("unchecked")
    public <T> Response<T> newCall(Request request, Class<T> classOfT) {
      sent.add(request.getBody());
      return fail ? (Response<T>) new Response.Error(new RuntimeException("down"))
          : new Response.Success<>((T) "ok");
    }
  };
  private final CacheRepository cache = new CacheRepository(RuntimeEnvironment.getApplication());
  private final DefaultHttpClient client = new DefaultHttpClient(server, cache, new Gson());

  private Response<String> call(String body, boolean sendEmpty) {
    return client.newCall(new Request(body, new RequestCacheOptions("key", sendEmpty)), String.class);
  }

  @Test
  public void aRepeatedBodyIsSentEmptyOrRefusedByItsCacheOptions() {
    assertTrue(call("{\"a\":1}", false) instanceof Response.Success);
    assertEquals("{\"a\":1}", cache.getString("key"));
    // The same JSON with other spacing still counts as a repeat. With sendEmpty false, the call
    // throws before reaching the server.
    assertThrows(RequestShouldNotBeSentException.class, () -> call("{ \"a\" : 1 }", false));
    // With sendEmpty true, the repeat goes out with an empty body.
    call("{\"a\":1}", true);
    call("{\"a\":2}", false);
    // The refused call never reached the server, so only three bodies were sent.
    assertEquals(List.of("{\"a\":1}", "", "{\"a\":2}"), sent);
    assertEquals("{\"a\":2}", cache.getString("key"));
  }

  @Test
  public void aFailedReplyStoresNothing() {
    fail = true;
    assertTrue(call("{\"a\":1}", false) instanceof Response.Error);
    // An Error reply leaves the key unset, so the same body would not be treated as a repeat next
    // time.
    assertNull(cache.getString("key"));
    assertEquals(1, sent.size());
  }
}

/*
 * Checks App's start-up wiring and its purchase analytics: the component and analyst built in
 * onCreate, the attribution listener that turns conversion data into stored flags, and
 * PurchaseAnalystImpl, which sends only completed purchases on to each analytics provider. prefs
 * opens the preferences file named by SharedPreferencesManager, so the listener's flags can be
 * read back directly.
 */
package com.torreza.mytravel;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.PurchaseAnalyst;

import com.google.firebase.provider.FirebaseInitProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import purchase.PurchaseAnalystBuilder;
import purchase.analytics.BaseAnalytics;
import purchase.analytics.PurchaseAnalystImpl;
import purchase.analytics.PurchaseProduct;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * Robolectric creates the App and runs its onCreate before each test, so the component and
   * analyst already exist here.
   */
  private final App app = (App) RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs =
      app.getSharedPreferences(SharedPreferencesManager.PREFS_NAME, Context.MODE_PRIVATE);

  @Test
  public void onCreateBuildsTheComponentAndThePurchaseAnalyst() {
    assertNotNull(App.Companion.getComponent().getSharedPref());
    assertTrue(app.analyst instanceof PurchaseAnalystImpl);
    assertNotNull(app.conversionListener);
  }

  /**
   * Conversion data from a paid ad set marked non-organic; only is_first_launch changes between
   * calls.
   */
  private static Map<String, Object> conversion(String firstLaunch) {
    Map<String, Object> data = new HashMap<>();
    data.put("af_status", "Non-organic");
    data.put("is_first_launch", firstLaunch);
    data.put("af_adset", "OB_Paid");
    data.put("media_source", "hardonboarding");
    return data;
  }

  @Test
  public void conversionDataOfAFirstLaunchSetsThePaidUserAndHardOnboardingFlags() {
    // Android starts the manifest's providers; Robolectric leaves that to the test
    Robolectric.setupContentProvider(FirebaseInitProvider.class);
    App.AttributionListener listener = new App.AttributionListener(app, new SharedPreferencesManager(app));
    // On a launch that is not the first, the status is recorded but neither flag is written.
    listener.onConversionDataSuccess(conversion("false"));
    assertEquals("Non-organic", app.status);
    assertFalse(prefs.contains(SharedPreferencesManager.PAID_USER));
    assertFalse(prefs.contains(SharedPreferencesManager.HARD_ONBOARDING));

    // The same data on a first launch writes both flags as true.
    listener.onConversionDataSuccess(conversion("true"));
    assertTrue(prefs.getBoolean(SharedPreferencesManager.PAID_USER, false));
    assertTrue(prefs.getBoolean(SharedPreferencesManager.HARD_ONBOARDING, false));
  }

  @Test
  public void onlyLogPurchaseDeliversPurchaseCompletedToEachProvider() {
    List<Map<String, String>> first = new ArrayList<>();
    List<Map<String, String>> second = new ArrayList<>();
    // Joins two recorders so that one purchase can be checked to reach both.
    PurchaseAnalyst joined = new PurchaseAnalystBuilder()
        .add(recorder(first)).add(recorder(second)).build();
    PurchaseAnalystImpl analyst = new PurchaseAnalystImpl(app, joined);

    Map<String, String> extra = new HashMap<>();
    extra.put("screen", "preview");
    // Logging the purchase-completed event by name throws; it only goes out through logPurchase.
    assertThrows(IllegalStateException.class, () -> analyst.log("purchase_completed", extra));
    analyst.log("screen_opened", extra);
    assertTrue("BaseAnalytics drops other events", first.isEmpty());

    // The product is "pro", lifetime and not a trial, with an order id and price. "save" arrives
    // as the source parameter, and the entries of extra are carried along.
    analyst.logPurchase(new PurchaseProduct("pro", true, false, "order-1", "4.99"), "save", extra);
    assertEquals(1, first.size());
    assertEquals(first, second);
    Map<String, String> params = first.get(0);
    assertTrue(BaseAnalytics.params.isLifetime(params));
    assertFalse(BaseAnalytics.params.isTrial(params));
    assertEquals("order-1", BaseAnalytics.params.getOrderId(params));
    assertEquals("4.99", BaseAnalytics.params.getPrice(params));
    assertEquals("pro", BaseAnalytics.params.getCurrentProductId(params));
    assertEquals("save", params.get("source"));
    assertEquals("preview", params.get("screen"));
  }

  /**
   * Fails the test on any event name but purchase_completed, and records each params map it
   * receives.
   */
  private static BaseAnalytics recorder(List<Map<String, String>> sent) {
    return new BaseAnalytics() {
      @Override
      public void sendPurchase(String eventName, Map<String, String> params) {
        assertEquals("purchase_completed", eventName);
        sent.add(params);
      }
    };
  }
}

/*
 * Base class for purchase trackers. log forwards only "purchase_completed" events to the
 * subclass's sendPurchase and prints them when debug is set. The shared Params helper reads the
 * known keys out of an event's parameter map.
 */
package purchase.analytics;

import analytics.PurchaseAnalyst;

import java.util.Map;

public abstract class BaseAnalytics implements PurchaseAnalyst {
   /**
    * Stateless, so one instance is shared by every tracker.
    */
   public static final Params params = new Params();
   public boolean debug;

   public final boolean isDebug() {
      return this.debug;
   }

   /**
    * Events with any other name are dropped silently; isNetworkSource plays no part in the
    * outcome.
    */
   public final void logIfPurchase(String eventName, Map<String, String> params, boolean isNetworkSource) {
      if (!"purchase_completed".equals(eventName)) {
         return;
      }

      this.sendPurchase(eventName, params);

      if (this.debug) {
         // The print comes after sending, so it also shows which events reached sendPurchase.
         System.out.println("log purchase event: with name " + eventName + ", and params " + params);
      }
   }

   public abstract void sendPurchase(String eventName, Map<String, String> params);

   @Override
   public void setDebug(boolean value) {
      this.debug = value;
   }

   @Override
   public final void log(String eventName, Map<String, String> params) {
      logIfPurchase(eventName, params, false);
   }

   public static final class Params {
      public final boolean isLifetime(Map<String, String> $this$isLifetime) {
         // Missing or non-"1" values read as false.
         return Flags.parseFlag($this$isLifetime.get("lifetime"));
      }

      public final boolean isTrial(Map<String, String> $this$isTrial) {
         return Flags.parseFlag($this$isTrial.get("trial"));
      }

      public final String getOrderId(Map<String, String> $this$orderId) {
         // A missing key becomes an empty string, so callers never get null; getPrice and
         // getCurrentProductId follow the same rule.
         String string = $this$orderId.get("order_id");
         if (string == null) {
            string = "";
         }
         return string;
      }

      public final String getPrice(Map<String, String> $this$price) {
         String string = $this$price.get("price");
         if (string == null) {
            string = "";
         }
         return string;
      }

      public final String getCurrentProductId(Map<String, String> $this$currentProductId) {
         String string = $this$currentProductId.get("current_product_id");
         if (string == null) {
            string = "";
         }
         return string;
      }
   }
}

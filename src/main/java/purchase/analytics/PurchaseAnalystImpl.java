/*
 * Wraps a PurchaseAnalyst for the app's purchase analyst interface. Generic logging refuses the
 * purchase event name, so purchase events can only come from logPurchase, which builds their
 * parameters from a PurchaseEvent.
 */
package purchase.analytics;

import android.content.Context;

import com.torreza.mytravel.analytics.purchase.IPurchaseAnalyst;
import com.torreza.mytravel.analytics.purchase.PurchaseEvent;

import analytics.PurchaseAnalyst;

import java.util.Map;

public final class PurchaseAnalystImpl implements com.torreza.mytravel.analytics.purchase.IPurchaseAnalyst {
   public final PurchaseAnalyst tracker;

   public PurchaseAnalystImpl(Context applicationContext, PurchaseAnalyst purchaseAnalyst) {
      this.tracker = purchaseAnalyst;
   }

   @Override
   public void setDebug(boolean debug) {
      this.tracker.setDebug(debug);
   }

   @Override
   public void log(String eventName, Map<String, String> params) {
      // The check runs before forwarding, so a rejected event never reaches the tracker.
      checkNotManual(eventName);
      this.tracker.log(eventName, params);
   }

   @Override
   public void logPurchase(PurchaseProduct product, String source, Map<String, String> params) {
      PurchaseEvent purchaseEvent = new PurchaseEvent(product, source, params);
      // The name used here is the one BaseAnalytics.logIfPurchase passes on, so these events reach
      // sendPurchase.
      this.tracker.log("purchase_completed", purchaseEvent.toParams());
   }

   public final void checkNotManual(String eventName) {
      if (!"purchase_completed".equals(eventName)) return;
      // Only the reserved purchase event name is refused; every other name passes.
      throw new IllegalStateException("You are logging purchase_completed events manually. Use IPurchaseAnalyst.logPurchase() instead".toString());
   }
}

/*
 * Immutable record of one purchase, holding the sku, lifetime and trial flags, order id and price,
 * each set once in the constructor.
 */
package purchase.analytics;

public final class PurchaseProduct {
   public final String orderId;
   public final String price;
   public final String sku;
   public final boolean lifetime;
   public final boolean trial;

   /**
    * The parameter order differs from the field order, so callers must pass sku, lifetime, trial,
    * orderId and then price.
    */
   public PurchaseProduct(String sku, boolean lifetime, boolean trial, String orderId, String price) {
      this.sku = sku;
      this.lifetime = lifetime;
      this.trial = trial;
      this.orderId = orderId;
      this.price = price;
   }

   public final String getOrderId() {
      return this.orderId;
   }

   public final String getPrice() {
      return this.price;
   }

   public final String getSku() {
      return this.sku;
   }

   public final boolean isLifetime() {
      return this.lifetime;
   }

   public final boolean isTrial() {
      return this.trial;
   }
}

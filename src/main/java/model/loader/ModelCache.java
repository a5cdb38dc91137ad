/*
 * Caches values by model plus width and height on top of Glide's LruCache. Lookups borrow a key
 * from a shared pool and return it at once, stored keys belong to the cache until eviction sends
 * them back to the pool, and key equality joins all three parts.
 */
package model.loader;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Queue;

public class ModelCache<A, B> {
   public final LruCache<CacheKey<A>, B> cache;

   public ModelCache(long size) {
      this.cache = new LruCache<CacheKey<A>, B>(size) {
         @Override
         public void onItemEvicted(@NonNull ModelCache.CacheKey<A> cacheKey, @Nullable B value) {
            // An evicted key is no longer held by the cache, so it goes back to the pool for later
            // lookups.
            cacheKey.recycle();
         }
      };
   }

   public void put(A model, int width, int height, B value) {
      // This key is kept by the cache as its map key, so it must not be recycled here.
      ModelCache.CacheKey<A> key = ModelCache.CacheKey.obtain(model, width, height);
      this.cache.put(key, value);
   }

   @Nullable
   public B get(A model, int width, int height) {
      ModelCache.CacheKey<A> key = ModelCache.CacheKey.obtain(model, width, height);
      B result = this.cache.get(key);
      // The probe key is only needed for the lookup, so it is returned to the pool right away; the
      // caller must not keep it.
      key.recycle();
      return result;
   }

   @VisibleForTesting
   public static final class CacheKey<A> {
      // Keys are pooled so a lookup does not allocate a new one each time
      public static final Queue<ModelCache.CacheKey<?>> pool = Util.createQueue(0);
      public int height;
      public A model;
      public int width;

      /**
       * Reuses a pooled key if one is free and otherwise allocates one; every field is overwritten
       * by init, so old contents never leak into a new key.
       */
      public static <A> ModelCache.CacheKey<A> obtain(A model, int width, int height) {
         ModelCache.CacheKey cacheKey;
         // The pool is static and shared by every cache, so polling and offering lock on it.
         synchronized(pool){
            cacheKey = pool.poll();
         }

         if(cacheKey == null) {
            cacheKey = new ModelCache.CacheKey();
         }

         cacheKey.init(model, width, height);
         return cacheKey;
      }

      public final void init(A model, int width, int height) {
         this.model = model;
         this.width = width;
         this.height = height;
      }

      public void recycle() {
         synchronized(pool){
            pool.offer(this);
         }
      }

      @Override
      public boolean equals(Object object) {
         boolean isEqual = true;
         if(object instanceof ModelCache.CacheKey) {
            ModelCache.CacheKey cacheKey = (ModelCache.CacheKey)object;
            // Width and height are compared first because they are cheap; the model's own equals
            // settles the rest.
            if(this.width != cacheKey.width || this.height != cacheKey.height || !this.model.equals(cacheKey.model)) {
               isEqual = false;
            }
         } else {
            isEqual = false;
         }

         return isEqual;
      }

      @Override
      public int hashCode() {
         // Height 2, width 3 and a model hash of 5 give (2*31+3)*31+5 = 2020; equal keys always
         // give equal hashes, as the map requires.
         return (this.height * 31 + this.width) * 31 + this.model.hashCode();
      }
   }
}

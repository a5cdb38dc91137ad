/*
 * Finds Glide model loaders for a model object. Factories are appended to a shared multi-factory,
 * the loader list built for each model class is memoized in LoaderCache, and any registration
 * clears that memo. getLoaders then keeps only the loaders that accept the given instance and
 * throws if none is left.
 */
package model.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactoryAccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
   public final ModelLoaderRegistry.LoaderCache cache;
   public final MultiModelLoaderFactory multiFactory;

   public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> pool) {
      this(new MultiModelLoaderFactory(pool));
   }

   public ModelLoaderRegistry(@NonNull MultiModelLoaderFactory multiFactory) {
      this.cache = new ModelLoaderRegistry.LoaderCache();
      this.multiFactory = multiFactory;
   }

   @NonNull
   public static <A> Class<A> getClass(@NonNull A model) {
      // The unchecked cast gives the runtime class as Class<A>, so lookup uses the object's exact
      // class and not its declared type.
      return (Class)model.getClass();
   }

   @NonNull
   public final synchronized <A> List<ModelLoader<A, ?>> getLoadersFor(@NonNull Class<A> modelClass) {
      List<ModelLoader<A, ?>> loaders = this.cache.get(modelClass);
      if(loaders == null) {
         // The list is cached and shared by every caller, so it is wrapped unmodifiable to keep
         // callers from changing the memo.
         loaders = Collections.unmodifiableList(MultiModelLoaderFactoryAccess.build(this.multiFactory, modelClass));
         this.cache.put(modelClass, loaders);
      }

      return loaders;
   }

   public synchronized <Model, Data> void register(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> modelLoaderFactory) {
      MultiModelLoaderFactoryAccess.append(this.multiFactory, modelClass, dataClass, modelLoaderFactory);
      // A new factory can add loaders for any model class, so every memoized list is dropped and
      // rebuilt on demand.
      this.cache.clear();
   }

   @NonNull
   public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
      return MultiModelLoaderFactoryAccess.getDataClasses(this.multiFactory, modelClass);
   }

   @NonNull
   public <A> List<ModelLoader<A, ?>> getLoaders(@NonNull A object) {
      // This method is not synchronized itself; it filters the unmodifiable cached snapshot that
      // getLoadersFor returns under the lock.
      List<ModelLoader<A, ?>> list = this.getLoadersFor(getClass(object));
      if(list.isEmpty()) {
         // This exception means no loader is registered for the class; the one further down means
         // loaders exist but none accepts this instance.
         throw new Registry.NoModelLoaderAvailableException(object);
      } else {
         int size = list.size();
         List<ModelLoader<A, ?>> filtered = Collections.emptyList();
         boolean isFirst = true;

         for(int i = 0; i < size; ++i) {
            ModelLoader<A, ?> modelLoader = list.get(i);
            if(modelLoader.handles(object)) {
               if(isFirst) {
                  isFirst = false;
                  // The list is only allocated on the first match, and it is sized to the loaders
                  // that remain; with four loaders and the first match at index 1, the capacity is
                  // 3.
                  filtered = new ArrayList<>(size - i);
               }

               filtered.add(modelLoader);
            }
         }

         if(filtered.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(object, list);
         } else {
            return filtered;
         }
      }
   }

   public static class LoaderCache {
      public final Map<Class<?>, ModelLoaderRegistry.LoaderCache.CachedLoaders<?>> entries = new HashMap();

      public void clear() {
         this.entries.clear();
      }

      @Nullable
      public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
         ModelLoaderRegistry.LoaderCache.CachedLoaders loaders = this.entries.get(modelClass);
         List list;
         if(loaders == null) {
            list = null;
         } else {
            list = loaders.loaders;
         }

         return list;
      }

      public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> list) {
         // Entries are only put by getLoadersFor after a miss, under the registry lock, so an
         // existing entry here means the memo was bypassed.
         if(this.entries.put(modelClass, new ModelLoaderRegistry.LoaderCache.CachedLoaders<>(list)) != null) {
            throw new IllegalStateException("Already cached loaders for model: " + modelClass);
         }
      }

      /**
       * Wraps the list so that the map can hold lists of different model types behind one wildcard
       * value type.
       */
      public static class CachedLoaders<Model> {
         public final List<ModelLoader<Model, ?>> loaders;

         public CachedLoaders(List<ModelLoader<Model, ?>> list) {
            this.loaders = list;
         }
      }
   }
}

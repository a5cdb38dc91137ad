/*
 * Narrows Glide's model loader factory contract to this package, so the registry here accepts only
 * factories of this type; build receives the multi-factory, which it can use to compose other
 * loaders.
 */
package model.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface ModelLoaderFactory<T, Y> extends com.bumptech.glide.load.model.ModelLoaderFactory<T, Y> {
   @NonNull
   ModelLoader<T, Y> build(@NonNull MultiModelLoaderFactory multiFactory);
}

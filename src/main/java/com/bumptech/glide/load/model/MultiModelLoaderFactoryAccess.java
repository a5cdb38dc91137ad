/*
 * Because it shares MultiModelLoaderFactory's package, this class can call members closed to other
 * packages. Each static method forwards its arguments and returns the factory's own result, adding
 * no checks or state.
 */
package com.bumptech.glide.load.model;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Opens the package-private registration and lookup of Glide's {@link MultiModelLoaderFactory} to
 * {@code model.loader.ModelLoaderRegistry}.
 */
public final class MultiModelLoaderFactoryAccess {

  /**
   * The private constructor means the class is used only through its static methods.
   */
  private MultiModelLoaderFactoryAccess() {}

  public static <Model, Data> void append(@NonNull MultiModelLoaderFactory multiFactory,
      @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    multiFactory.append(modelClass, dataClass, factory);
  }

  @NonNull
  public static <Model> List<ModelLoader<Model, ?>> build(
      @NonNull MultiModelLoaderFactory multiFactory, @NonNull Class<Model> modelClass) {
    return multiFactory.build(modelClass);
  }

  @NonNull
  public static List<Class<?>> getDataClasses(
      @NonNull MultiModelLoaderFactory multiFactory, @NonNull Class<?> modelClass) {
    return multiFactory.getDataClasses(modelClass);
  }
}

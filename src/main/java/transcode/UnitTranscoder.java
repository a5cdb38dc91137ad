/*
 * Passes resources through unchanged, for cases where the decoded type already matches the wanted
 * type. One shared instance serves every type.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * Returns the given {@link com.bumptech.glide.load.engine.Resource} unchanged.
 *
 * @param <Z> The type of the resource.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  public static final UnitTranscoder<?> instance = new UnitTranscoder<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceTranscoder<Z, Z> getInstance() {
    // The unchecked cast holds for any Z because transcode returns its argument without touching
    // its type.
    return (ResourceTranscoder<Z, Z>) instance;
  }

  @Nullable
  @Override
  public Resource<Z> transcode(@NonNull Resource<Z> toTranscode,
      @NonNull Options options) {
    return toTranscode;
  }
}

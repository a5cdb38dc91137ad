package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * Transcodes an intermediate resource type to a final resource type.
 *
 * @param <Z> The type that will be transcoded from.
 * @param <R> The type that will be transcoded to.
 */
public interface ResourceTranscoder<Z, R> {

  /**
   * Converts the given an unencoded resource of type Z into an encoded resource of type R.
   * Returns <tt>null</tt> when the resource can't be transcoded.
   *
   * @param toTranscode An unencoded resource to convert.
   * @param options the Options containing applicable options
   */
  @Nullable
  Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}

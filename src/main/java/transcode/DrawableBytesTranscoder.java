/*
 * Turns a drawable into bytes by dispatching on its runtime class. A bitmap drawable's bitmap is
 * rewrapped as a pool-backed resource and sent to the bitmap transcoder. A GIF drawable's resource
 * goes unchanged to the GIF transcoder. Any other drawable yields null, which the interface
 * defines as not transcodable.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.Options;

/**
 * An {@link ResourceTranscoder} that converts {@link Drawable Drawables} into byte arrays.
 *
 * <p>The input resources must be instances of {@link BitmapDrawable} or {@link GifDrawable}.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  /**
   * Handed to each BitmapResource built here, so that the wrapped bitmap can go back to this pool
   * when it is recycled.
   */
  public final BitmapPool bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(
      @NonNull BitmapPool bitmapPool,
      @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode,
      @NonNull Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // The delegate receives a new resource around the same bitmap, not the incoming drawable
      // resource.
      return bitmapTranscoder
          .transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool),
              options);
    } else if (drawable instanceof GifDrawable) {
      return gifTranscoder.transcode(castToGif(toTranscode), options);
    } else {
      return null;
    }
  }

  @NonNull
  public static Resource<GifDrawable> castToGif(@NonNull Resource<Drawable> maybeGif) {
    // Generics forbid a direct cast between the two Resource types, so the cast goes through the
    // raw type. It holds only when get() returns a GifDrawable, as checked before the call.
    return (Resource<GifDrawable>) (Resource) maybeGif;
  }
}

/*
 * Wraps a bitmap resource so that it can be used as a BitmapDrawable built against the given
 * Resources.
 */
package transcode;

import com.bumptech.glide.util.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.Options;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s
 * into {@link BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    // Throws at construction on null resources, rather than later during transcoding.
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Nullable
  @Override
  public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode,
      @NonNull Options options) {
    // No drawable is created here. The wrapper builds one from the bitmap when asked, and the
    // wrapper now owns the incoming bitmap resource.
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}

package transcode;

import util.ResourcesUtil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import bitmap.BitmapDrawableResources;
import load.LoadOptions;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s
 * into {@link BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    this.resources = ResourcesUtil.checkNotNull(resources);
  }

  /**
   * options is ignored; the result depends only on the stored Resources and the input bitmap
   * resource.
   */
  @Nullable
  @Override
  public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode,
      @NonNull LoadOptions options) {
    return BitmapDrawableResources.obtain(resources, toTranscode);
  }
}

/*
 * Encodes a decoded bitmap into bytes in memory, using a format and quality fixed at construction,
 * and releases the source bitmap resource once the bytes are written.
 */
package transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.Options;

/**
 * An {@link ResourceTranscoder} that compresses {@link Bitmap Bitmaps} into byte arrays using
 * the given {@link android.graphics.Bitmap.CompressFormat} and quality.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat format;
  public final int quality;

  public BitmapBytesTranscoder() {
    // With no arguments, the output is JPEG at quality 100, the top of the 0 to 100 range.
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapBytesTranscoder(
      @NonNull Bitmap.CompressFormat compressFormat,
      int quality) {
    this.format = compressFormat;
    this.quality = quality;
  }

  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    toTranscode.get().compress(format, quality, os);
    // Recycled only after compress has finished reading the bitmap, so the returned bytes no
    // longer depend on it.
    toTranscode.recycle();
    return new BytesResource(os.toByteArray());
  }
}

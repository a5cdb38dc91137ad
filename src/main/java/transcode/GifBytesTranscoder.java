/*
 * Produces the bytes of a GIF from the buffer its drawable holds, without re-encoding any frames.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.Options;

/** An {@link ResourceTranscoder} that converts {@link GifDrawable}s into byte arrays. */
public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode,
      @NonNull Options options) {
    GifDrawable gifData = toTranscode.get();
    ByteBuffer byteBuffer = gifData.getBuffer();
    // The buffer is turned into a byte array and wrapped, and the input resource is not released
    // here.
    return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
  }
}

package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

import util.ByteBufferUtil;
import bytes.BytesResource;
import load.LoadOptions;

/** An {@link ResourceTranscoder} that converts {@link GifDrawable}s into byte arrays. */
public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode,
      @NonNull LoadOptions options) {
    GifDrawable gifData = toTranscode.get();
    ByteBuffer byteBuffer = gifData.getBuffer();
    // The bytes are copied from the drawable's own buffer, with no re-encoding of frames. options
    // is ignored and toTranscode is not recycled here.
    return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
  }
}

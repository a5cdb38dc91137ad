/*
 * Exercises the project's Glide extensions one unit at a time under Robolectric: the bitmap,
 * drawable and GIF transcoders, the per-model cache, the model-loader registry and the stream
 * encoder. Each test builds its subject directly from the shared bitmap pool and an empty Options,
 * so no Glide instance or request pipeline is involved. The GIF tests share one in-memory GIF byte
 * array. gif() parses it into a header and a decoder and wraps them in a GifDrawable, and the GIF
 * transcoder test expects those same bytes back.
 */
package app;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Registry;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.pool.FactoryPools;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import model.loader.ModelCache;
import model.loader.ModelLoaderFactory;
import model.loader.ModelLoaderRegistry;
import model.loader.StreamEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import transcode.BitmapBytesTranscoder;
import transcode.BitmapDrawableTranscoder;
import transcode.DrawableBytesTranscoder;
import transcode.GifBytesTranscoder;
import transcode.UnitTranscoder;

@RunWith(RobolectricTestRunner.class)
public class GlideExtensionsTest {
  /**
   * Glide's BitmapPoolAdapter keeps nothing: whatever is put into it is recycled and never handed
   * back. A resource released into it therefore ends with its bitmap recycled, which the byte
   * transcoder test checks.
   */
  private final BitmapPool pool = new BitmapPoolAdapter();
  private final Options options = new Options();

  @Test
  public void bitmapTranscodersCompressAndWrap() {
    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    // The drawable transcoder wraps the very bitmap it receives instead of copying it, which
    // assertSame proves.
    Resource<BitmapDrawable> drawable = new BitmapDrawableTranscoder(
        RuntimeEnvironment.getApplication().getResources()).transcode(BitmapResource.obtain(bitmap, pool), options);
    assertSame(bitmap, drawable.get().getBitmap());

    // A second resource over the same bitmap goes to the byte transcoder, which compresses it and
    // then releases its input. The bitmap ends recycled, so this step has to come after the
    // drawable check above.
    Resource<byte[]> bytes = new BitmapBytesTranscoder().transcode(BitmapResource.obtain(bitmap, pool), options);
    assertTrue(bytes.get().length > 0);
    assertTrue("the input is recycled", bitmap.isRecycled());
  }

  @Test
  public void drawableBytesTranscoderPicksByDrawableType() {
    Resource<byte[]> fromBitmap = new SimpleResource<>(new byte[] {1});
    Resource<byte[]> fromGif = new SimpleResource<>(new byte[] {2});
    // The two lambdas return fixed marker resources, one for the bitmap branch and one for the GIF
    // branch, so assertSame shows which branch the drawable's type selected.
    DrawableBytesTranscoder transcoder = new DrawableBytesTranscoder(pool,
        (r, o) -> fromBitmap, (r, o) -> fromGif);
    Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    assertSame(fromBitmap, transcoder.transcode(new SimpleResource<Drawable>(
        new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap)), options));
    // A ColorDrawable is neither a bitmap nor a GIF drawable, and the transcoder answers it with
    // null rather than throwing.
    assertNull(transcoder.transcode(new SimpleResource<Drawable>(new ColorDrawable()), options));
    assertSame(fromGif, transcoder.transcode(new SimpleResource<Drawable>(gif()), options));
    Resource<String> same = new SimpleResource<>("x");
    // UnitTranscoder passes its resource through, so the same instance comes back.
    assertSame(same, UnitTranscoder.<String>getInstance().transcode(same, options));
  }

  /**
   * Raw bytes of a minimal GIF. gif() decodes them, and the GIF transcoder test expects exactly
   * these bytes back.
   */
  private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
      (byte) 0xff, (byte) 0xff, (byte) 0xff, 0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'};

  private GifDrawable gif() {
    // The header is parsed first because StandardGifDecoder takes it together with the raw buffer.
    // GifBitmapProvider draws frame bitmaps from the shared pool.
    GifHeader header = new GifHeaderParser().setData(GIF).parseHeader();
    StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(pool), header, ByteBuffer.wrap(GIF));
    // The drawable gets a 1 by 1 target size and a 1 by 1 first frame, and UnitTransformation
    // leaves the frames unchanged.
    return new GifDrawable(RuntimeEnvironment.getApplication(), decoder, UnitTransformation.get(), 1, 1,
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
  }

  @Test
  public void gifBytesAreTheGifsOwnData() {
    // The transcoder returns the GifDrawable's source buffer as bytes, so the result equals GIF
    // byte for byte.
    assertArrayEquals(GIF, new GifBytesTranscoder().transcode(new SimpleResource<>(gif()), options).get());
  }

  @Test
  public void modelCacheKeepsOneValuePerModelAndSize() {
    // Capacity is 2. Putting "c" therefore evicts "a", the entry not touched since before "b" and
    // "c" went in, while "b" survives.
    ModelCache<String, Integer> cache = new ModelCache<>(2);
    cache.put("a", 10, 20, 1);
    assertEquals(Integer.valueOf(1), cache.get("a", 10, 20));
    // Width and height are part of the key, so height 21 misses even though the model matches.
    assertNull(cache.get("a", 10, 21));
    cache.put("b", 10, 20, 2);
    cache.put("c", 10, 20, 3);
    assertNull("evicted", cache.get("a", 10, 20));
    assertEquals(Integer.valueOf(2), cache.get("b", 10, 20));
  }

  /**
   * Its loader claims only models starting with "ok" and builds no load data. The registry test
   * below calls nothing but handles().
   */
  static class PrefixLoaderFactory implements ModelLoaderFactory<String, Integer> {
    @Override
    public ModelLoader<String, Integer> build(MultiModelLoaderFactory multiFactory) {
      return new ModelLoader<String, Integer>() {
        @Override
        public LoadData<Integer> buildLoadData(String model, int width, int height, Options options) {
          return null;
        }

        @Override
        public boolean handles(String model) {
          return model.startsWith("ok");
        }
      };
    }

    @Override
    public void teardown() {}
  }

  @Test
  public void modelLoaderRegistryFindsTheLoadersThatHandleAModel() {
    ModelLoaderRegistry registry = new ModelLoaderRegistry(FactoryPools.<Throwable>threadSafeList());
    // Before any factory is registered, a lookup throws instead of returning an empty list.
    assertThrows(Registry.NoModelLoaderAvailableException.class, () -> registry.getLoaders("ok"));
    registry.register(String.class, Integer.class, new PrefixLoaderFactory());
    // "ok go" passes the prefix check, so exactly one loader comes back.
    assertEquals(1, registry.getLoaders("ok go").size());
    // The data class reported for String models is the Integer of the factory registered above.
    assertEquals(Collections.singletonList(Integer.class), registry.getDataClasses(String.class));
    Registry.NoModelLoaderAvailableException none =
        assertThrows(Registry.NoModelLoaderAvailableException.class, () -> registry.getLoaders("no"));
    assertTrue(none.getMessage().contains("no"));
  }

  @Test
  public void streamEncoderCopiesTheStreamIntoTheFile() throws Exception {
    // The encoder's copy buffer comes from this LruArrayPool.
    StreamEncoder encoder = new StreamEncoder(new LruArrayPool());
    File file = File.createTempFile("stream", ".bin");
    byte[] data = new byte[100_000];
    // Each byte holds i cast to byte, so the content cycles through all 256 values, and any
    // dropped or reordered chunk would fail the comparison.
    for (int i = 0; i < data.length; i++) data[i] = (byte) i;
    assertTrue(encoder.encode(new ByteArrayInputStream(data), file, options));
    assertArrayEquals(data, Files.readAllBytes(file.toPath()));
    // A path under a regular file cannot be opened, and the encoder reports that by returning
    // false rather than throwing.
    assertFalse(encoder.encode(new ByteArrayInputStream(data), new File(file, "no/such"), options));
  }
}

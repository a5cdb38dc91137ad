/*
 * Copies an input stream into a file through a byte buffer borrowed from Glide's ArrayPool. It
 * returns true only once every byte is written and the file is closed; an IO failure is logged at
 * debug level and reported as false. The input stream is not closed here.
 */
package model.loader;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

public class StreamEncoder implements Encoder<InputStream> {
   public final ArrayPool arrayPool;

   public StreamEncoder(ArrayPool arrayPool) {
      this.arrayPool = arrayPool;
   }

   @Override
   public boolean encode(@NonNull InputStream inputStream, @NonNull File file, @NonNull Options options) {
      boolean success = false;
      // The borrowed buffer must go back to the pool in finally, whatever the outcome.
      byte[] buffer = this.arrayPool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
      OutputStream outputStream = null;

      try {
         outputStream = new FileOutputStream(file);

         while(true) {
            int read = inputStream.read(buffer);
            // A read of -1 marks the end of the stream; any other count is written as is, even a
            // short one.
            if(read == -1) {
               break;
            }

            outputStream.write(buffer, 0, read);
         }

         // Closing inside the try makes a failed flush or close count as a failed encode; a repeat
         // close in finally does nothing.
         outputStream.close();
         success = true;
      } catch (IOException ioException) {
         if(Log.isLoggable("StreamEncoder", Log.DEBUG)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ioException);
         }
      } finally {
         if(outputStream != null) {
            try {
               outputStream.close();
            } catch (IOException ignored) {
            }
         }

         this.arrayPool.put(buffer);
      }

      return success;
   }
}

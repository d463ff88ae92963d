/*
 * Provides one process-wide LRU disk cache for the image loader, with each file named by an MD5 of
 * the image URI. getInstance creates it lazily under a class lock. close clears it, so the next
 * getInstance builds a fresh one.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.utils.IoUtils.CopyListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DiskImageCache extends LruDiskCache {
   private static File cacheDir;
   private static DiskImageCache instance;
   private final String tag = DiskImageCache.class.getSimpleName();

   private DiskImageCache(File dir) throws IOException {
      // 32 MB cache limit
      super(dir, new HashedFileNameGenerator(), 33554432L);
   }

   public static DiskImageCache getInstance() {
      // The external cache directory is preferred, and the internal cache directory is the
      // fallback when it is null or empty; only the first successful creation uses the result.
      cacheDir = KtvApplication.getInstance().getExternalCacheDir();
      if(KtvHelper.isNullOrEmptyObject(cacheDir)) {
         cacheDir = KtvApplication.getInstance().getCacheDir();
      }

      synchronized(DiskImageCache.class) {
         if(instance == null) {
            try {
               instance = new DiskImageCache(cacheDir);
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      return instance;
   }

   public void close() {
      super.close();
      instance = null;
   }

   public boolean save(String imageUri, InputStream imageStream, CopyListener listener) {
      try {
         return super.save(imageUri, imageStream, listener);
      } catch (IOException e) {
    	  e.toString();
      }
      // An IOException from the write ends here and is reported as false, the same as an
      // unsuccessful save.
      return false;
   }
}

/*
 * Names cache files by the MD5 hash of the image URI, delegating to the Universal Image Loader
 * Md5FileNameGenerator.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

final class HashedFileNameGenerator implements FileNameGenerator {
   public final String generate(String imageUri) {
      return (new Md5FileNameGenerator()).generate(imageUri);
   }
}

/*
 * Media item for one image folder that also carries a count of its photos.
 */
package unnamed;

public final class PhotoAlbum extends BaseMediaItem {
    // 该目录下照片数
    public int photoCount;
}

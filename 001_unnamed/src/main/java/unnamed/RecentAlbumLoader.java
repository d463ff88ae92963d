/*
 * Loads albums from the MediaStore and puts in front of them one album holding every loaded photo.
 */
package unnamed;

import java.util.List;

/**
 * 本地最近照片load
 * 
 */
public final class RecentAlbumLoader extends BaseAlbumLoader {
    @Override
    public final void onAlbumsLoaded(List<PhotoAlbum> albums) {
        final PhotoAlbum allPhotoAlbum = new PhotoAlbum();
        allPhotoAlbum.setName("最近照片");

        for (int i = 0; i < albums.size(); i++) {
            allPhotoAlbum.getPhotos().addAll(albums.get(i).getPhotos());
        }

        // Each photo's level becomes its index in the combined album; for example, albums of 2 and
        // 3 photos give levels 0 to 4.
        for (int j = 0; j < allPhotoAlbum.getPhotos().size(); j++) {
            BaseItem itemLocalPhoto = allPhotoAlbum.getPhotos().get(j);
            itemLocalPhoto.setLevel(j);
        }

        allPhotoAlbum.photoCount = allPhotoAlbum.getPhotos().size();
        // Puts the combined album at index 0, which is where SelectionManager reads albums.get(0).
        albums.add(0, allPhotoAlbum);
    }

    @Override
    public final BaseAction createLoader() {
        return new MediaStoreLoader();
    }
}

/*
 * Keeps a grid cell's image view for reuse.
 */
package unnamed;

import android.widget.ImageView;

final class FaceGridHolder {
    ImageView image;
}

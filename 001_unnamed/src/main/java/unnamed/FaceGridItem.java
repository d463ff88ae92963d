/*
 * Grid cell that shows one image loaded from a URL. createView inflates face_grid_item,
 * createHolder finds its ImageView, and bindView loads the URL into it with background_default_msg
 * as the placeholder. WineGridItem builds one of these per wine.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class FaceGridItem extends BaseListItem {
    private String imageUrl;

    @Override
    public final Object createHolder(View view) {
        FaceGridHolder holder = new FaceGridHolder();
        holder.image = (ImageView) view.findViewById(R.id.face_grid_item_image);
        return holder;
    }

    @Override
    public final void bindView(View view, Object holder, int position, ViewGroup parent) {
        FaceGridHolder h = (FaceGridHolder) holder;
        ImageLoaderHelper.getInstance().displayImage(imageUrl, h.image, R.drawable.background_default_msg);
    }

    public FaceGridItem(String url) {
        imageUrl = url;
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.face_grid_item, null);
    }
}

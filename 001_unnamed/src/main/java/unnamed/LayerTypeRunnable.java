/*
 * Task that applies one layer type to the pull view's content view, to its behind view's inner
 * view and, when present, to its secondary view. It logs whether the type is hardware.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.iflytek.views.pullexpandlib.PullExpandView;

public final class LayerTypeRunnable implements Runnable {
    private PullExpandView view;
    private int layerType;

    public LayerTypeRunnable(PullExpandView pullExpandView, int layerType) {
        this.view = pullExpandView;
        this.layerType = layerType;
    }

    @Override
    public final void run() {
        Log.v(PullExpandView.getLogTag(),
                (new StringBuilder()).append("changing layerType. hardware? ")
                        .append(layerType == View.LAYER_TYPE_HARDWARE).toString());
        // A null paint means the layer is drawn without any special paint.
        view.getContentView().setLayerType(layerType, null);
        view.behindView.innerView.setLayerType(layerType, null);
        if (view.getSecondaryView() != null) {
            view.getSecondaryView().setLayerType(layerType, null);
        }
    }
}

package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.iflytek.offlinektv.gift.EPropType;
import com.torbevo.kalaok.entitys.GiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the gift pager: a grid of up to eight gifts, four to a row. A tap on a gift goes to
 * the listener.
 */
final class GiftPage implements AdapterView.OnItemClickListener {
    List<GiftInfo> gifts = new ArrayList<GiftInfo>();
    View view;
    private Context context;
    private GiftListener listener;
    EPropType propType;

    GiftPage(Context context, GiftListener listener, EPropType propType) {
        this.context = context;
        this.listener = listener;
        this.propType = propType;
    }

    final void addGift(GiftInfo gift) {
        gifts.add(gift);
    }

    /**
     * The grid is built on the first call and reused when the pager asks for the page again.
     */
    final View createView(View container, int position) {
        if (view == null) {
            ArrayList<GiftAdapter> items = new ArrayList<GiftAdapter>();
            for (GiftInfo gift : gifts) {
                items.add(new GiftAdapter(context, gift));
            }
            GridView grid = new GridView(context);
            grid.setNumColumns(4);
            grid.setSelector(new ColorDrawable(0));
            grid.setAdapter(new MessageAdapter(items));
            grid.setOnItemClickListener(this);
            view = grid;
        }
        return view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        listener.onGift(gifts.get(position));
    }
}

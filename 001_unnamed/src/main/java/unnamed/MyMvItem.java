package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.custommv.entity.MyMvListInnerEntity;

/**
 * One of the user's MVs: cover, name, making date, state, and a button that makes a failed MV
 * again. A tap on the state of an MV still being made loads it again.
 */
public final class MyMvItem extends BaseListItem<MyMvItem.MvHolder> implements View.OnClickListener {
    public MyMvListInnerEntity mvInfo;
    private MyMvItemCallback callback;

    public MyMvItem(BaseListAdapter2<MyMvItem> adapter, MyMvListInnerEntity mvInfo,
            MyMvItemCallback callback) {
        super(adapter);
        this.mvInfo = mvInfo;
        this.callback = callback;
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.mymv_listitem, null);
    }

    @Override
    public final MvHolder createHolder(View view) {
        MvHolder holder = new MvHolder();
        holder.title = (TextView) view.findViewById(R.id.mvTitle);
        holder.subtitle = (TextView) view.findViewById(R.id.mvSubTitle);
        holder.cover = (ImageView) view.findViewById(R.id.mvHead);
        holder.orderButton = (Button) view.findViewById(R.id.mvOrder);
        holder.statusText = (TextView) view.findViewById(R.id.mvState);
        return holder;
    }

    @Override
    public final void bindView(View view, MvHolder holder, int position, ViewGroup parent) {
        holder.title.setText(mvInfo.getName());
        holder.subtitle.setText(FaceUtils.formatMillis(mvInfo.getCreateAt(), "yyyy-MM-dd") + " 制作");
        ImageLoaderHelper.getInstance().displayImage(mvInfo.getCover(), holder.cover,
                R.drawable.mymv__list_pic_failed);
        int state = mvInfo.getStateCode();
        if (MyMvListController.isProcessingCode(state) || MyMvListController.isOrderingCode(state)) {
            holder.statusText.setText(R.string.mymv_list_synthesizing);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.orderButton.setEnabled(false);
        } else if (MyMvListController.isErrorCode(state)) {
            holder.statusText.setText(R.string.mymv_exception);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.orderButton.setEnabled(true);
        } else {
            holder.statusText.setVisibility(View.GONE);
            holder.orderButton.setEnabled(true);
        }
        holder.orderButton.setOnClickListener(this);
        holder.statusText.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (DateUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.mvOrder) {
            callback.onOrder(mvInfo);
        } else if (v.getId() == R.id.mvState) {
            callback.onReload(mvInfo.getMvid());
        }
    }

    static final class MvHolder {
        TextView title;
        TextView subtitle;
        ImageView cover;
        Button orderButton;
        TextView statusText;
    }
}

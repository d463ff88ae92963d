/*
 * A list row that shows KTV event pictures in one of two shapes. FIRST shows one large image for
 * the first bean. UN_FIRST shows a pair: the first bean on the left and, if present, the second on
 * the right. The row acts as its own click listener and opens KtvEventDetailActivity for the bean
 * behind the tapped image.
 */
package com.iflytek.xmmusic.ktv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iflytek.req.factory.bean.KtvActivityBean;
import com.iflytek.ui.base.BaseFragmentActivity;

import unnamed.BaseListItem;
import unnamed.EventViewHolder;
import unnamed.ImageLoaderHelper;

/**
 * 用于显示活动列表
 *
 */
public final class KtvEventItem extends BaseListItem implements View.OnClickListener {
    private BaseFragmentActivity activity;
    /**
     * Must hold at least one bean, because bindView and onClick read index 0 unconditionally. Only
     * indexes 0 and 1 are ever used.
     */
    private KtvActivityBean[] activityBeans;
    private EKtvEventItemType type;

    @Override
    public final View createView(final Context context, final ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.ktv_event_item, null);
    }

    @Override
    public final Object createHolder(final View view) {
        final EventViewHolder holder = new EventViewHolder();
        holder.firstIcon = (ImageView) view.findViewById(R.id.ivFirstHomeEvent);
        holder.secondIcon = (ImageView) view.findViewById(R.id.ivSecondHomeEvent);
        holder.thirdIcon = (ImageView) view.findViewById(R.id.ivThirdHomeEvent);
        holder.container = view.findViewById(R.id.llEventContainer);
        return holder;
    }

    @Override
    public final void bindView(final View view, final Object holder,
                               final int position, final ViewGroup parent) {
        final EventViewHolder viewHolder = (EventViewHolder) holder;
        if (type == EKtvEventItemType.FIRST) {
            viewHolder.firstIcon.setVisibility(View.VISIBLE);
            viewHolder.container.setVisibility(View.GONE);
            ImageLoaderHelper.getInstance().displayImage(activityBeans[0].getPic(), viewHolder.firstIcon, R.drawable.icon_kdxf_small);
            // Listeners are set on every bind, so a recycled view always points at the item it
            // currently shows.
            viewHolder.firstIcon.setOnClickListener(this);
        } else {
            viewHolder.firstIcon.setVisibility(View.GONE);
            viewHolder.container.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().displayImage(activityBeans[0].getPic(), viewHolder.secondIcon, R.drawable.icon_kdxf_small);
            // With one bean the right slot is made INVISIBLE, not GONE. It keeps its layout space,
            // and the invisible view takes no taps, so index 1 is never read.
            if (activityBeans.length == 1) {
                viewHolder.thirdIcon.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.thirdIcon.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().displayImage(activityBeans[1].getPic(), viewHolder.thirdIcon, R.drawable.icon_kdxf_small);
            }
            viewHolder.secondIcon.setOnClickListener(this);
            viewHolder.thirdIcon.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ivFirstHomeEvent:
                // Both the first and second image ids open the bean at index 0, because they show
                // the same bean in the two layouts.
                openDetail(activityBeans[0]);
                break;
            case R.id.ivSecondHomeEvent:
                openDetail(activityBeans[0]);
                break;
            case R.id.ivThirdHomeEvent:
                openDetail(activityBeans[1]);
                break;
            default:
                break;
        }
    }

    private void openDetail(KtvActivityBean bean) {
        KtvEventDetailActivity.startDetail(activity, bean);
    }

    public KtvEventItem(final BaseFragmentActivity curFragmentActivity, final EKtvEventItemType type,
                        final KtvActivityBean... activities) {
        activity = curFragmentActivity;
        this.type = type;
        activityBeans = activities;
    }

    public enum EKtvEventItemType {
        FIRST, UN_FIRST
    }
}

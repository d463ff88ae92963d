/*
 * Builds one list row for a single footmark: venue picture, name, exp, visit date, a photo strip
 * and up to three work rows. createView inflates the row layout, createHolder caches its child
 * views in a FootMarkViewHolder, and bindView fills them from the footMark field. Taps go to
 * PhotoThumbClickListener, FootMarkWorkClickListener and CoverListClickListener. These listeners
 * read the package-private footMark, targetUid and context fields back from this adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.usr.data.FootMark;
import com.iflytek.usr.data.FootMarkWork;
import com.iflytek.views.widget.PhotosThumb;
import com.torbevo.kalaok.views.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FootMarkAdapter extends BaseListItem
{
    /**
     * Date-only pattern in the device locale, so the time of day is dropped from the shown date.
     */
    private SimpleDateFormat dateFormat;
    FootMark footMark;
    /**
     * Uid of the profile the footmark belongs to. The work listener compares it with the session
     * user, and the photo listener passes it on.
     */
    int targetUid;
    
    @Override
    public final Object createHolder(final View view) {
        final FootMarkViewHolder footMarkViewHolder = new FootMarkViewHolder(this);
        footMarkViewHolder.avatar = (CircleImageView)view.findViewById(R.id.header_image);
        footMarkViewHolder.nameText = (TextView)view.findViewById(R.id.name);
        footMarkViewHolder.expText = (TextView)view.findViewById(R.id.exp);
        footMarkViewHolder.dateText = (TextView)view.findViewById(R.id.date);
        footMarkViewHolder.photos = (PhotosThumb)view.findViewById(R.id.photos);
        footMarkViewHolder.worksLayout = (LinearLayout)view.findViewById(R.id.works_layout);
        return footMarkViewHolder;
    }
    
    @Override
    public final void bindView(final View view, final Object viewHolder, final int position, final ViewGroup viewGroup) {
        final FootMarkViewHolder footMarkViewHolder = (FootMarkViewHolder)viewHolder;
        ImageLoaderHelper.getInstance().displayImage(this.footMark.getKtvPic(), footMarkViewHolder.avatar, R.drawable.default_ktv_avatar);
        footMarkViewHolder.nameText.setText((CharSequence)this.footMark.getKtvName());
        footMarkViewHolder.expText.setText((CharSequence)String.valueOf(this.footMark.getExp()));
        // getDate is in seconds, so it is scaled to milliseconds; for example, 1,600,000,000
        // becomes 1,600,000,000,000 ms.
        footMarkViewHolder.dateText.setText((CharSequence)this.dateFormat.format(new Date(this.footMark.getDate() * 1000L)));
        // The strip is set only when a photo list exists. The thumb click listener indexes into
        // that same list.
        if (this.footMark.getPhotoList() != null) {
            footMarkViewHolder.photos.setData(this.footMark.getPhotoList(), new PhotoThumbClickListener(this));
        }
        // Rows are cleared first so that a rebound view does not keep work rows from an earlier
        // bind.
        footMarkViewHolder.worksLayout.removeAllViews();
        if (this.footMark.getWorklist() != null) {
            // At most three works are shown. With 5 works, shownCount is 3. With 2 works, shownCount is 2.
            final int shownCount = (this.footMark.getWorklist().size() > 3) ? 3 : this.footMark.getWorklist().size();
            for (int i = 0; i < shownCount; ++i) {
                final LinearLayout linearLayout = footMarkViewHolder.worksLayout;
                final FootMarkWork footMarkWork = this.footMark.getWorklist().get(i);
                // Each work row is inflated with no parent, so its layout params come from addView
                // on worksLayout and not from the row layout's root.
                final View workRow = LayoutInflater.from(super.context).inflate(R.layout.work_list_item, (ViewGroup)null);
                ((TextView)workRow.findViewById(R.id.work_name)).setText((CharSequence)footMarkWork.getSongName());
                workRow.findViewById(R.id.work_detail).setOnClickListener((View.OnClickListener)new FootMarkWorkClickListener(this, footMarkWork));
                linearLayout.addView(workRow);
            }
            final int rowHeightDp = 50;
            // A "more" row is added only when works were cut off, so with exactly 3 works none is
            // added. Its height is 50 dp converted to pixels for the screen density.
            if (this.footMark.getWorklist().size() > 3) {
                final LinearLayout linearLayout2 = footMarkViewHolder.worksLayout;
                final TextView textView = new TextView(super.context);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(super.context, (float)rowHeightDp)));
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.btn_transparent);
                textView.setTextColor(Color.parseColor("#7a7a99"));
                textView.setTextSize((float)14);
                textView.setText(R.string.followers_uncover);
                textView.setOnClickListener((View.OnClickListener)new CoverListClickListener(this));
                linearLayout2.addView((View)textView);
            }
        }
    }
    
    public FootMarkAdapter(final Context context, final FootMark footMark, final int targetUid) {
        super(context);
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.footMark = footMark;
        this.targetUid = targetUid;
    }
    
    @Override
    public final View createView(final Context context, final ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.foot_mark_list_item, (ViewGroup)null);
    }
}

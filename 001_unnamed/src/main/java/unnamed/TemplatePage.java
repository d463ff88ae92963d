package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.custommv.entity.MvTemplateEntity;
import com.iflytek.custommv.ui.MakeMvActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the make-MV screen: a grid of up to eight templates. Tapping one picks it and plays
 * its preview.
 */
public final class TemplatePage extends BaseAdapter implements AdapterView.OnItemClickListener {
	private MakeMvActivity activity;

	/** A copy: the caller reuses its list for the next page. */
	private List<MvTemplateEntity> templates;

	private View view;

	public TemplatePage(MakeMvActivity activity, List<MvTemplateEntity> templates) {
		this.activity = activity;
		this.templates = new ArrayList<MvTemplateEntity>(templates);
	}

	/**
	 * The page's grid, inflated on first use.
	 */
	final View getView() {
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.mv_template_gridview, null);
			GridView gridView = (GridView) view.findViewById(R.id.gridView);
			gridView.setAdapter(this);
			gridView.setOnItemClickListener(this);
		}
		return view;
	}

	@Override
	public final int getCount() {
		return templates.size();
	}

	@Override
	public final Object getItem(int position) {
		return templates.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.mv_template_item, parent, false);
		}
		MvTemplateEntity template = templates.get(position);
		ImageLoaderHelper.getInstance().displayImage(template.getCover(),
				(ImageView) convertView.findViewById(R.id.cover), R.drawable.default_avatar_icon);
		((TextView) convertView.findViewById(R.id.templateName)).setText(template.getName());
		// The picked template is shown selected on every page.
		convertView.setSelected(template == activity.templateEntity);
		return convertView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MvTemplateEntity template = templates.get(position);
		activity.templateEntity = template;
		for (TemplatePage page : activity.pageList) {
			page.notifyDataSetChanged();
		}
		activity.videoPlayView.play(template.getPreviewUrl(), template.getCover());
	}
}

/*
 * Shows a grid of barrage colors inside an inflated layout and reports the tapped color to a
 * ColorSelectListener. The constructor inflates the view, attaches a ListItemAdapter to the
 * GridView and fills it with one BarrageColorItem per color. A click looks up the item at that
 * position and forwards its color.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.iflytek.req.factory.bean.BarrageColorBean;

import java.util.ArrayList;
import java.util.List;

public final class BarrageColorPanel implements AdapterView.OnItemClickListener
{
	/**
	 * Root of the inflated layout. It is package-visible so the popup can use it as its content.
	 */
	View view;
	private Activity activity;
	private List<BarrageColorBean> colors;
	private ColorSelectListener listener;
	private GridView grid;

	private ListItemAdapter<BarrageColorItem> adapter;

	public BarrageColorPanel(Activity activity, List<BarrageColorBean> colors, ColorSelectListener listener)
	{
		this.activity = activity;
		this.colors = colors;
		this.listener = listener;
		this.adapter = new ListItemAdapter();
		this.view = LayoutInflater.from(this.activity).inflate(R.layout.danmu_color_view, null);
		this.grid = ((GridView)this.view.findViewById(R.id.gridview));
		// An empty ColorDrawable replaces the grid's default selector, so a tap draws no
		// highlight.
		this.grid.setSelector(new ColorDrawable());
		this.grid.setAdapter(this.adapter);
		this.grid.setOnItemClickListener(this);
		loadItems();
	}

	private void loadItems()
	{

		List colorItems = new ArrayList();
		for(BarrageColorBean color : colors){
			colorItems.add(new BarrageColorItem(color, listener));
		}

		this.adapter.setData(colorItems);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
	{
		BarrageColorItem item = this.adapter.getTypedItem(position);
		// The click is ignored when no item sits at that position or no listener was given.
		if ((item == null) || (this.listener == null))
			return;
		this.listener.onClick(item.barrageColor);
	}
}

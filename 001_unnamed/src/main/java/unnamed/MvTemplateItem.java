/*
 * Renders one MV template as a list row. createView inflates the row, createHolder looks up its
 * child views once, and bindView fills them from the template and wires the two buttons. The
 * select button opens the song selection screen for this template; the add image posts the
 * template on the application event bus.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.custommv.entity.MvTemplateEntity;
import com.iflytek.ui.base.BaseFragmentActivity;

/**
 * MV模板项
 */
public final class MvTemplateItem extends BaseListItem
{
	MvTemplateEntity template;
	
	/**
	 * 创建一个视图
	 */
	@Override
	public final View createView(Context context, ViewGroup parent)
	{
		return LayoutInflater.from(context).inflate(R.layout.mv_template_item, null);
	}
	
	/**
	 * 创建视图持有者
	 */
	@Override
	public final Object createHolder(View view)
	{
		MvTemplateViewHolder holder = new MvTemplateViewHolder();
		
		holder.nameView = (TextView)view.findViewById(R.id.mvTitle);
		holder.infoView = (TextView)view.findViewById(R.id.info);
		holder.coverView = (ImageView)view.findViewById(R.id.cover);
		holder.actionView = (ImageView)view.findViewById(R.id.action);
		holder.selectButton = (Button)view.findViewById(R.id.select);
		
		return holder;
	}
	
	/**
	 * 绑定视图
	 */
	@Override
	public final void bindView(View view, Object holder, int position, ViewGroup parent)
	{
		MvTemplateViewHolder viewHolder = (MvTemplateViewHolder)holder;
		//图片加载
		ImageLoaderHelper.getInstance().displayImage(template.getCover(), viewHolder.coverView, R.drawable.gxingmv_moren);
		viewHolder.nameView.setText(template.getName());
		viewHolder.infoView.setText(String.valueOf(template.getkCoin()));
		// The range format is used when the counts differ, e.g. min 3 and max 9, and the
		// single-count format when they match, e.g. 5 and 5; both formats receive min then max,
		// and Html.fromHtml renders any markup in the string resources.
		if(template.getMinImageCount() != template.getMaxImageCount())
		{
			viewHolder.infoView.setText(Html.fromHtml(String.format(AppContext.getString(R.string.mv_template_info2), template.getMinImageCount(), template.getMaxImageCount())));
		}
		else
		{
			viewHolder.infoView.setText(Html.fromHtml(String.format(AppContext.getString(R.string.mv_template_info), template.getMinImageCount(), template.getMaxImageCount())));
		}
		
		//选择事件
		viewHolder.selectButton.setOnClickListener(new TemplateSelectClickListener(this));
		
		//添加事件
		viewHolder.actionView.setOnClickListener(new TemplateAddClickListener(this));
	}
	
	/**
	 * 构造函数
	 */
	public MvTemplateItem(MvTemplateEntity template, BaseFragmentActivity activity)
	{
		this.template = template;
		this.activity = activity;
	}
	
	BaseFragmentActivity activity;//所在Activity
}

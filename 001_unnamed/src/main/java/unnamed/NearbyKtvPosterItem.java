/*
 * Shows a nearby KTV poster in a gallery and builds the poster image when no file exists yet.
 * bindView asks the image loader for the remote picture, and PosterLoadListener passes the result
 * or the placeholder to drawPoster. drawPoster composes a rounded poster with a title band, writes
 * it to the cache path as PNG and signals PosterRefreshHandler. The handler refreshes the adapter,
 * and the next bind finds the file through getFileUrl and displays it. textSize is scaled once
 * from the screen size in the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.utils.Const;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 附近KTV海报列表项
 */
public final class NearbyKtvPosterItem extends BaseListItem<Object>
{
	public NearbyKtvPoster poster;//附近KTV海报

	/**
	 * Pixel size for the KTV name; the description is drawn one pixel smaller.
	 */
	int textSize;//文字大小
	
	/**
	 * Shown in new views and also drawn into the poster when the download fails.
	 */
	int placeholderRes = R.drawable.mv_default;//默认图片
	
	//--------------- Create View ---------------//
	
	/**
	 * 创建视图
	 */
	@Override
	public final View createView(Context context, ViewGroup parent)
	{
		ImageView imageView = new ImageView(context);
		
		// Sizes are given in dp and converted with the application's display metrics, making each
		// frame 230 by 319 dp.
		imageView.setLayoutParams(new Gallery.LayoutParams(dpToPx(230), dpToPx(319)));
		imageView.setImageResource(placeholderRes);
		imageView.setBackgroundResource(R.drawable.mv_border_default);
		imageView.setPadding(dpToPx(20), dpToPx(3), dpToPx(20), dpToPx(9));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		return imageView;
	}
	
	/**
	 * 像素转换
	 */
	private static int dpToPx(int dp)
	{
		return KtvHelper.dpToPx(KtvApplication.getInstance(), dp);
	}
	
	//--------------- Bind View ---------------//
	
	/**
	 * 创建视图持有者
	 */
	@Override
	public final Object createHolder(View view)
	{
		PosterViewHolder holder = new PosterViewHolder(this);
		// The whole item view is the ImageView built in createView, so the holder simply keeps it.
		holder.imageView = (ImageView)view;
		return holder;
	}
	
	/**
	 * 绑定视图
	 */
	@Override
	public final void bindView(View view, Object holder, int position, ViewGroup parent)
	{
		PosterViewHolder viewHolder = (PosterViewHolder)holder;
		
		{
			// An empty file URL means there is neither a cached poster nor a localUrl; the
			// download then runs, drawPoster is reached through PosterLoadListener, and the view
			// is left as it is until the refresh.
			if(KtvHelper.isNullOrEmpty(poster.getFileUrl()))
			{
				ImageLoaderHelper.getInstance().imageLoader.loadImage(poster.imageUrl, new PosterLoadListener(this));
				return;
			}
			else
			{
				// The cached or locally rendered file is displayed either way; only the
				// placeholder argument differs.
				if(KtvHelper.isNullOrEmpty(poster.imageUrl))
				{
					ImageLoaderHelper.getInstance().displayImage(poster.getFileUrl(), viewHolder.imageView);
				}
				else
				{
					ImageLoaderHelper.getInstance().displayImage(poster.getFileUrl(), viewHolder.imageView, placeholderRes);
				}
			}
		}
	}
	
	/**
	 * 绘制海报
	 */
	final void drawPoster(Bitmap sourceBitmap)
	{
    	
    	// The poster is composed at a fixed 460 by 638 pixels, independent of the view size,
    	// inside a margin of position pixels on every side.
    	int defaultWidth = 460;//默认海报宽度
    	int defaultHeight = 638;//默认海报高度
    	int position = 5;//定位的相对坐标
    	int roundCorner = 10;//圆角大小
    	int padding = 8;//左右间隙
    	
    		// The target is 470 by 648: the poster plus 5 pixels on each side, room for the small
    		// triangles under the title band.
    		Bitmap target = Bitmap.createBitmap(defaultWidth + position * 2, defaultHeight + position * 2, Bitmap.Config.ARGB_4444);
    		Canvas targetCanvas = new Canvas(target);
    		targetCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    		
    		//第一层：海报图片及底部渐变图
    		
    		Paint paint = new Paint();
    		paint.setAntiAlias(true);
    		
    		int leftMargin = position;
    		int topMargin = position;
    		int baseHeight = defaultHeight;
    		int baseWidth = defaultWidth;
    		
    		//海报图片及大小
    		Bitmap originalImage = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_4444);
    		
    		// The source is stretched to exactly 460 by 638, so its aspect ratio is not kept.
    		Bitmap targetImage = Bitmap.createScaledBitmap(sourceBitmap, baseWidth, originalImage.getHeight(), true);
    		
    		Canvas originalCanvas = new Canvas(originalImage);
            
            //绘制海报图片
            originalCanvas.drawBitmap(targetImage, 0, 0, paint);
            
            //添加背景渐变图
    		Bitmap radian = BitmapFactory.decodeResource(KtvApplication.getInstance().getResources(), R.drawable.mv_gradient);
    		
    		Paint gradientPaint = new Paint();
            
            gradientPaint.setAntiAlias(true);
    		
            // The gradient strip is full width and 5 dp tall, drawn flush with the bottom edge of
            // the poster.
            Bitmap backImage = Bitmap.createScaledBitmap(radian, baseWidth, dpToPx(5), true);//海报背景渐变图片
            
            originalCanvas.drawBitmap(backImage, 0, originalImage.getHeight() - backImage.getHeight(), gradientPaint);
    		
    		originalCanvas.save(Canvas.ALL_SAVE_FLAG);
    		
    		//处理原始图片
    		
    		//圆角处理
    		Bitmap roundImage = Bitmap.createBitmap(originalImage.getWidth(), originalImage.getHeight(), Bitmap.Config.ARGB_4444);
    		
    		Canvas roundCanvas = new Canvas(roundImage);
    		
    		Paint roundPaint = new Paint();
    		
    		Rect originalTarget = new Rect(0, 0, originalImage.getWidth(), originalImage.getHeight());
    		
    		RectF targetF = new RectF(originalTarget);
    		
    		roundPaint.setAntiAlias(true);
    		
    		// Rounded-corner mask: the round rectangle is drawn first, then SRC_IN keeps only the
    		// poster pixels inside it, leaving transparent corners; swapping these two steps would
    		// lose the mask.
    		roundCanvas.drawRoundRect(targetF, dpToPx(roundCorner), dpToPx(roundCorner), roundPaint);
    		
    		roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    		
    		roundCanvas.drawBitmap(originalImage, originalTarget, originalTarget, roundPaint);
    		
    		// The poster lands at (5, 5), keeping the margin free.
    		targetCanvas.drawBitmap(roundImage, leftMargin, topMargin, gradientPaint);
    		
    		/*--------------------------------------------------------------------------*/
    		/*                                第一层绘制完成                             */
    		/*--------------------------------------------------------------------------*/
    		
    		Canvas shadeCanvas = new Canvas(target);
    		shadeCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    		
    		Paint shadePaint = new Paint();
        	
        	shadePaint.setAntiAlias(true);
    		
    		// The title band starts 15 dp below the top of the target and is hltHeight tall.
    		int height = KtvHelper.dpToPx(KtvApplication.getInstance(), 15);
    		
            int hltHeight = KtvHelper.dpToPx(KtvApplication.getInstance(), KtvApplication.getInstance().getResources().getDimension(R.dimen.mv_default_font_height));
            
            //标题底色
        	Paint hltPaint = new Paint();
        	hltPaint.setAntiAlias(true);
        	
        	hltPaint.setColor(Color.parseColor("#9e36b3"));
        	hltPaint.setStyle(Paint.Style.FILL);
        	
        	// The band spans the full target width, since 460 + 10 = 470, so it overhangs the
        	// poster by 5 pixels on each side.
        	shadeCanvas.drawRect(0, height, originalImage.getWidth() + roundCorner, hltHeight + height, hltPaint);
        	
        	// A right triangle of 5 pixels a side in the band color fills the margin below the
        	// band's left overhang.
        	Path leftPath = new Path();
        	leftPath.moveTo(0, height + hltHeight);
        	leftPath.lineTo(position, height + hltHeight);
        	leftPath.lineTo(position, height + hltHeight + position);
        	leftPath.close();
        	
        	Paint navPaint1 = new Paint();
        	navPaint1.setAntiAlias(true);
        	
        	navPaint1.setColor(Color.parseColor("#9e36b3"));
        	navPaint1.setStyle(Paint.Style.FILL);
        	
        	shadeCanvas.drawPath(leftPath, navPaint1);
        	
    		// The same triangle, mirrored under the right end of the band.
    		Path rightPath = new Path();
    		rightPath.moveTo(target.getWidth(), height + hltHeight);
    		rightPath.lineTo(target.getWidth() - position, height + hltHeight);
    		rightPath.lineTo(target.getWidth() - position, height + hltHeight + position);
    		rightPath.close();
    		
    		Paint navPaint2 = new Paint();
        	navPaint2.setAntiAlias(true);
    		
    		navPaint2.setColor(Color.parseColor("#9e36b3"));
    		navPaint2.setStyle(Paint.Style.FILL);
    		
    		shadeCanvas.drawPath(rightPath, navPaint2);

    		//左边图标及大小
    		Paint leftPaint = new Paint();
    		leftPaint.setAntiAlias(true);
    		
    		Bitmap leftImage = BitmapFactory.decodeResource(KtvApplication.getInstance().getResources(), R.drawable.mv_icon);
    		
    		int leftWidth = 20;
    		leftImage = Bitmap.createScaledBitmap(leftImage, leftWidth, leftWidth, true);
    		
    		// The icon is centered vertically in the band: band top plus half the band height
    		// minus half of the 20-pixel icon.
    		shadeCanvas.drawBitmap(leftImage, padding, (hltHeight / 2) - (leftImage.getHeight() / 2) + height, leftPaint);
    		
    		//右边图标及大小
    		Paint rightPaint = new Paint();
    		rightPaint.setAntiAlias(true);
    		
    		Bitmap rightImage = BitmapFactory.decodeResource(KtvApplication.getInstance().getResources(), R.drawable.mv_next);
    		
    		int rightWidth = 10;
    		
    		rightImage = Bitmap.createScaledBitmap(rightImage, rightWidth, rightWidth, true);
    		
    		// The right icon ends one padding before the right edge: 460 + 10 - 8 - 10 = 452 is
    		// its left x.
    		shadeCanvas.drawBitmap(rightImage, originalImage.getWidth() + position * 2 - padding - rightImage.getWidth(), (hltHeight / 2) - (rightImage.getHeight() / 2) + height, rightPaint);
    		
    		// Width left for text between the icons and paddings: 470 - 8 - 20 - 8 - 10 = 424
    		// pixels, shared by the name and the description.
    		int nameMaxWidth = originalImage.getWidth() + position * 2 - padding - leftImage.getWidth() - padding - rightImage.getWidth();
    		
    		//名称字体及位置
    		Paint namePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
    		
    		namePaint.setAntiAlias(true);
    		
    		namePaint.setColor(Color.WHITE);
    		namePaint.setTextSize(textSize);
			
			Rect rect = new Rect();
    		
    		// The height of one sample glyph serves as the line height, so the baseline does not
    		// move with the actual characters.
    		namePaint.getTextBounds("闪", 0, 1, rect);
    		
    		int nameHeight = rect.height();
    		
    		String nameText = ellipsize(poster.ktvInfo.name, namePaint, nameMaxWidth);
    		
    		int nameTextLen = measureTextWidth(nameText, namePaint);
    		
    		// Text starts after the left icon and two paddings, at x = 36; the baseline height +
    		// hltHeight / 2 + nameHeight / 2 centers the glyph box in the band.
    		shadeCanvas.drawText(nameText, leftImage.getWidth() + padding + padding, (hltHeight / 2) - nameHeight / 2 + (height + nameHeight), namePaint);
    		
    		//描述字体及位置
    		Paint cityPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    		
    		cityPaint.setAntiAlias(true);
    		
    		cityPaint.setColor(Color.WHITE);
    		cityPaint.setTextSize(textSize - 1);
    		
    		rect = new Rect();
    		
    		cityPaint.getTextBounds("闪", 0, 1, rect);
    		
    		int cityHeight = rect.height();
    		
    		int cityMarginLeft = leftImage.getWidth() + padding + padding;
    		
    		// The description follows the name after one padding and gets only the width the name
    		// left; with a name 300 pixels wide it may use 424 - 300 - 8 = 116 pixels.
    		shadeCanvas.drawText(ellipsize(poster.ktvInfo.ktvDescription, cityPaint, nameMaxWidth - nameTextLen - padding), cityMarginLeft + nameTextLen + padding, (hltHeight / 2) - cityHeight / 2 + (height + cityHeight), cityPaint);
        		
			shadeCanvas.save(Canvas.ALL_SAVE_FLAG);
    	
    		// Creating the directory first keeps FileOutputStream from failing with
    		// FileNotFoundException when the cache folder does not exist yet.
    		File path = new File(Const.ktvPicDir);
    		
    		//如果目录不存在，则新建目录
    		if(!path.exists())
    		{
    			path.mkdirs();
    		}
    		
    		File imageFile = new File(poster.getCachePath());
    		
    		FileOutputStream fos = null;
    		
    		try
    		{
    			fos = new FileOutputStream(imageFile);
    			
    		    // PNG is lossless, so the quality argument of 70 is ignored; localUrl and the
    		    // refresh message are set only when compress reports success.
    		    if (target.compress(Bitmap.CompressFormat.PNG, 70, fos))
    		    {
    		    	poster.localUrl = "file://" + imageFile.getAbsolutePath();
    		    	
    		    	// The message goes to PosterRefreshHandler on the thread that constructed this
    		    	// item, which refreshes the adapter so the next bind shows the saved file.
    		    	handler.sendEmptyMessage(1);
    		    }
    		}
    		catch(FileNotFoundException fe)
    		{
    			fe.printStackTrace();
    		}
    		finally
    		{
    			if(fos != null)
    			{
    				try
					{
						fos.close();
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
    			}
    			// The file now holds the result, so these bitmaps are recycled; sourceBitmap
    			// belongs to the caller and is left alone.
    			if(target != null) target.recycle();
    			if(leftImage != null) leftImage.recycle();
    			if(rightImage != null) rightImage.recycle();
    			if(targetImage != null) targetImage.recycle();
    			if(roundImage != null) roundImage.recycle();
    		}
	}
	
	/**
	 * 计算文字显示宽度
	 */
	private static int measureTextWidth(String text, Paint textPaint)
	{
			// Uses the glyph bounds rather than the advance width, so it measures the inked extent
			// of the text.
			Rect rect = new Rect();
			textPaint.getTextBounds(text, 0, text.length(), rect);
			return rect.width();
	}
	
	/**
	 * 长度省略号
	 */
	private String ellipsize(String originText, Paint textPaint, int maxWidth)
	{
		// Null text yields an empty string, so a missing name or description draws nothing.
		String ellipsisText = "";//省略号文本

		//空检测
		if(originText == null) return ellipsisText;
			
		//截取文字
		ellipsisText = originText;
			
		boolean ellipsis = false;//是否添加省略号

		//循环判断字符长度
		int textWidth = measureTextWidth(ellipsisText, textPaint);

		try
		{
			// Removes one character at a time and measures again with a dot suffix until the text
			// fits; e.g. a name twice as wide as maxWidth loses roughly half its characters.
			while(textWidth > maxWidth)
			{
				ellipsisText = ellipsisText.substring(0, ellipsisText.length() - 1);
				textWidth = measureTextWidth(ellipsisText + "......", textPaint);
				ellipsis = true;
			}
				
			// Dots are added only when at least one character was removed, so text that already
			// fits comes back unchanged.
			if(ellipsis) ellipsisText += "...";
		}
		catch(Exception e)
		{
			// If even the empty string is too wide, substring throws; the exception is logged and
			// the shortened text is returned without dots.
			e.printStackTrace();
		}
			
		return ellipsisText;
	}
	
	/**
	 * 构造函数
	 */
	public NearbyKtvPosterItem(NearbyKtvPoster poster, ListItemAdapter<NearbyKtvPosterItem> adapter)
	{
		// The adapter goes to the base class; PosterRefreshHandler later reaches it through
		// owner.adapter.
		super(adapter);
		this.poster = poster;
		// Scales against a 720 by 1280 reference screen on the tighter axis; on 1080 by 1800,
		// min(1.5, 1.40625) gives 1.40625, which multiplies the dimension before rounding.
		float winScale = Math.min(DateUtils.getScreenWidth() / 720F, DateUtils.getScreenHeight() / 1280F);
		this.textSize = Math.round(winScale * KtvApplication.getInstance().getResources().getDimension(R.dimen.mv_default_font_size));
	}
	
	/**
	 * 图片显示
	 */
	Handler handler = new PosterRefreshHandler(this);
}

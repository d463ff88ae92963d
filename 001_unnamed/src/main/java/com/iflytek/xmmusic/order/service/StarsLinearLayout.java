/*
 * A horizontal row of star ImageViews, rebuilt from a StarParams each time setStarParams is
 * called. The StarRating adapter holds the current score and is created with a StarRatingUpdater
 * that points back at this layout. Each star gets a StarClickListener with its index. The static
 * accessors let those helpers reach the layout's adapter, params and star list.
 */
package com.iflytek.xmmusic.order.service;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.iflytek.drawables.DrawableAttrs;

import java.util.ArrayList;
import java.util.List;

import unnamed.KtvHelper;
import unnamed.StarClickListener;
import unnamed.StarParams;
import unnamed.StarRating;
import unnamed.StarRatingUpdater;

public class StarsLinearLayout extends LinearLayout
{
	private Context context;
	
	StarRating starAdapter;
	private StarParams starParams;
	private List<ImageView> starViews;
	
	// Accessors used by the star rating helper classes
	public static StarRating getStarAdapter(StarsLinearLayout layout) {
		return layout.starAdapter;
	}

	public static StarParams getStarParams(StarsLinearLayout layout) {
		return layout.starParams;
	}

	public static List getStarViews(StarsLinearLayout layout) {
		return layout.starViews;
	}
	
	public StarsLinearLayout(Context context)
	{
		this(context, null);
	}

	public StarsLinearLayout(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public StarsLinearLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
		this.context = context;
		starAdapter = new StarRating(new StarRatingUpdater(this));
		starViews = new ArrayList<>();
	}
	
	/**
	 * Clears the old stars and builds new ones, so calling it again replaces the row rather than
	 * appending to it.
	 */
	public void setStarParams(StarParams params) {
		starParams = params;
		starAdapter.score = starParams.score;
		if (starParams != null) {
			if (starViews != null) {
				starViews.clear();
				removeAllViews();
			}
			// An editable row shows every slot, while a read-only row shows only the earned stars.
			// For example, touchable with starCount 5 and score 3 gives five stars with the first
			// three selected. Read-only with score 3 gives three stars, all selected and disabled.
			int num = starParams.touchable? starParams.starCount:starParams.score;
			for (int i = 0; i < num; i++) {
				ImageView view = new ImageView(context);
				KtvHelper.setImageAttrs(view, new DrawableAttrs().setNormalDrawable(starParams.emptyDrawable)
						.setSelectedDrawable(starParams.starDrawable));
				if (starParams.touchable) {
					view.setEnabled(true);
					if (i < starParams.score) {
						view.setSelected(true);
					} else {
						view.setSelected(false);
					}
				} else {
					view.setEnabled(false);
					view.setSelected(true);
				}
				// The padding is split evenly between left and right. With padding 18 each side
				// gets 9, so neighbouring stars sit 18 apart.
				view.setPadding(starParams.padding/2, 0, starParams.padding/2, 0);
				// The index is passed in so the listener knows which star was tapped.
				view.setOnClickListener(new StarClickListener(this, i));
				starViews.add(view);
				addView(view);
			}
		}
		invalidate();
	}
}

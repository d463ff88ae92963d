/*
 * A vertical panel of room packages with one inflated row per RoomPackageListInfo, which expands
 * and collapses with an animation. setPackageListData builds the rows and their holders, reads the
 * panel's full height once after layout and then hides the panel. expand and collapse animate the
 * height between 0 and that value while each row flips about its X axis. A row click reaches the
 * shared holder through the view tag: disabled rows show a dialog, and enabled rows toggle through
 * handleChecked and then notify the listener. setPackageListData must come before expand, because
 * the stored height stays 0 until the first layout pass after it.
 */
package com.iflytek.xmmusic.ktv.reserve.packagelist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.req.factory.bean.RoomPackageListInfo;
import com.iflytek.xmmusic.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

import unnamed.IndexedClickListener;
import unnamed.KtvHelper;
import unnamed.Logger;

public class PackageListPanel extends LinearLayout{
    /**
     * Purple text marks the selected row; gray is used for every other state.
     */
    private final int SELECT_COLOR = Color.parseColor("#9e36b3");
    private final int DEFAULT_COLOR = Color.parseColor("#808080");

    /**
     * Status icons for checked, unchecked and disabled rows.
     */
    private final int SELECT_CHECK = R.drawable.select_yes_style;
    private final int SELECT_DEFAULT = R.drawable.select_no_style;
    private final int SELECT_DISENALE = R.drawable.select_alde_style;
    /**
     * Milliseconds shared by every animator, so the height change and the row flips end together.
     */
    private final int DURATION = 450;

    Context context;
    /**
     * One holder per bound row in adding order; null entries are skipped, but each holder keeps
     * its position in the source list as its index.
     */
    private List<PackageListHolder> packageListHolderList;
    /**
     * Rebuilt by fold on each toggle and started by exeFold.
     */
    private List<Animator> anims;

    /**
     * Guards expand and collapse so that a repeated call in the same state does nothing.
     */
    private boolean mIsExpand;
    OnItemSelectedListener itemSelectedListener;

    /**
     * Full height measured in the first layout after setPackageListData; it is the target when
     * expanding and the start when collapsing.
     */
    int thisHeight;

    public PackageListPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        packageListHolderList = new ArrayList<PackageListHolder>();
        anims = new ArrayList<Animator>();
    }

    public void collapse(IAnimOptListener animOptListener) {
        if (mIsExpand) {
            mIsExpand = false;
            exeFold(mIsExpand);
        }
    }

    public void expand(IAnimOptListener animOptListener) {
        if (!mIsExpand) {
            mIsExpand = true;
            exeFold(mIsExpand);
        }
    }

    private void exeFold(boolean isFold) {
        // The panel is made visible because setPackageListData leaves it GONE, and a GONE view
        // would not show the animation.
        if (this.getVisibility() != VISIBLE) {
            this.setVisibility(VISIBLE);
        }
        fold(isFold);
        // Every animator is started in the same pass, so the panel and all rows move at once.
        for (Animator anim : anims) {
            anim.start();
        }
    }

    /**
     * A true argument expands and a false one collapses.
     */
    private void fold(boolean isFold) {
        anims.clear();
        AnimatorSet set = new AnimatorSet();
        if (isFold) {
            // The height is set to its full value before layout, and the myHeight animator then
            // drives it from 0 back up to that value.
            getLayoutParams().height = thisHeight;
            new StringBuilder("expend thisHeight: ").append(thisHeight);
            Logger.error();
            requestLayout();
            // scaleY grows from 0 to 1 with pivotY at 0, so the panel opens downward from its top
            // edge.
            set.play(ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f).setDuration(DURATION))
                    .with(ObjectAnimator.ofFloat(this, "pivotX", 0.5f).setDuration(DURATION))
                    .with(ObjectAnimator.ofFloat(this, "pivotY", 0f).setDuration(DURATION))
                    .with(ObjectAnimator.ofInt(new ViewWapper(this), "myHeight", 0, thisHeight).setDuration(DURATION));
            anims.add(set);
        } else {
            // This branch mirrors the expand branch: scale 1 to 0 and height thisHeight to 0.
            set.play(ObjectAnimator.ofFloat(this, "scaleY", 1f, 0f).setDuration(DURATION))
                    .with(ObjectAnimator.ofFloat(this, "pivotX", 0.5f).setDuration(DURATION))
                    .with(ObjectAnimator.ofFloat(this, "pivotY", 0f).setDuration(DURATION))
                    .with(ObjectAnimator.ofInt(new ViewWapper(this), "myHeight", thisHeight, 0).setDuration(DURATION));
            anims.add(set);
        }
        int count = packageListHolderList.size();
        // Rows flip in alternate directions: row 0 turns from -90 degrees and row 1 from 90 when
        // expanding, and each turns back the other way when collapsing, like an accordion.
        for (int cu = 0; cu < count; cu++) {
            if (cu % 2 == 0) {
                if (isFold) {
                    anims.add(ObjectAnimator.ofFloat(packageListHolderList.get(cu).rootView, "rotationX", -90f, 0f).setDuration(DURATION));
                } else {
                    anims.add(ObjectAnimator.ofFloat(packageListHolderList.get(cu).rootView, "rotationX", 0f, -90f).setDuration(DURATION));
                }
            } else {
                if (isFold) {
                    anims.add(ObjectAnimator.ofFloat(packageListHolderList.get(cu).rootView, "rotationX", 90f, 0f).setDuration(DURATION));
                } else {
                    anims.add(ObjectAnimator.ofFloat(packageListHolderList.get(cu).rootView, "rotationX", 0f, 90f).setDuration(DURATION));
                }
            }
        }
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    /**
     * Name and price are set to gray in both cases; enabling restores each row's checked or
     * unchecked icon from isSelected, and disabling clears the selection and shows the disabled
     * icon.
     */
    public void setPackageListEnable(boolean enable) {
        for (PackageListHolder item : packageListHolderList) {
            item.packageName.setTextColor(DEFAULT_COLOR);
            item.packagePrice.setTextColor(DEFAULT_COLOR);
            // The click handler checks this enabled flag to choose between the dialog and a
            // selection toggle.
            item.packageStatus.setEnabled(enable);
            if (enable) {
                if (!item.isSelected) {
                    item.packageStatus.setImageResource(SELECT_DEFAULT);
                } else {
                    item.packageStatus.setImageResource(SELECT_CHECK);
                }
            } else {
                // 禁用所有的套餐列表
                item.isSelected = false;
                item.packageDes.setTextColor(DEFAULT_COLOR);
                item.packageName.setTextColor(DEFAULT_COLOR);
                item.packagePrice.setTextColor(DEFAULT_COLOR);
                item.packageStatus.setImageResource(SELECT_DISENALE);
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Old holders and views are dropped first. A null or empty list leaves the panel empty and
     * registers no layout listener, so thisHeight keeps its old value.
     */
    public void setPackageListData(List<RoomPackageListInfo> list) {
        packageListHolderList.clear();
        removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                bindDataAndView(list.get(i), new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks do nothing while no listener is set.
                        if(itemSelectedListener!= null) {
                            PackageListHolder temp = (PackageListHolder) view.getTag();
                            // A disabled status icon shows the dialog instead of changing the
                            // selection.
                            if (!temp.packageStatus.isEnabled()) {
                                KtvHelper.showDialogNoButton(context, "私人定制仅可预订两天后的，请修改预订时间", "我知道了", (IndexedClickListener) null);
                            } else {
                                handleChecked(temp);
                                itemSelectedListener.onItemSelected(temp);
                            }
                        }
                    }
                }, i);
            }
            // The listener removes itself, so the height is read only once per data set; the panel
            // is then set to GONE so it starts collapsed.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    thisHeight = getHeight();
                    new StringBuilder("get thisHeight: ").append(thisHeight);
                    Logger.error();
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setVisibility(GONE);
                }
            });
        }
    }


    private void bindDataAndView(RoomPackageListInfo item, OnClickListener onClickListener, int index) {
        if (item != null) {
            // The row is inflated without a parent and gets the panel's default layout params
            // through addView.
            View view = LayoutInflater.from(context).inflate(R.layout.package_list_item, null);
            TextView packageName = (TextView) view.findViewById(R.id.package_name);
            TextView packageDes = (TextView) view.findViewById(R.id.package_description);
            TextView packagePrice = (TextView) view.findViewById(R.id.package_price);
            ImageView packageStatus = (ImageView) view.findViewById(R.id.package_status);
            View statusContainer = view.findViewById(R.id.status_container);

            packageName.setText(item.getName());
            // The description appears in parentheses only when it is non-empty; otherwise the text
            // is cleared.
            if (KtvHelper.isNullOrEmpty(item.getDescription())) {
                packageDes.setText("");
            } else {
                packageDes.setText("(" + item.getDescription() + ")");
            }
            packagePrice.setText("¥" + KtvHelper.formatFloat(item.getPrice()));
            PackageListHolder holder = new PackageListHolder();
            holder.packageName = packageName;
            holder.statusContainer = statusContainer;
            holder.packageDes = packageDes;
            holder.packagePrice = packagePrice;
            holder.packageStatus = packageStatus;
            holder.rootView = view;
            holder.index = index;
            // The same holder is tagged on the icon, its container and the row, so a click on any
            // of the three resolves to that holder.
            packageStatus.setTag(holder);
            view.setTag(holder);
            statusContainer.setTag(holder);
            packageListHolderList.add(holder);
            packageStatus.setOnClickListener(onClickListener);
            statusContainer.setOnClickListener(onClickListener);
            view.setOnClickListener(onClickListener);
            addView(view);
        }
    }

    /**
     * Rows are matched by index. The clicked row toggles and every other row is cleared: with row
     * 1 selected, clicking row 2 selects row 2 and clears row 1, and clicking row 2 again leaves
     * no row selected.
     */
    final void handleChecked(PackageListHolder holder) {
        for (PackageListHolder item : packageListHolderList) {
            if (holder.index == item.index) {
                item.isSelected = !item.isSelected;
                holder = item;
                if (item.isSelected) {
                    item.packageName.setTextColor(SELECT_COLOR);
                    item.packageDes.setTextColor(SELECT_COLOR);
                    item.packagePrice.setTextColor(SELECT_COLOR);
                    item.packageStatus.setImageResource(SELECT_CHECK);
                } else {
                    item.packageDes.setTextColor(DEFAULT_COLOR);
                    item.packageName.setTextColor(DEFAULT_COLOR);
                    item.packagePrice.setTextColor(DEFAULT_COLOR);
                    item.packageStatus.setImageResource(SELECT_DEFAULT);
                }
            } else {
                item.packageDes.setTextColor(DEFAULT_COLOR);
                item.packageName.setTextColor(DEFAULT_COLOR);
                item.packagePrice.setTextColor(DEFAULT_COLOR);
                item.packageStatus.setImageResource(SELECT_DEFAULT);
                item.isSelected = false;
            }
        }
    }

    /**
     * Called after handleChecked, so the holder's isSelected already shows the new state.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(PackageListHolder packageListHolder);
    }

    /**
     * Views and selection state of one row, reached from the click tags.
     */
    public class PackageListHolder {

        TextView packageName;
        TextView packagePrice;
        TextView packageDes;
        ImageView packageStatus;
        View statusContainer;
        View rootView;
        int index;
        boolean isSelected;

        public TextView getPackageName() {
            return packageName;
        }

        public void setPackageName(TextView packageName) {
            this.packageName = packageName;
        }

        public TextView getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(TextView packagePrice) {
            this.packagePrice = packagePrice;
        }

        public ImageView getPackageStatus() {
            return packageStatus;
        }

        public void setPackageStatus(ImageView packageStatus) {
            this.packageStatus = packageStatus;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public View getRootView() {
            return rootView;
        }

        public void setRootView(View rootView) {
            this.rootView = rootView;
        }

        public TextView getPackageDes() {
            return packageDes;
        }

        public void setPackageDes(TextView packageDes) {
            this.packageDes = packageDes;
        }

        public View getStatusContainer() {
            return statusContainer;
        }

        public void setStatusContainer(View statusContainer) {
            this.statusContainer = statusContainer;
        }
    }

    // 包装视图，供属性动画通过 myHeight 属性改变高度
    class ViewWapper {
        View view;

        public ViewWapper(View view) {
            this.view = view;
        }

        /**
         * ObjectAnimator calls this setter by the property name "myHeight" on each frame;
         * requestLayout makes the new height take effect.
         */
        public void setMyHeight(int height) {
            view.getLayoutParams().height = height;
            view.requestLayout();
        }

        public int getMyHeight() {
            return view.getLayoutParams().height;
        }
    }

    public interface IAnimOptListener {
        public void onAnimStart();

        public void onAnimEnd();
    }
}

/*
 * Renders one coupon as a list row: createView inflates the row layout, createHolder looks up its
 * child views once into a CouponViewHolder, and bindView fills them from the coupon. Styling is
 * applied in layers. The coupon's type picks a background, icon and text colours; an expired or
 * used coupon then overrides these with the greyed cannot-use look; validity finally decides
 * whether the detail panel or the check mark is shown. A holder may be reused for another coupon,
 * so each branch sets the visibilities it controls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.req.factory.bean.CouponListBean;

public final class CouponListItem extends BaseListItem {
    public CouponListBean coupon;
    /**
     * When true, valid coupons show a check mark; the one-argument constructor defaults it to
     * true.
     */
    private boolean showCheckMark;

    @Override
    public final Object createHolder(View view) {
        CouponViewHolder holder = new CouponViewHolder(this);
        view.findViewById(R.id.coupon_item_container);
        holder.stateIcon = (ImageView) view.findViewById(R.id.coupon_state_icon);
        holder.typeText = (TextView) view.findViewById(R.id.coupon_type_text);
        holder.unitText = (TextView) view.findViewById(R.id.coupon_unit_text);
        holder.background = view.findViewById(R.id.coupon_bg);
        holder.nameText = (TextView) view.findViewById(R.id.coupon_name_text);
        holder.expireText = (TextView) view.findViewById(R.id.coupon_expires_text);
        holder.scopeText = (TextView) view.findViewById(R.id.coupon_scope_text);
        holder.statusIcon = (ImageView) view.findViewById(R.id.coupon_status_icon);
        holder.invalidLayout = view.findViewById(R.id.coupon_invalid_layout);
        holder.detailText = (TextView) view.findViewById(R.id.coupon_detail_text);
        holder.checkMark = view.findViewById(R.id.check_mark);
        return holder;
    }

    @Override
    public final void bindView(View view, Object holderObject, int position, ViewGroup parent) {
        CouponViewHolder holder = (CouponViewHolder) holderObject;
        holder.typeText.setText(String.valueOf(coupon.getTypeValue()));
        holder.unitText.setText(coupon.getUnit());
        holder.nameText.setText(coupon.getCouponName());
        holder.scopeText.setText("使用范围: " + coupon.getUseScope());
        // Builds the expiry as year年month月day日 from calendar fields 1, 2 and 5 of the expiry time;
        // the month field gets 1 added, so a month field of 0 prints as 1月.
        String str = String.valueOf(FaceUtils.getCalendarField(coupon.getExpiredTime(), 1)) + "年" + String.valueOf(1 + FaceUtils.getCalendarField(coupon.getExpiredTime(), 2)) + "月" + String.valueOf(FaceUtils.getCalendarField(coupon.getExpiredTime(), 5)) + "日";
        holder.expireText.setText("过期时间: " + str);
        // Type ids 2 and 4 hide the unit text and show a money-symbol icon instead; 1, 3 and 5
        // show the unit and hide the icon; any other id uses the generic other style.
        switch (coupon.getTypeId()) {
            default:
                holder.background.setBackgroundResource(R.drawable.coupon_item_bg_other);
                holder.unitText.setVisibility(View.VISIBLE);
                holder.stateIcon.setVisibility(View.GONE);
                holder.typeText.setTextColor(resolveColor(R.color.coupon_other_color));
                holder.unitText.setTextColor(resolveColor(R.color.coupon_other_color));
                break;
            case 1:
                holder.background.setBackgroundResource(R.drawable.coupon_item_bg_room_discount);
                holder.unitText.setVisibility(View.VISIBLE);
                holder.stateIcon.setVisibility(View.GONE);
                holder.typeText.setTextColor(resolveColor(R.color.coupon_room_discount_color));
                holder.unitText.setTextColor(resolveColor(R.color.coupon_room_discount_color));
                break;
            case 2:
                holder.background.setBackgroundResource(R.drawable.coupon_item_bg_room_diyong);
                holder.unitText.setVisibility(View.GONE);
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.stateIcon.setImageResource(R.drawable.money_symbol_room_diyong);
                holder.typeText.setTextColor(resolveColor(R.color.coupon_room_diyong_color));
                break;
            case 3:
                holder.background.setBackgroundResource(R.drawable.coupon_item_bg_stock_discount);
                holder.unitText.setVisibility(View.VISIBLE);
                holder.stateIcon.setVisibility(View.GONE);
                holder.typeText.setTextColor(resolveColor(R.color.coupon_stock_discount_color));
                holder.unitText.setTextColor(resolveColor(R.color.coupon_stock_discount_color));
                break;
            case 4:
                holder.background.setBackgroundResource(R.drawable.coupon_item_bg_stock_diyong);
                holder.unitText.setVisibility(View.GONE);
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.stateIcon.setImageResource(R.drawable.money_symbol_stock_diyonog);
                holder.typeText.setTextColor(resolveColor(R.color.coupon_stock_diyong_color));
                break;
            case 5:
                holder.background.setBackgroundResource(R.drawable.coupon_item_bg_stock_duihuan);
                holder.unitText.setVisibility(View.VISIBLE);
                holder.stateIcon.setVisibility(View.GONE);
                holder.typeText.setTextColor(resolveColor(R.color.coupon_stock_duihuan_color));
                holder.unitText.setTextColor(resolveColor(R.color.coupon_stock_duihuan_color));
                break;
        }
        // Expired takes precedence over used when choosing the status icon. Either one replaces
        // the type styling with the cannot-use background and colours, while stateIcon keeps the
        // visibility the type switch gave it, so the cannot-use symbol only shows for types 2 and
        // 4.
        if ((coupon.isExpired()) || (coupon.isUsed())) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            if (coupon.isExpired()) {
                holder.statusIcon.setImageResource(R.drawable.coupon_expired_icon);
            } else {
                holder.statusIcon.setImageResource(R.drawable.coupon_used_icon);
            }
            holder.background.setBackgroundResource(R.drawable.coupon_item_bg_cannot_use);
            holder.stateIcon.setImageResource(R.drawable.money_symbol_cannot_use);
            holder.typeText.setTextColor(resolveColor(R.color.coupon_cannot_use_color));
            holder.unitText.setTextColor(resolveColor(R.color.coupon_cannot_use_color));
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }
        // Validity is checked separately from expired and used: an invalid coupon shows its detail
        // text and never a check mark, while a valid one shows the check mark only if
        // showCheckMark is set.
        if (coupon.isValid()) {
            holder.invalidLayout.setVisibility(View.GONE);
            if (showCheckMark) {
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.checkMark.setVisibility(View.GONE);
            }
        } else {
            holder.invalidLayout.setVisibility(View.VISIBLE);
            holder.detailText.setText(coupon.getCouponDetail());
            holder.checkMark.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the check mark on valid coupons by default.
     */
    public CouponListItem(CouponListBean coupon) {
        this(coupon, true);
    }

    public CouponListItem(CouponListBean coupon, boolean showCheckMark) {
        this.coupon = coupon;
        this.showCheckMark = showCheckMark;
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        // Inflated with a null root, so the layout root's own layout params are not applied here.
        return LayoutInflater.from(context).inflate(R.layout.coupon_item_layout, null);
    }

    /**
     * Looks up a colour through the context inherited from BaseListItem, so binding needs that
     * context to be set.
     */
    private int resolveColor(int colorRes) {
        return context.getResources().getColor(colorRes);
    }
}

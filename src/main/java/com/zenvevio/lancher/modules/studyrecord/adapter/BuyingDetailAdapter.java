/*
 * Renders one purchase record per row of the buying-detail list. For each field, convert builds a
 * value string and a full line made of a fixed label plus that value. It passes the line, the
 * value and a colour resource to HighlightTextHelper.highlight. The protocol line uses the link
 * colour and is registered as a child click target, which BuyingDetailActivity handles by opening
 * the protocol page. The instrument text picks the header background.
 */
package com.zenvevio.lancher.modules.studyrecord.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.modules.studyrecord.model.BuyingDetail;
import com.zenvevio.lancher.common.DateFormatter;
import com.zenvevio.lancher.utils.HighlightTextHelper;
import com.zenvevio.lancher.helper.LessonTypeFormatter;

import java.util.List;
import java.util.Locale;

public class BuyingDetailAdapter extends BaseQuickAdapter<BuyingDetail,BaseViewHolder> {

    /**
     * data may be null. BuyingDetailActivity passes null and supplies rows later through
     * setNewData and addData.
     */
    public BuyingDetailAdapter(@Nullable List<BuyingDetail> data) {
        super(R.layout.item_buying_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyingDetail item) {
        // Each value is kept apart from its labelled line because highlight needs both. For
        // example, a duration of 2 gives the value 2 followed by a unit suffix, and the line is a
        // fixed label followed by that value.
        String lessonDuration = item.getLessonDuration() + "\u5c0f\u65f6";
        String lessonDurationText = "\u8bfe\u7a0b\u65f6\u957f\uff1a" + lessonDuration;

        String giftTime = item.getGiftLessonTime() + "\u8282";
        String giftTimeText = "\u8d60\u9001\u8bfe\u65f6\uff1a" + giftTime;

        String lessonType = LessonTypeFormatter.formatPkgType(item.getType()) + "\uff0c\u6bcf\u8282\u8bfe"
                + item.getClassTime() + "\u5206\u949f";
        String lessonTypeText = "\u8bfe\u7a0b\u7c7b\u578b\uff1a" + lessonType;

        // Cost always shows exactly two decimals after the currency sign, and Locale.CHINA makes
        // the decimal separator a dot. For example, 199.5 becomes 199.50.
        String buyingPrice = "\uffe5" + String.format(Locale.CHINA, "%.2f", Double.valueOf(item.getCost()));
        String buyingPriceText = "\u8d2d\u4e70\u91d1\u989d\uff1a" + buyingPrice;

        String paymentTime = DateFormatter.formatTime(item.getPaymentTime());
        String paymentTimeText = "\u8d2d\u4e70\u65f6\u95f4\uff1a" + paymentTime;

        String paymentId = String.valueOf(item.getPaymentId());
        String paymentIdText = "\u8ba2\u5355\u53f7    \uff1a" + paymentId;

        // A char plus a String concatenates to a String, so the protocol name ends up wrapped
        // between the two bracket characters.
        String protocol = '《' + item.getProtocol() + '》';
        String protocolText = "\u8bfe\u7a0b\u534f\u8bae\uff1a" + protocol;

        helper.setText(R.id.instrument, item.getInstrument());
        Context context = mContext;
        HighlightTextHelper.highlight(context, (TextView) helper.getView(R.id.tv_lesson_duration),
                R.color.color_FF999999, lessonDurationText, lessonDuration);
        HighlightTextHelper.highlight(context, (TextView) helper.getView(R.id.tv_gift_time),
                R.color.color_FF999999, giftTimeText, giftTime);
        HighlightTextHelper.highlight(context, (TextView) helper.getView(R.id.tv_type),
                R.color.color_FF999999, lessonTypeText, lessonType);
        HighlightTextHelper.highlight(context, (TextView) helper.getView(R.id.tv_cost),
                R.color.color_FF999999, buyingPriceText, buyingPrice);
        HighlightTextHelper.highlight(context, (TextView) helper.getView(R.id.tv_payment_time),
                R.color.color_FF999999, paymentTimeText, paymentTime);
        HighlightTextHelper.highlight(context, (TextView) helper.getView(R.id.tv_payment_id),
                R.color.color_FF999999, paymentIdText, paymentId);
        HighlightTextHelper.highlight(context, (TextView) helper.getView(R.id.protocol),
                R.color.text_link, protocolText, protocol);
        // Registers the protocol view so taps on it reach the adapter's OnItemChildClickListener,
        // which the activity uses to open the protocol URL.
        helper.addOnClickListener(R.id.protocol);
        // Only these two exact instrument strings set a header background. For any other value
        // setBackgroundRes is not called, so the row keeps the background from the layout or from
        // the previous item bound to this recycled holder.
        if(TextUtils.equals(item.getInstrument(), "\u94a2\u7434\u966a\u7ec3")) {
            helper.setBackgroundRes(R.id.bg_top, R.drawable.bg_buying_detail_top_piano);
        } else if(TextUtils.equals(item.getInstrument(), "\u5c0f\u63d0\u7434\u966a\u7ec3")) {
            helper.setBackgroundRes(R.id.bg_top, R.drawable.bg_buying_detail_top_violin);
        }
    }
}

/*
 * Binds each track entry of a report detail into a row with its name, a grid of tappable pictures,
 * a tag flow layout, a two-column grasp list and an optional remark. It also shows the teacher's
 * advice header and avatar, which come from the whole report. setReportDetail stores the report
 * and hands its track list to the base adapter; it must run before any bind, because onBindItem
 * reads the stored report. Each track's sub-entries are split by location: 1 feeds the flow
 * layout, 2 feeds the grasp list, and 3 is dropped.
 */
package com.zenvevio.lancher.modules.sparring.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.c;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zenvevio.chat.library.common.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemDetailBinding;
import com.zenvevio.lancher.utils.DeviceUtils;
import com.zenvevio.lancher.modules.sparring.model.ReportDetailBean;
import com.zenvevio.lancher.modules.sparring.model.Track;
import com.zenvevio.lancher.modules.sparring.model.TrackGroup;
import com.zenvevio.lancher.modules.sparring.view.SparringDetailActivity;
import com.zenvevio.lancher.widgets.rv.GridSpacingItemDecoration;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 陪练报告详情
 *
 */

public class SparringDetailAdapter extends SimpleRecAdapter<ReportDetailBean.TrackListBean, ItemDetailBinding> {

    private ReportDetailBean reportDetail;

    public void setReportDetail(ReportDetailBean reportDetail) {
        this.reportDetail = reportDetail;
        // The report is stored before the data is replaced, so any bind that follows reads the new
        // report.
        setData(reportDetail.getTrackList());
    }

    public SparringDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Holds only the picture adapter of the most recently bound row, because each bind replaces
     * it.
     */
    private DetailPicAdapter picAdapter;

    @Override
    public void onBindItem(ItemDetailBinding binding, final ReportDetailBean.TrackListBean bean) {
        super.onBindItem(binding, bean);
        if (bean == null) return;
        binding.tvName.setText(bean.getName());

        // The spacing decoration is added only once per inner list, so a reused row's view keeps
        // the same spacing.
        binding.rvPictures.setLayoutManager(new GridLayoutManager(context, DeviceUtils.getSpanCount(context)));
        if (binding.rvPictures.getItemDecorationCount() == 0) {
            binding.rvPictures.addItemDecoration(new GridSpacingItemDecoration(DeviceUtils.getSpanCount(context), 6, 6, false));
        }
        // A new picture adapter is made on each bind, so the inner grid shows only this track's
        // images.
        picAdapter = new DetailPicAdapter(context);
        binding.rvPictures.setAdapter(picAdapter);
        picAdapter.setData(bean.getImageUrls());
        picAdapter.setItemCallback(new c<String, DetailPicAdapter.ViewHolder>() {
            @Override
            public void a(int position, String item, int viewType, DetailPicAdapter.ViewHolder holder) {
                // A picture tap casts the context to SparringDetailActivity and marks it paused,
                // so this adapter only works inside that activity.
                super.a(position, item, viewType, holder);
                ((SparringDetailActivity)context).setPaused(true);
                // The image URL list is cast to ArrayList and the context to Activity. The chain
                // also gets the tapped position, false and a fixed title.
                me.iwf.photopicker.c.a().a((ArrayList<String>) bean.getImageUrls()).a(position).a(false).a("曲目细评").a((Activity) context);
            }
        });
        bindTracks(binding, bean);

        if (!TextUtils.isEmpty(reportDetail.getTeaName())){
            // Only the first character of the teacher name goes before the fixed suffix, so a name
            // starting with 王 shows as 王老师的建议.
            binding.tvAdvice.setText(reportDetail.getTeaName().charAt(0)+"老师的建议");
        }
        if (!TextUtils.isEmpty(reportDetail.getTeaAvatar())){
            ImageLoader.getInstance().displayCircleImage(reportDetail.getTeaAvatar(),R.mipmap.pic_portrait_default,binding.ivAvatar);
        }
    }

    private void bindTracks(ItemDetailBinding binding, ReportDetailBean.TrackListBean bean) {
        TagFlowLayout flowLayout = binding.flowLayout;
        RecyclerView graspList = binding.rvGrasp;
        TextView graspTitle = binding.tvGraspTitle;
        View graspLineLeft = binding.viewLine;
        flowLayout.setMaxSelectCount(0);
        List<TrackGroup> graspGroups = new ArrayList<>();
        List<TrackGroup> flowGroups = new ArrayList<>();
        // Groups from all tracks that share a location are merged, in track order, into one list
        // per area.
        for (Track trackBean : bean.getTrackList()) {
            if (trackBean.getLocation() == 1) {
                flowGroups.addAll(trackBean.getGroup());
            } else if (trackBean.getLocation() == 2) {
                graspGroups.addAll(trackBean.getGroup());
            } else if (trackBean.getLocation() == 3) {
                //位置 3 的内容不显示
            }
        }
        if (flowGroups.size() != 0) {
            graspLineLeft.setVisibility(View.GONE);
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.setAdapter(new TagAdapter<TrackGroup>(flowGroups) {
                @Override
                public View getView(FlowLayout parent1, int position, TrackGroup trackGroup) {
                    // Each tag is inflated against the flow layout without being attached. This
                    // gives it margin layout params to adjust: 14 dp on top and 11 dp on the
                    // right, converted with the layout's dip2px.
                    View layout = LayoutInflater.from(context).inflate(R.layout.item_flowlayout3, flowLayout, false);
                    TextView key = layout.findViewById(R.id.tv_key);
                    key.setText(trackGroup.getName() + " : ");
                    TextView value = layout.findViewById(R.id.tv_value);
                    value.setText(trackGroup.getSelect());
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                    params.setMargins(TagFlowLayout.dip2px(context, 0),
                            TagFlowLayout.dip2px(context, 14),
                            TagFlowLayout.dip2px(context, 11),
                            TagFlowLayout.dip2px(context, 0));
                    layout.setLayoutParams(params);
                    return layout;
                }
            });
        } else {
            graspLineLeft.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
        }
        if (graspGroups.size() != 0) {
            graspTitle.setVisibility(View.VISIBLE);
            graspList.setVisibility(View.VISIBLE);
            // Grasp groups go into a two-column grid built by GraspAdapter2 with the adapter_grasp
            // item layout.
            graspList.setLayoutManager(new GridLayoutManager(context, 2));
            graspList.setAdapter(new GraspAdapter2(context,R.layout.adapter_grasp,graspGroups));
        } else {
            graspTitle.setVisibility(View.GONE);
            graspList.setVisibility(View.GONE);
        }
        // A null or empty remark hides the whole remark block.
        if (TextUtils.isEmpty(bean.getRemark())) {
            binding.layoutRemark.setVisibility(View.GONE);
        } else {
            binding.layoutRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(bean.getRemark());
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_detail;
    }
}

/*
 * Screen for picking an area and its dialing code from a list, started for result from a fragment.
 * The current area and code come in as extras and are shown in a header line. The presenter loads
 * the list in initData and delivers it through setAreaList. A tap splits the row text into area
 * and code and returns both under AREA_KEY and CODE_KEY with RESULT_OK.
 */
package com.zenvevio.lancher.modules.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivityAreaCodeBinding;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.modules.login.presenter.AreaCodePresenter;

import java.util.ArrayList;
import java.util.List;

public class AreaCodeActivity extends ZmBaseActivity<ActivityAreaCodeBinding, AreaCodePresenter> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The calling fragment matches this value in its result callback.
     */
    public static final int REQUEST_CODE = 0x29a;

    public static final String AREA_KEY = "area";
    public static final String CODE_KEY = "code";

    private AreaCodeAdapter areaAdapter;
    /**
     * Starts empty so the adapter can be built in bindUI before the presenter delivers data.
     */
    private List<String> areaList = new ArrayList<>();

    public static void start(Fragment fragment, String currentArea, String currentAreaCode){
        Intent it = new Intent(fragment.getActivity() , AreaCodeActivity.class);
        it.putExtra(AREA_KEY , currentArea);
        it.putExtra(CODE_KEY , currentAreaCode);
        // Launched from the fragment, so the result goes to that fragment rather than only to its
        // activity.
        fragment.startActivityForResult(it , REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_code;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public AreaCodePresenter createPresenter() {
        return new AreaCodePresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        String area = getIntent().getStringExtra(AREA_KEY);
        String areaCode = getIntent().getStringExtra(CODE_KEY);
        ((ActivityAreaCodeBinding) binding).tvCurrentArea.setText("当前    " + area + " " + areaCode);
        ((ActivityAreaCodeBinding) binding).titleBar.ivBack.setOnClickListener(this::onBackClick);
        ((ActivityAreaCodeBinding) binding).titleBar.tvTitle.setText(R.string.select_area_code);
        // setAreaList uses this adapter, so data must not be delivered before bindUI has run.
        areaAdapter = new AreaCodeAdapter(areaList);
        areaAdapter.setOnItemClickListener(this);
        ((ActivityAreaCodeBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((ActivityAreaCodeBinding) binding).recyclerView.setAdapter(areaAdapter);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts loading after the UI is bound; rows show up when the presenter calls setAreaList.
        getPresenter().loadAreaCodes();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row text is split on single spaces and only the first two pieces are used: a row "A
        // B C" returns area "A" and code "B".
        String[] areaStr = ((String) adapter.getData().get(position)).split(" ");
        // A row with no space sets no result, so the activity closes with Android's default
        // RESULT_CANCELED and the caller keeps its old values.
        if(areaStr.length > 1){
            String area = areaStr[0];
            String areaCode = areaStr[1];
            Intent it = new Intent();
            it.putExtra(AREA_KEY , area);
            it.putExtra(CODE_KEY , areaCode);
            setResult(RESULT_OK , it);
        }
        finish();
    }

    /** 给外界用的，设置数据 */
    public void setAreaList(List<String> areaList) {
        this.areaList = areaList;
        // setNewData replaces the adapter's list and refreshes the rows.
        areaAdapter.setNewData(areaList);
    }

    private static class AreaCodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private AreaCodeAdapter(@Nullable List<String> areaList) {
            super(R.layout.item_area, areaList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String area) {
            // The divider is hidden only on the last row; with 5 items, position 4 gets none.
            boolean showDivider = baseViewHolder.getLayoutPosition() != getItemCount() - 1;
            baseViewHolder.setText(R.id.tv_area, area);
            baseViewHolder.setVisible(R.id.divide, showDivider);
        }
    }
}

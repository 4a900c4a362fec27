/*
 * Pairs a drawable resource id with a flag for showing a button, as an ItemLayout entry whose
 * layout id is fixed at 0.
 */
package com.zenvevio.lancher.modules.sparring.model;

import com.zenvevio.common.base.BaseModel;
import com.zenvevio.mvp.common.databinding.ItemLayout;

public class SampleEntity extends BaseModel implements ItemLayout{
    private int drawableId;
    private boolean showBtn;

    /**
     * Leaves drawableId at 0 and showBtn false until the setters run.
     */
    public SampleEntity() {
    }

    public SampleEntity(int drawableId, boolean showBtn) {
        this.drawableId = drawableId;
        this.showBtn = showBtn;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public boolean isShowBtn() {
        return showBtn;
    }

    public void setShowBtn(boolean showBtn) {
        this.showBtn = showBtn;
    }

    @Override
    public int getItemViewLayoutId() {
        return 0;
    }
}

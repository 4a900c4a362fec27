package com.zenvevio.lancher.modules.scoring;

import com.zenvevio.lancher.R;
import com.zenvevio.mvp.common.databinding.AdapterItem;

/**
 * One tag of a course-situation group; the tag counts as chosen while its count is above 0.
 */
public class CourseSituationItem implements AdapterItem {
    private final String tag;
    /**
     * Used only as a chosen flag. A count above 0 given to the constructor starts the tag chosen.
     */
    private int count;

    public CourseSituationItem(String tag, int count) {
        this.tag = tag;
        this.count = count;
    }

    public String getTag() {
        return tag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_course_situation;
    }
}

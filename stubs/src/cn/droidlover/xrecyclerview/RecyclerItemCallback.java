// Stand-in for XRecyclerView's RecyclerItemCallback (not served): the item click callback of
// com.zenvevio.mvp.common.SimpleRecAdapter.
package cn.droidlover.xrecyclerview;

import android.support.v7.widget.RecyclerView;

public abstract class RecyclerItemCallback<T, F extends RecyclerView.ViewHolder> {

    public void onItemClick(int position, T model, int tag, F holder) {
    }
}

/*
 * Fills each list row for a TrackGroup with its name, a seek bar progress and the bar's label from
 * select. The progress comes from a slash-separated progressBar string.
 */
package com.zenvevio.lancher.modules.sparring.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvevio.common.widget.MSeekBar2
import com.zenvevio.lancher.R
import com.zenvevio.lancher.modules.sparring.model.TrackGroup

class GraspAdapter2(var mContext: Context, layoutResId:Int, data:List<TrackGroup>?) :BaseQuickAdapter<TrackGroup, BaseViewHolder>(layoutResId,data) {
    override fun convert(holder: BaseViewHolder?, data: TrackGroup?) {
        holder?.setText(R.id.tv_name,data?.name)

        val progressBar: String? = data?.progressBar
        // A null item or null progressBar leaves the progress untouched.
        var  strings = if (data== null || progressBar == null) {
            null
        }else{
            progressBar.split("/")
        }
        // A string without a slash gives one part and is skipped; non-numeric parts make toInt
        // throw, and a second part of 0 makes the division throw.
        if (strings != null && strings.size>=2){
            // Percent of the seek bar's default max of 100, so "3/4" gives 75. Parts after the
            // second slash are ignored.
            var i:Int = strings.get(0).toInt() * 100 / strings.get(1).toInt()
            holder?.getView<MSeekBar2>(R.id.bar_music)?.setProcess(i)
        }
        // The label is set even when progress was skipped, and is null when data is null.
        holder?.getView<MSeekBar2>(R.id.bar_music)?.setText(data?.select)

    }

}

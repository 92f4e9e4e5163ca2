/*
 * Fills each row of a file list from a FileBean (name, size text, date text and icon) and marks
 * one child view as clickable.
 */
package com.talvebex.soundexpand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.soundexpand.R;
import com.talvebex.soundexpand.bean.FileBean;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    public FileAdapter(int layoutResId, List<FileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        helper.setText(R.id.file_name,item.getName());
        helper.setText(R.id.file_size,item.getSize());
        helper.setText(R.id.file_time,item.getTime());
        helper.setImageDrawable(R.id.file_img,item.getDrawable());
        // Without this registration, taps on this child would not reach the item-child listener
        // set by the owning list.
        helper.addOnClickListener(R.id.file_jr);
    }

}

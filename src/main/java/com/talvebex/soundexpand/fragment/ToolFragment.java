/*
 * Builds entries from the change folder, each with a name, a size string, a modified-day string, a
 * type of mp4 or mp3 and a matching icon. The same scan runs in onCreateView and again each time
 * the tab becomes visible, and both runs are gated on a non-empty stored "ads" value. beanList is
 * shared with the adapter, so each scan changes it in place and then notifies the adapter.
 */
package com.talvebex.soundexpand.fragment;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvebex.soundexpand.R;
import com.talvebex.soundexpand.activity.PlayActivity;
import com.talvebex.soundexpand.adapter.FileAdapter;
import com.talvebex.soundexpand.bean.FileBean;
import com.talvebex.soundexpand.utils.DataSize;
import com.talvebex.soundexpand.utils.SpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Tools tab. It lists the files in the change folder on external storage and opens a tapped one in
 * PlayActivity.
 */
public class ToolFragment extends Fragment {

    FileAdapter adapter;
    @BindView(R.id.file_rv)
    RecyclerView fileRv;

    /**
     * Passed to the adapter as its data, so it must be refilled in place rather than replaced, or
     * the adapter would keep showing the old list.
     */
    List<FileBean> beanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_tool, container,false);
        ButterKnife.bind(this,view);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new FileAdapter(R.layout.file_rv_item,beanList);
        fileRv.setLayoutManager(linearLayoutManager);
        fileRv.setAdapter(adapter);
        // The position indexes beanList directly, which lines up because the adapter shows this
        // same list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getContext(), PlayActivity.class);
                intent.putExtra("path", beanList.get(position).getPath());
                intent.putExtra("type", beanList.get(position).getType());
                startActivity(intent);

            }
        });

        // With no stored "ads" value the list stays empty.
        if(SpUtil.getString(getContext(),"ads").length()>0){
            String folderPath = Environment.getExternalStorageDirectory()+"/change";

            File file = new File(folderPath);
            if (file.exists()) {
                File[] fs = file.listFiles();
                // listFiles returns null when the path cannot be listed, for example when it is
                // not a directory or cannot be read; the list then stays empty.
                if(fs == null){
                    return view;
                }
                for (int i = 0; i < fs.length; i++) {
                    FileBean bean = new FileBean();
                    bean.setName(fs[i].getName());
                    bean.setPath(fs[i].getPath());
                    bean.setSize(getFileSize(fs[i].getPath()));
                    bean.setTime(getFileTime(fs[i].getPath()));
                    // The suffix check has no dot and is case-sensitive: "clip.mp4" is mp4, while
                    // "clip.MP4" and every other name fall to mp3.
                    if(fs[i].getName().endsWith("mp4")){
                        bean.setType("mp4");
                        bean.setDrawable(getResources().getDrawable(R.mipmap.video_icon));
                    }else{
                        bean.setDrawable(getResources().getDrawable(R.mipmap.music_icon));
                        bean.setType("mp3");
                    }
                    beanList.add(bean);
                }
                adapter.notifyDataSetChanged();
            }
        }

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.v("DDD",""+isVisibleToUser);
        if(SpUtil.getString(getContext(),"ads").length()>0 && isVisibleToUser){
            String folderPath = Environment.getExternalStorageDirectory()+"/change";

            File file = new File(folderPath);
            if(adapter!=null && file.exists()){
                // Cleared before the rescan so repeated visits do not duplicate rows.
                beanList.clear();
                File[] fs = file.listFiles();
                if(fs == null){
                    return;
                }
                for (int i = 0; i < fs.length; i++) {
                    FileBean bean = new FileBean();
                    bean.setName(fs[i].getName());
                    bean.setPath(fs[i].getPath());
                    bean.setSize(getFileSize(fs[i].getPath()));
                    bean.setTime(getFileTime(fs[i].getPath()));
                    if(fs[i].getName().endsWith("mp4")){
                        bean.setType("mp4");
                        bean.setDrawable(getResources().getDrawable(R.mipmap.video_icon));
                    }else{
                        bean.setType("mp3");
                        bean.setDrawable(getResources().getDrawable(R.mipmap.music_icon));
                    }
                    beanList.add(bean);
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * The size comes from available() on a fresh stream and is formatted by DataSize; any
     * exception, such as a missing or unreadable file, yields an empty string.
     */
    public String getFileSize(String path){
        String size = "";
        try (FileInputStream fis = new FileInputStream(path)) {
            size=DataSize.getFormatSize(fis.available());//获取文件大小
        }catch (Exception e){

        }
        return size;
    }

    /**
     * Formats the last-modified time as year/month/day with zero-padded month and day; a file
     * whose time cannot be read has lastModified of 0, so it shows the epoch day.
     */
    private String getFileTime(String path ) {
        File f = new File(path) ;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd" ) ;
        return sdf.format(f.lastModified( ));
    }

}

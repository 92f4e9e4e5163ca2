/*
 * Settings tab: a switch mirrors the stored "pat" flag and writes "1" or "0" back when toggled.
 * Three rows open either the feedback screen or one of two web pages in an outside app via
 * ACTION_VIEW.
 */
package com.talvebex.soundexpand.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvebex.soundexpand.R;
import com.talvebex.soundexpand.activity.yjfk;
import com.talvebex.soundexpand.utils.SpUtil;

public class SetFragment extends Fragment {
    @BindView(R.id.yjfk)
    LinearLayout yjfk;
    @BindView(R.id.yszc)
    LinearLayout yszc;
    @BindView(R.id.yhxy)
    LinearLayout yhxy;
    @BindView(R.id.gxh_tv)
    TextView gxhTv;
    @BindView(R.id.gxh_st)
    Switch gxhSt;
    /**
     * Holds the last started intent; each click replaces it.
     */
    Intent intent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_set, container,false);
        ButterKnife.bind(this,view);

        // Only the exact string "1" counts as on; any other stored value shows the switch off.
        if(SpUtil.getString(getContext(),"pat").equals("1")){
            gxhSt.setChecked(true);
        }else{
            gxhSt.setChecked(false);
        }

        // The listener is attached after the initial setChecked, so restoring the state does not
        // write the flag back.
        gxhSt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SpUtil.putString(getContext(),"pat","1");
                }else{
                    SpUtil.putString(getContext(),"pat","0");
                }
            }
        });

        return view;
    }

    /**
     * Clicks reach this method through the binding class, and only for the three ids listed.
     */
    @OnClick({R.id.yjfk, R.id.yszc, R.id.yhxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yjfk:
                intent = new Intent(getContext(), yjfk.class);
                startActivity(intent);
                break;
            case R.id.yszc:
                Uri uri = Uri.parse("http://www.vendor.example/app/ysxy?an=1KKO1Lqy2J%2Bj2IGH2LeU27S2");
                // ACTION_VIEW on a web address leaves it to whatever app handles such links.
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.yhxy:
                Uri uri1 = Uri.parse("http://www.vendor.example/app/yhxy");
                intent = new Intent(Intent.ACTION_VIEW, uri1);
                startActivity(intent);
                break;
        }
    }
}

/*
 * Home tab with an audio button and a video button. A tap checks storage permission, then opens a
 * picker for the matching media type under its own request code. onActivityResult maps that code
 * back to the target screen and passes the picked file's path as the "url" extra. The music area
 * also gets a gradient background when the view is created.
 */
package com.talvebex.soundexpand.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvebex.soundexpand.R;
import com.talvebex.soundexpand.activity.ExpandMusicActivity;
import com.talvebex.soundexpand.activity.VideoActivity;
import com.talvebex.soundexpand.utils.PictureSelectorUtils;
import com.talvebex.soundexpand.utils.qx;
import com.talvebex.soundexpand.view.BackgroundDrawable;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

public class HomeFragment extends Fragment {

    /**
     * Reused for whichever screen the latest result starts.
     */
    Intent intent;

    @BindView(R.id.music_view)
    View musicView;
    @BindView(R.id.music_img)
    ImageView musicImg;
    @BindView(R.id.video_img)
    ImageView videoImg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_home, container,false);
        ButterKnife.bind(this,view);

        // Gradient from one blue at the top to a lighter blue at the bottom; the left and right
        // values go straight to the drawable's builder.
        BackgroundDrawable drawable = BackgroundDrawable.builder()
                .left(100)
                .right(0)
                .topColor(Color.parseColor("#0080FF"))
                .bottomColor(Color.parseColor("#8CD3EC"))
                .build();
        musicView.setBackground(drawable);

        return view;
    }

    @OnClick({R.id.music_img, R.id.video_img})
    public void onViewClicked(View view) {
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadStoragePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // The single & evaluates both checks, and the branch runs only when both read and write
        // are denied; with either one granted the picker opens.
        if (hasWriteStoragePermission!=PackageManager.PERMISSION_GRANTED
                & hasReadStoragePermission!=PackageManager.PERMISSION_GRANTED) {
            qx.PermissionUtils.isGrantExternalRW(getActivity(),1);
            // Returns without opening a picker, so after granting access the user has to tap
            // again.
            return;
        }
        switch (view.getId()) {
            case R.id.music_img:
                // The request codes 101 and 102 given here are the cases onActivityResult switches
                // on.
                PictureSelectorUtils.initMultiConfig(getActivity(),1,SelectMimeType.ofAudio(),101);
                break;
            case R.id.video_img:
                PictureSelectorUtils.initMultiConfig(getActivity(),1,SelectMimeType.ofVideo(),102);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives no OK result, so nothing starts.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    intent = new Intent(getContext(), ExpandMusicActivity.class);
                    // Only the first selected item's real path is forwarded.
                    intent.putExtra("url", PictureSelector.obtainSelectorList(data).get(0).getRealPath());
                    startActivity(intent);
                    break;
                case 102:
                    intent = new Intent(getContext(), VideoActivity.class);
                    intent.putExtra("url", PictureSelector.obtainSelectorList(data).get(0).getRealPath());
                    startActivity(intent);
                    break;
            }
        }
    }
}

/*
 * Robolectric test of the tool tab's list of saved media. Files written into the change folder of
 * external storage after MainActivity starts must appear once the tab is tapped. Each row must
 * show the file's name, its formatted size, today's date and an icon chosen by type. A tap on the
 * row's file_jr view must start PlayActivity with the file's path and extension.
 */
package com.talvebex.soundexpand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvebex.soundexpand.activity.MainActivity;
import com.talvebex.soundexpand.activity.PlayActivity;
import com.talvebex.soundexpand.utils.DataSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSavedFilesAndOpensATappedOne() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Saved after the start: the tab rescans when it is shown.
        File out = new File(Environment.getExternalStorageDirectory(), "change");
        out.mkdirs();
        File video = new File(out, "1.mp4");
        File audio = new File(out, "2.mp3");
        // Sizes of 2048 and 100 bytes are checked against DataSize's own formatting, so the rows
        // must use that formatter.
        Files.write(video.toPath(), new byte[2048]);
        Files.write(audio.toPath(), new byte[100]);

        Steps.tap(activity.findViewById(R.id.main_tool));
        RecyclerView list = activity.findViewById(R.id.file_rv);
        assertEquals(2, list.getChildCount());
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        // No row order is assumed; each row is told apart as video or audio by the name it shows.
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            boolean isVideo = text(row, R.id.file_name).equals("1.mp4");
            assertEquals(isVideo ? "1.mp4" : "2.mp3", text(row, R.id.file_name));
            assertEquals(DataSize.getFormatSize(isVideo ? 2048 : 100), text(row, R.id.file_size));
            assertEquals(today, text(row, R.id.file_time));
            ImageView icon = row.findViewById(R.id.file_img);
            // The icon is compared by the resource it was created from: video_icon for the mp4 and
            // music_icon for the mp3.
            assertEquals(isVideo ? R.mipmap.video_icon : R.mipmap.music_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());

            // Each tap's intent is taken right after the tap, so the two rows' starts don't mix.
            Steps.tap(row.findViewById(R.id.file_jr));
            Intent play = shadowOf(activity).getNextStartedActivity();
            assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
            assertEquals((isVideo ? video : audio).getPath(), play.getStringExtra("path"));
            assertEquals(isVideo ? "mp4" : "mp3", play.getStringExtra("type"));
        }
    }
}

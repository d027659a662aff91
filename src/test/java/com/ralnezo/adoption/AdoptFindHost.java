package com.ralnezo.adoption;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnezo.chongdu.R;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.find.BaseAdoptFindFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;

/** Holds one records page (BaseAdoptFindFragment, extra "type": 0 动态, 1 健康) as a plain page: its host is not in this program. */
public class AdoptFindHost extends AppCompatActivity {
    private static final String PNG_1X1 =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** The clock time of the last photo pick made here. */
    private static long lastPick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, BaseAdoptFindFragment.newInstance(getIntent().getIntExtra("type", 0)), "find")
                .commitNow();
    }

    /** A small PNG in the app's files, as the gallery hands over a picked photo. */
    static File image(String name) {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.getDecoder().decode(PNG_1X1));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return f;
    }

    /** Taps the add tile of the picture grid and confirms the gallery (PictureSelector) with these photos. */
    static void pickPhotos(AppHost host, String gridId, File... files) {
        Activity form = host.current();
        RecyclerView grid = (RecyclerView) host.find(gridId);
        AdoptHomeHost.layout(grid);
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        // PictureSelector ignores an open within 800 ms of its last one, and that mark outlives a test while each
        // test's clock starts again: move the clock well past every earlier pick
        long now = SystemClock.uptimeMillis();
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(now, lastPick) + 3_600_000L - now));
        lastPick = SystemClock.uptimeMillis();
        add.itemView.findViewById(R.id.fiv).performClick();
        host.settle();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = LocalMedia.generateLocalMedia(f.getAbsolutePath(), "image/png");
            m.setRealPath(f.getAbsolutePath());
            m.setWidth(750);
            m.setHeight(1000);
            picked.add(m);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        if (host.current() != form) {
            host.current().finish();
        }
        host.settle();
    }
}

/*
 * Sets the theme and at once places one BaseAdoptFindFragment into the content area with
 * commitNow, chosen by the type extra, which is 0 when absent. Tests can then drive that fragment
 * as a page. pickPhotos is the shared helper that feeds photos to its forms.
 */
package com.ralnezo.adoption;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.chongdu.R;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.adoptapp.find.BaseAdoptFindFragment;

import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

/** Holds one records page (BaseAdoptFindFragment, extra "type": 0 动态, 1 健康) as a plain page: its host is not in this program. */
public class AdoptFindHost extends AppCompatActivity {

    /** The clock time of the last photo pick made here. */
    private static long lastPick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that AppCompat finds it while building its
        // decor.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, BaseAdoptFindFragment.newInstance(getIntent().getIntExtra("type", 0)), "find")
                .commitNow();
    }

    /** Taps the add tile of the picture grid and confirms the gallery (PictureSelector) with these photos. */
    static void pickPhotos(AppHost host, String gridId, File... files) {
        Activity form = host.current();
        RecyclerView grid = (RecyclerView) host.find(gridId);
        AdoptHomeHost.layout(grid);
        // The add tile is taken to be the grid's last adapter position.
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        // PictureSelector ignores an open within 800 ms of its last one, and that mark outlives a test while each
        // test's clock starts again: move the clock well past every earlier pick
        long now = SystemClock.uptimeMillis();
        // For example, with uptime 5000 and lastPick 2000000 the clock advances by 2000000 +
        // 3600000 - 5000, which leaves it an hour past the last pick. lastPick is static, so it
        // carries across tests.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(now, lastPick) + 3_600_000L - now));
        lastPick = SystemClock.uptimeMillis();
        add.itemView.findViewById(R.id.fiv).performClick();
        host.settle();
        // form was captured before the click, while it was still the current screen, because the
        // gallery is on top now.
        host.pickFiles(form, files);
    }
}

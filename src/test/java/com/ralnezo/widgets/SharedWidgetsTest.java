/*
 * Robolectric tests that open real screens through AppHost and drive the shared widgets on them:
 * the picture grid of the circle release form and the sample popup of the pet release form. Each
 * test logs in with its own phone number, opens its activity from an Intent, then finds views by
 * id name and clicks them. Results are read from the adapter's data and item count, or from
 * whether the popup is showing, so the grid must be measured and laid out before its view holders
 * can be reached.
 */
package com.ralnezo.widgets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralnezo.adapter.MyGridImageAdapter;
import com.ralnezo.chongdu.R;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.circle.ReleaseQuanziActivity2;
import com.ralnezo.ui.pet.NewReleasePetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared widgets, popups and adapters on the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class SharedWidgetsTest {

    /**
     * Runs once for the whole class before its first test, not before each test.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /**
     * Gives the RecyclerView an exact 1080-pixel width and up to 4000 pixels of height, then lays
     * it out at its measured height. Without this pass, findViewHolderForAdapterPosition has no
     * holder to click. It is called again after the data changes so the holders follow the new
     * positions.
     */
    private static RecyclerView laidOut(AppHost host, String id) {
        RecyclerView grid = (RecyclerView) host.find(id);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid;
    }

    @Test
    public void imageGridAddsAndRemovesAPickedImage() throws IOException {
        AppHost.login("13800000001", "123456");
        AppHost host = new AppHost();
        Activity form = host.open(ReleaseQuanziActivity2.class, new Intent(RuntimeEnvironment.getApplication(), ReleaseQuanziActivity2.class).putExtra("type", "0"));
        RecyclerView grid = laidOut(host, "rv_image");
        MyGridImageAdapter images = (MyGridImageAdapter) grid.getAdapter();
        // With nothing picked yet, the only item is the add tile, which is the one clicked below.
        assertEquals(1, images.getItemCount());

        // the add tile opens the gallery; the two photos picked there join the grid before the add tile
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv).performClick();
        host.settle();
        host.pickFiles(form, AppHost.image("grid1.png"), AppHost.image("grid2.png"));
        assertEquals(2, images.getData().size());
        // Two pictures plus the trailing add tile make the item count one more than the data size.
        assertEquals(3, images.getItemCount());

        // the first photo's delete mark removes it; the second moves up, the add tile stays last
        String second = images.getData().get(1).getPath();
        laidOut(host, "rv_image").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        host.settle();
        assertEquals(1, images.getData().size());
        assertEquals(2, images.getItemCount());
        // Matching the path shows that the photo left is the second one picked, not just that one
        // photo remains.
        assertEquals(second, images.getData().get(0).getPath());
        assertEquals(MyGridImageAdapter.TYPE_CAMERA, images.getItemViewType(1));
    }

    @Test
    public void demoPopupShowsTheSampleAndClosesOnTap() {
        AppHost.login("13800000002", "123456");
        AppHost host = new AppHost();
        host.open(NewReleasePetActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewReleasePetActivity.class));
        // the "?" by the ad pictures shows PopDemoView with its sample picture; a tap on it closes it
        host.tap("tv_ad_tip");
        // The application's latest popup window is the one the tap just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(host.find("photoview") instanceof PhotoView);
        host.tap("photoview");
        host.settle();
        assertFalse(popup.isShowing());
    }
}

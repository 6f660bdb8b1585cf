package traveling.app.TravelingGo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    HttpServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop(0);
    }

    /** The Downloads screen as the launcher opens it, once its rows and banners have loaded. */
    static Download open() throws InterruptedException {
        Download download = Robolectric.buildActivity(Download.class, MainActivityTest.tap(R.id.Btn_Download)).setup().get();
        Loop.until(() -> !ShadowDialog.getLatestDialog().isShowing() && download.viewPager.getAdapter() != null);
        return download;
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            titles.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.Txt_Title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void showsTheRowsAndBannersOfItsCategory() throws Exception {
        Download download = open();
        assertEquals("Downloads", ((TextView) download.findViewById(R.id.Txt_Title)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ListView list = download.findViewById(R.id.listview);
        assertEquals(List.of("Park Map", "City Guide", "Hotel Brochure"), titles(list));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Sights, food & \"where to stay\"", ((TextView) row.findViewById(R.id.Txt_Description)).getText().toString());
        assertEquals("2026-06-12", ((TextView) row.findViewById(R.id.Txt_Date)).getText().toString());
        ImageView image = row.findViewById(R.id.Img_Download);
        Loop.until(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        assertTrue(list.getLayoutParams().height > 0);
        assertEquals(2, download.viewPager.getAdapter().getCount());
        download.findViewById(R.id.Linear_Home).performClick();
        assertTrue(download.isFinishing());
    }

    @Test
    public void searchKeepsTheTitlesHoldingTheTextInAnyCase() throws Exception {
        Download download = open();
        EditText search = download.findViewById(R.id.Edt_Search);
        ListView list = download.findViewById(R.id.listview);
        search.setText("ARK");
        assertEquals(List.of("Park Map"), titles(list));
        search.setText("");
        assertEquals(List.of("Park Map", "City Guide", "Hotel Brochure"), titles(list));
    }

    /** The screen's Timer holds no task once it is cancelled, and then refuses a new one. */
    static void assertTimerCancelled(Timer timer) {
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void bannerPagerMovesOnByItselfUntilTheScreenCloses() throws Exception {
        ActivityController<Download> screen = Robolectric.buildActivity(Download.class, MainActivityTest.tap(R.id.Btn_Download)).setup();
        ViewPager pager = screen.get().viewPager;
        assertEquals(0, pager.getCurrentItem());
        Loop.until(() -> pager.getCurrentItem() != 0);
        assertNotEquals(0, pager.getCurrentItem());
        screen.pause().stop().destroy();
        assertTimerCancelled(screen.get().timer);
    }

    @Test
    public void withoutConnectionBothScreensToastAndRequestNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Download.class, MainActivityTest.tap(R.id.Btn_Download)).setup();
        assertEquals("Please Check Internet Connection!!!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Robolectric.buildActivity(Video_Activity.class, MainActivityTest.tap(R.id.Btn_Video)).setup();
        assertEquals("Please Check Internet Connection!!!", ShadowToast.getTextOfLatestToast());
        Thread.sleep(500);
        assertEquals(List.of(), Backend.requests);
    }

    @Test
    public void withTheBackendDownTheDialogGoesAndTheListStaysEmpty() throws Exception {
        backend.stop(0);
        Download download = Robolectric.buildActivity(Download.class, MainActivityTest.tap(R.id.Btn_Download)).setup().get();
        Loop.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(((ListView) download.findViewById(R.id.listview)).getAdapter());
    }
}

package traveling.app.TravelingGo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void listsTheVideosAndTappingOnePlaysIt() throws Exception {
        HttpServer backend = Backend.start();
        ActivityController<Video_Activity> screen = Robolectric.buildActivity(Video_Activity.class, MainActivityTest.tap(R.id.Btn_Video)).setup();
        Video_Activity videos = screen.get();
        ListView list = videos.findViewById(R.id.list);
        Loop.until(() -> list.getAdapter() != null);
        backend.stop(0);
        assertEquals("Videos", ((TextView) videos.findViewById(R.id.Txt_Title)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Hotel Walkthrough", ((TextView) row.findViewById(R.id.Txt_Title)).getText().toString());
        assertEquals("2026-04-09", ((TextView) row.findViewById(R.id.Txt_Date)).getText().toString());
        assertEquals("Lobby, rooms and pool", ((TextView) row.findViewById(R.id.Txt_Description)).getText().toString());

        row.performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://app-backend.example/business_app/videos/hotel.mp4", play.getStringExtra("Image_Url"));
        assertTrue(videos.isFinishing());
        screen.pause().stop().destroy();
        DownloadTest.assertTimerCancelled(videos.timer);

        VideoView player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get().findViewById(R.id.videoView);
        assertEquals("http://app-backend.example/business_app/videos/hotel.mp4", shadowOf(player).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }
}

package traveling.app.TravelingGo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Taps a button of the launcher and returns the intent it starts. */
    static Intent tap(int button) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void buttonsStartTheCategoryScreensWithIdAndTitle() {
        Intent downloads = tap(R.id.Btn_Download);
        assertEquals(Download.class.getName(), downloads.getComponent().getClassName());
        assertEquals("1", downloads.getStringExtra("ID"));
        assertEquals("Downloads", downloads.getStringExtra("TITLE"));
        Intent videos = tap(R.id.Btn_Video);
        assertEquals(Video_Activity.class.getName(), videos.getComponent().getClassName());
        assertEquals("2", videos.getStringExtra("ID"));
        assertEquals("Videos", videos.getStringExtra("TITLE"));
    }
}

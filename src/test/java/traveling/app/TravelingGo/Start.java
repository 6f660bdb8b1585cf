package traveling.app.TravelingGo;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here, not a test: Robolectric hosts the launcher with the backend stand-in up,
 * and the texts of the screen it shows are printed. With a button's text as the tap setting, that
 * button is tapped and the screen it opens is printed once it has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) throws Exception {
        HttpServer backend = Backend.start();
        boolean started = new JUnitCore().run(Start.class).wasSuccessful();
        backend.stop(0);
        System.exit(started ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        print(screen);
        String tap = System.getProperty("tap", "");
        if (!tap.isEmpty()) {
            for (View button : screen.getTouchables()) {
                if (button instanceof TextView && ((TextView) button).getText().toString().equals(tap)) {
                    button.performClick();
                }
            }
            Intent intent = shadowOf(main).getNextStartedActivity();
            Class<?> opened = Class.forName(intent.getComponent().getClassName());
            View next = Robolectric.buildActivity(opened.asSubclass(android.app.Activity.class), intent).setup().get().getWindow().getDecorView();
            Loop.until(() -> !ShadowDialog.getLatestDialog().isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("\n--- " + tap + " ---");
            print(next);
        }
    }

    static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

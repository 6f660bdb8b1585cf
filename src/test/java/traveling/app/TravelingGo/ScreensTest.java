package traveling.app.TravelingGo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static final String PARK = "http://travelapp.example/business_app/images/park.png";
    static final String CITY = "http://travelapp.example/business_app/images/city.png";
    HttpServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop(0);
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void loads(ImageView image) throws InterruptedException {
        Loop.until(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void contactEntryReadMoreOpensItsDetails() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        ListView list = new ListView(host);
        list.setAdapter(new Contact_Us_Adapter(host, new ArrayList<>(List.of("7", "8")),
                new ArrayList<>(List.of("Front desk", "Concierge")), new ArrayList<>(List.of("Open all day", "Tours and tickets")),
                new ArrayList<>(List.of(PARK, CITY))));
        host.setContentView(list);
        Loop.until(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("Concierge", text(row, R.id.Txt_Heading));
        assertEquals("Tours and tickets", text(row, R.id.Txt_Descerption));
        loads(row.findViewById(R.id.Img_about));

        row.findViewById(R.id.Txt_readmore).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ContactUsInfo.class.getName(), intent.getComponent().getClassName());
        assertEquals("8", intent.getStringExtra("id"));
        assertEquals("Concierge", intent.getStringExtra("heading"));
        assertEquals("Tours and tickets", intent.getStringExtra("desc"));
        assertEquals(CITY, intent.getStringExtra("image"));

        ContactUsInfo info = Robolectric.buildActivity(ContactUsInfo.class, intent).setup().get();
        View screen = info.getWindow().getDecorView();
        assertEquals("Concierge", text(screen, R.id.Txt_Heading));
        assertEquals("Tours and tickets", text(screen, R.id.Txt_Descerption));
        loads(info.findViewById(R.id.Img_about));
    }

    @Test
    @Config(qualifiers = "w800dp")
    public void galleryShowsOneSquareImageAUrl() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        Gallery gallery = new Gallery(host);
        gallery.setAdapter(new CustomGalleryAdapter(host, new ArrayList<>(List.of(PARK, CITY))));
        host.setContentView(gallery);
        Loop.until(() -> gallery.getChildCount() == 2);
        assertEquals(2, gallery.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView cell = (ImageView) gallery.getChildAt(i);
            assertEquals(350, cell.getLayoutParams().width);
            assertEquals(350, cell.getLayoutParams().height);
            loads(cell);
        }
    }

    @Test
    public void photoScreenOpensWithItsLayout() {
        View_Photo photo = Robolectric.setupActivity(View_Photo.class);
        assertEquals(1, ((ViewGroup) photo.findViewById(android.R.id.content)).getChildCount());
    }
}

/*
 * Shows the activity_view__photo layout and adds no other behavior.
 */
package traveling.app.TravelingGo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class View_Photo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__photo);
    }
}

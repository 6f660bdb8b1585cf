package traveling.app.TravelingGo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: one button a category screen, each sent its menu ID and TITLE.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.Btn_Download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(Download.class, "1", "Downloads");
            }
        });
        findViewById(R.id.Btn_Video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(Video_Activity.class, "2", "Videos");
            }
        });
    }

    private void open(Class<?> screen, String ID, String TITLE) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("ID", ID);
        intent.putExtra("TITLE", TITLE);
        startActivity(intent);
    }
}

package traveling.app.TravelingGo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Shows one contact entry, from the extras that Contact_Us_Adapter sends.
 */
public class ContactUsInfo extends AppCompatActivity {

    TextView Txt_Heading, Txt_Descerption;
    ImageView Img_about;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_info);
        Intent intent = getIntent();
        Txt_Heading = (TextView) findViewById(R.id.Txt_Heading);
        Txt_Descerption = (TextView) findViewById(R.id.Txt_Descerption);
        Img_about = (ImageView) findViewById(R.id.Img_about);
        Txt_Heading.setText(intent.getStringExtra("heading"));
        Txt_Descerption.setText(intent.getStringExtra("desc"));
        Glide.with(this).load(intent.getStringExtra("image")).into(Img_about);
    }
}

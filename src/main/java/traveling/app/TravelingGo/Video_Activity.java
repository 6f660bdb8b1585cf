/*
 * Shows a list of videos beneath an auto-sliding banner. onCreate reads ID and TITLE from the
 * launching intent and starts a timer that advances the ViewPager. If the device is online, it
 * sends two POST requests through one Volley queue: List() fetches the video entries, and
 * makeJsonGETCustomer1() fetches banner images for the menu ID. Each success listener fills its
 * lists, then attaches Video_Adapter to the ListView or MyCustomPagerAdapter to the pager. The
 * banner reply and the timer's runnable share NUM_PAGES and currentPage, and onDestroy cancels the
 * timer and stops the queue.
 */
package traveling.app.TravelingGo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Video_Activity extends AppCompatActivity {
    LinearLayout Linear_Home;
    ProgressDialog pDialog;
    ListView list;
    Video_Adapter adapter;
    ViewPager viewPager;
    MyCustomPagerAdapter myCustomPagerAdapter;
    String image1,ID;
    ArrayList<String> image = new ArrayList<>();
    ArrayList<String> image_id = new ArrayList<>();
    /**
     * Index of the next banner page to show; the slide runnable resets it to 0 once it reaches
     * NUM_PAGES.
     */
    int currentPage = 0;
    /**
     * Starts at 9 so the slider cycles before the banner reply arrives; the banner listener
     * replaces it with the real image count.
     */
    int NUM_PAGES = 9;
    Timer timer;
    RequestQueue requestQueue;
    /**
     * The first slide happens 500 ms after onCreate, then one every 3000 ms.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    TextView Txt_Title;
    String TITLE;
    /**
     * Six parallel lists: entry i of each belongs to the same video, and Video_Adapter reads them
     * by that shared index.
     */
    ArrayList<String> Video_Id_List = new ArrayList<>();
    ArrayList<String> Video_Title_List = new ArrayList<>();
    ArrayList<String> Video_Description_List = new ArrayList<>();
    ArrayList<String> Video_Url_List = new ArrayList<>();
    ArrayList<String> Video_Aid_List = new ArrayList<>();
    ArrayList<String> Video_Date_List = new ArrayList<>();
    String Hotel_Code;
    private static final int RECOVERY_REQUEST = 1;
    int POSITION;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.button));
        // Sent as the code parameter of the video list request.
        Hotel_Code = "19";
        Intent intent=getIntent();
        ID=intent.getStringExtra("ID");
        System.out.println("########Menu_Id======"+ID);
        TITLE=intent.getStringExtra("TITLE");
        Txt_Title=(TextView)findViewById(R.id.Txt_Title);
        Txt_Title.setText(""+TITLE);
        list=(ListView)findViewById(R.id.list);
        Linear_Home=(LinearLayout)findViewById(R.id.Linear_Home);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        // The Handler is made on the main thread in onCreate, so Update runs there; the Timer
        // thread only posts it and never touches the ViewPager itself.
        final Handler handler = new Handler();

        final Runnable Update = new Runnable() {
            public void run() {
                // Example with NUM_PAGES 3: successive runs show pages 0, 1 and 2, then
                // currentPage reaches 3, is reset, and page 0 shows again.
                if(currentPage >= NUM_PAGES){
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);

        Linear_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        requestQueue = Volley.newRequestQueue(this);
        // When offline only a toast appears and neither request is sent, so the list and banner
        // stay empty while the timer keeps running.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!" , Toast.LENGTH_SHORT).show();
        }
        else{
            List();
            makeJsonGETCustomer1();
        }
    }
    private void List() {

        // A non-cancelable dialog covers the screen until either listener dismisses it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Video_Id_List = new ArrayList<>();
        Video_Title_List = new ArrayList<>();
        Video_Description_List = new ArrayList<>();
        Video_Url_List = new ArrayList<>();
        Video_Aid_List = new ArrayList<>();
        Video_Date_List = new ArrayList<>();

        Video_Id_List.clear();
        Video_Title_List.clear();
        Video_Description_List.clear();
        Video_Url_List.clear();
        Video_Aid_List.clear();
        Video_Date_List.clear();
        // Detaches the old adapter so the list shows nothing until the reply builds a new one.
        list.setAdapter(null);
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", Hotel_Code);
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "http://app-backend.example/business_app/web_services/video_view.php?", params, createRequestSuccessListener_List(), createRequestErrorListener_List());
        // Allows 125000 ms per attempt, with Volley's default retry count and backoff multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(125000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListener_List() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                // Only the dialog is closed; the list keeps no adapter and no new request is made.
                if(pDialog.isShowing()){
                    pDialog.dismiss();
                }
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_List() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is dismissed before parsing, so a malformed reply cannot leave it on
                // screen.
                if(pDialog.isShowing()){
                    pDialog.dismiss();
                }
                try {
                    Log.i("##", "##" + response.toString());
                    JSONArray data1 = response.getJSONArray("product_category");
                    System.out.print("##VideoCAtegory==" + data1);
                    // getString throws JSONException for a missing key; the loop stops there, but
                    // entries already added are kept and still shown below.
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String Video_Id = jobj.getString("vd_id");
                        String Video_Title = jobj.getString("vd_title");
                        String Video_Description = jobj.getString("vd_discription");
                        String Video_Url = jobj.getString("vd_url");
                        String Video_Aid = jobj.getString("fk_a_id");
                        String Video_Date = jobj.getString("vd_date");

                        Video_Id_List.add(Video_Id);
                        Video_Title_List.add(Video_Title);
                        Video_Description_List.add(Video_Description);
                        Video_Url_List.add(Video_Url);
                        Video_Aid_List.add(Video_Aid);
                        Video_Date_List.add(Video_Date);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The adapter is built even after a parse error, so the list shows whatever rows
                // were collected, possibly none.
                adapter = new Video_Adapter(Video_Activity.this, Video_Id_List, Video_Title_List, Video_Description_List, Video_Url_List, Video_Aid_List,Video_Date_List,ID,TITLE);
                list.setAdapter(adapter);
            }
        };
    }
    private void makeJsonGETCustomer1() {
        // Fresh lists, so a repeated call does not append to earlier banners.
        image_id = new ArrayList<>();
        image = new ArrayList<>();
        Map<String, String> params = new HashMap<String, String>();
        // The banner set is chosen by the menu ID from the launching intent.
        params.put("menuid", ID);
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "http://app-backend.example/business_app/web_services/view_menu_banner.php?", params, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(125000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsObjRequest);
    }
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray data1 = response.getJSONArray("register_banner_img");
                    System.out.print("DATA===" + data1);
                    // Any exception, including a missing mb_image key, ends the loop; images read
                    // so far are kept and still shown.
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        image1=jobj.getString("mb_image");
                        image.add(image1);
                        System.out.println("bt_name##" + image);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection "+e.toString());
                }
                // Ties the slide loop to the real count: with 4 images, pages 0 to 3 cycle; with
                // none, the runnable resets currentPage to 0 on each tick.
                NUM_PAGES = image.size();
                myCustomPagerAdapter = new MyCustomPagerAdapter(Video_Activity.this,image);
                viewPager.setAdapter(myCustomPagerAdapter);
            }
        };
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops further posts of Update to a destroyed pager; stopping the queue halts
        // dispatch of pending requests.
        timer.cancel();
        requestQueue.stop();
        super.onDestroy();
    }
}

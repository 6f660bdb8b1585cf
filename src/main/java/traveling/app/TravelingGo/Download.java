/*
 * Shows download entries fetched from a web service, with an auto-cycling banner pager above them
 * and a search box that filters the list by title. onCreate sets up the views and starts a Timer
 * that posts page changes to a main-thread Handler. When the device is online, it also queues two
 * Volley POST requests: one for banner images by the menu ID passed in the intent, one for entries
 * by Hotel_Code. The success listeners fill the shared lists and attach the adapters. The text
 * watcher rebuilds the filtered lists from the full lists on each edit, and onDestroy stops the
 * timer and the queue.
 */
package traveling.app.TravelingGo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class Download extends AppCompatActivity {

    String Hotel_Code;
    ListView listview;
    Download_Adapter adapter;
    LinearLayout Linear_Home;
    EditText Edt_Search;
    ProgressDialog pDialog;
    /**
     * These five lists hold the full result in parallel, with index i across them describing one
     * entry. createRequestSuccessListenerCustomer3 fills them, and the search filter reads them.
     */
    ArrayList<String> Download_Id_List = new ArrayList<>();
    ArrayList<String> Download_Title_List = new ArrayList<>();
    ArrayList<String> Download_Description_List = new ArrayList<>();
    ArrayList<String> Download_Image_List = new ArrayList<>();
    ArrayList<String> Download_Date_List = new ArrayList<>();
    /**
     * These are the filtered copies of the five lists. They are replaced with new lists on each
     * text change, so an adapter built earlier keeps the lists it was given.
     */
    ArrayList<String> Download_Id_List1 = new ArrayList<>();
    ArrayList<String> Download_Title_List1 = new ArrayList<>();
    ArrayList<String> Download_Description_List1 = new ArrayList<>();
    ArrayList<String> Download_Image_List1 = new ArrayList<>();
    ArrayList<String> Download_Date_List1 = new ArrayList<>();
    String ID, TITLE;
    TextView Txt_Title;
    ViewPager viewPager;
    MyCustomPagerAdapter myCustomPagerAdapter;
    /**
     * Index of the next banner page to show. It is only read and written in Update, which runs on
     * the Handler's thread.
     */
    int currentPage = 0;
    /**
     * The pages the banner pager cycles through before it returns to 0. Set to the number of
     * banners once they load.
     */
    int NUM_PAGES = 9;
    Timer timer;
    RequestQueue requestQueue;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    /**
     * Interval between banner advances after the first one.
     */
    final long PERIOD_MS = 3000;
    /**
     * Banner image strings read from mb_image and handed to MyCustomPagerAdapter.
     */
    ArrayList<String> image = new ArrayList<>();
    ArrayList<String> image_id = new ArrayList<>();
    String image1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        // The translucent flag is cleared and the system-bar-backgrounds flag is added so that
        // setStatusBarColor takes effect.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.button));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Sent as the "code" parameter of the download-list request.
        Hotel_Code = "19";

        Intent intent = getIntent();
        // ID is sent as the "menuid" parameter of the banner request. If the extra is absent, ID
        // is null.
        ID = intent.getStringExtra("ID");
        System.out.println("#####Category_Id====" + ID);
        TITLE = intent.getStringExtra("TITLE");


        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        Txt_Title = (TextView) findViewById(R.id.Txt_Title);
        // String concatenation shows the text "null" if the TITLE extra is absent.
        Txt_Title.setText("" + TITLE);
        listview = (ListView) findViewById(R.id.listview);
        Linear_Home = (LinearLayout) findViewById(R.id.Linear_Home);
        Linear_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });


        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // Auto-advance the banner pager, wrapping back to the first page
        final Handler handler = new Handler();
        // Shows the current index and then increments it; once the index reaches NUM_PAGES it
        // resets first. With NUM_PAGES = 3, the pages shown are 0, 1, 2, 0, 1, and so on.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage >= NUM_PAGES) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };
        // The Timer runs on its own thread and must not touch views, so it only posts Update to
        // the Handler created here on the main thread. The first post comes after 500 ms and the
        // rest every 3000 ms.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);

        // The queue must exist before either request is made; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        // Offline is detected by exact equality with NetworkUtil's message text. In that case no
        // request is sent, so the list and the pager stay empty while the timer keeps running.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
        } else {

            // Both requests are queued together, so their responses can arrive in either order.
            makeJsonGETCustomer1();
            makeJsonGETCustomer3();
        }

        Edt_Search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }


            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

                // arg0 here is the text before the edit and is matched as a case-insensitive
                // prefix. onTextChanged runs afterwards with the new text and sets its own
                // adapter, so its result is what stays on screen.
                String ss = "" + arg0;
                Download_Id_List1 = new ArrayList<>();
                Download_Title_List1 = new ArrayList<>();
                Download_Description_List1 = new ArrayList<>();
                Download_Image_List1 = new ArrayList<>();
                Download_Date_List1 = new ArrayList<>();

                if (!ss.equals("")) {

                    for (int i = 0; i < Download_Title_List.size(); i++) {

                        boolean b = Download_Title_List.get(i).toLowerCase().startsWith(ss.toLowerCase());

                        if (b) {
                            Download_Id_List1.add(Download_Id_List.get(i));
                            Download_Title_List1.add(Download_Title_List.get(i));
                            Download_Description_List1.add(Download_Description_List.get(i));
                            Download_Image_List1.add(Download_Image_List.get(i));
                            Download_Date_List1.add(Download_Date_List.get(i));
                        } else {


                            // Any adapter set inside the loop is always replaced by the one set
                            // right after the loop.
                            adapter = new Download_Adapter(Download.this, Download_Id_List, Download_Title_List, Download_Description_List, Download_Image_List, Download_Date_List,
                                    TITLE);
                            listview.setAdapter(adapter);
                        }
                    }


                    adapter = new Download_Adapter(Download.this, Download_Id_List1, Download_Title_List1, Download_Description_List1, Download_Image_List1, Download_Date_List1,
                            TITLE);
                    listview.setAdapter(adapter);

                } else {


                    // Empty text shows the full, unfiltered lists again.
                    adapter = new Download_Adapter(Download.this, Download_Id_List, Download_Title_List, Download_Description_List, Download_Image_List, Download_Date_List,
                            TITLE);
                    listview.setAdapter(adapter);
                }


            }

            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

                // arg0 is the text after the edit, matched case-insensitively anywhere in the
                // title. With the titles "Brochure" and "Price List", typing "li" keeps only
                // "Price List".
                String ss = "" + arg0;
                Download_Id_List1 = new ArrayList<>();
                Download_Title_List1 = new ArrayList<>();
                Download_Description_List1 = new ArrayList<>();
                Download_Image_List1 = new ArrayList<>();
                Download_Date_List1 = new ArrayList<>();

                if (!ss.equals("")) {

                    for (int i = 0; i < Download_Title_List.size(); i++) {
                        boolean b = Download_Title_List.get(i).toLowerCase().contains(ss.toLowerCase());

                        if (b) {
                            Download_Id_List1.add(Download_Id_List.get(i));
                            Download_Title_List1.add(Download_Title_List.get(i));
                            Download_Description_List1.add(Download_Description_List.get(i));
                            Download_Image_List1.add(Download_Image_List.get(i));
                            Download_Date_List1.add(Download_Date_List.get(i));
                        } else {

                            adapter = new Download_Adapter(Download.this, Download_Id_List, Download_Title_List, Download_Description_List, Download_Image_List, Download_Date_List,
                                    TITLE);
                            listview.setAdapter(adapter);
                        }
                    }


                    adapter = new Download_Adapter(Download.this, Download_Id_List1, Download_Title_List1, Download_Description_List1, Download_Image_List1, Download_Date_List1,
                            TITLE);
                    listview.setAdapter(adapter);
                } else {


                    // Clearing the box restores the full lists.
                    adapter = new Download_Adapter(Download.this, Download_Id_List, Download_Title_List, Download_Description_List, Download_Image_List, Download_Date_List,
                            TITLE);
                    listview.setAdapter(adapter);
                }


            }
        });
    }

    private void makeJsonGETCustomer3() {
        // The dialog cannot be cancelled by the user; it closes only when one of the two listeners
        // below dismisses it.
        pDialog = new ProgressDialog(Download.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // New lists are created before the request, so the success listener appends to empty
        // lists. The list view's adapter is removed until results arrive.
        Download_Id_List = new ArrayList<>();
        Download_Title_List = new ArrayList<>();
        Download_Description_List = new ArrayList<>();
        Download_Image_List = new ArrayList<>();
        Download_Date_List = new ArrayList<>();
        Download_Id_List.clear();
        Download_Title_List.clear();
        Download_Description_List.clear();
        Download_Image_List.clear();
        Download_Date_List.clear();
        listview.setAdapter(null);

        Map<String, String> params = new HashMap<String, String>();
        params.put("code", Hotel_Code);

        CustomRequest jsObjRequest = new CustomRequest(com.android.volley.Request.Method.POST, "http://travelapp.example/business_app/web_services/view_download.php?", params,
                createRequestSuccessListenerCustomer3(), createRequestErrorListenerCustomer3());
        // Each attempt may take 125 seconds (125000 ms), with Volley's default retry count and
        // backoff.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(125),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsObjRequest);

    }

    /**
     * On failure the dialog is closed and the error is logged. The lists stay empty and no adapter
     * is set.
     */
    private com.android.volley.Response.ErrorListener createRequestErrorListenerCustomer3() {

        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }


    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer3() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    // Expects a "product" array whose objects each carry b_id, b_title, b_disc,
                    // b_img and b_date. If any key is missing, getString throws; the entries
                    // parsed before that point stay and the rest are skipped.
                    JSONArray data1 = response.getJSONArray("product");
                    System.out.print("##VendorLeads==" + data1);

                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        String Id = jobj.getString("b_id");
                        String Title = jobj.getString("b_title");
                        String Description = jobj.getString("b_disc");
                        String Image = jobj.getString("b_img");
                        String Date = jobj.getString("b_date");

                        Download_Id_List.add(Id);
                        Download_Title_List.add(Title);
                        Download_Description_List.add(Description);
                        Download_Image_List.add(Image);
                        Download_Date_List.add(Date);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());


                // The adapter is built even after a parse error, so the list shows whatever was
                // parsed, possibly nothing.
                adapter = new Download_Adapter(Download.this, Download_Id_List, Download_Title_List, Download_Description_List, Download_Image_List, Download_Date_List, TITLE);
                listview.setAdapter(adapter);
                Utility.setListViewHeightBasedOnChildren(listview);
                listview.setFocusable(false);

            }
        };
    }


    private void makeJsonGETCustomer1() {


        // New banner lists are created so the success listener appends to empty lists.
        image_id = new ArrayList<>();
        image = new ArrayList<>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("menuid", ID);
        CustomRequest jsObjRequest = new CustomRequest(com.android.volley.Request.Method.POST, "http://travelapp.example/business_app/web_services/view_menu_banner.php?", params,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(125),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsObjRequest);
    }


    /**
     * A failed banner request does nothing: no adapter is set, and NUM_PAGES keeps its initial
     * value.
     */
    private com.android.volley.Response.ErrorListener createRequestErrorListenerCustomer1() {

        return new com.android.volley.Response.ErrorListener() {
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

                    // Expects a "register_banner_img" array with an mb_image string in each
                    // object. On an exception, the images read so far are kept.
                    JSONArray data1 = response.getJSONArray("register_banner_img");
                    System.out.print("DATA===" + data1);
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        image1 = jobj.getString("mb_image");
                        image.add(image1);
                        System.out.println("bt_name##" + image);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                // With 4 banners, the pager cycles through pages 0 to 3. With 0 banners,
                // currentPage >= 0 always holds, so every tick resets to page 0.
                NUM_PAGES = image.size();
                myCustomPagerAdapter = new MyCustomPagerAdapter(Download.this, image);
                viewPager.setAdapter(myCustomPagerAdapter);


            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further posts to the Handler. Stopping the queue halts the
        // dispatch of pending requests.
        timer.cancel();
        requestQueue.stop();
        super.onDestroy();
    }
}

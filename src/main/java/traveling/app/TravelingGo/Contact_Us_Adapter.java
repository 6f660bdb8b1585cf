/*
 * Shows rows built from four parallel string lists in a ListView. Each row holds a heading, a
 * description, an image that Glide loads from the image string, and a "read more" text that opens
 * ContactUsInfo with that row's four values as extras. Rows are recycled through a ViewHolder kept
 * in each row view's tag.
 */
package traveling.app.TravelingGo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class Contact_Us_Adapter extends BaseAdapter {

    Activity activity;
    /**
     * These four lists run in parallel: index i in each one describes the same row. The
     * constructor replaces these empty lists with the references the caller passes in.
     */
    ArrayList<String> A_Id = new ArrayList<>();
    ArrayList<String> A_Heading = new ArrayList<>();
    ArrayList<String> A_Desc = new ArrayList<>();
    ArrayList<String> A_Image = new ArrayList<>();

    private LayoutInflater layoutInflater = null;

    public Contact_Us_Adapter(Activity a, ArrayList<String> A_Id, ArrayList<String> A_Heading, ArrayList<String> A_Desc, ArrayList<String> A_Image) {
        this.activity = a;
        this.A_Id = A_Id;
        this.A_Heading = A_Heading;
        this.A_Desc = A_Desc;
        this.A_Image = A_Image;

        // The inflater is looked up once here, so getView can reuse it for every new row.
        layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // The row count comes from A_Id alone, so the other three lists need at least as many
        // entries, or get(position) throws IndexOutOfBoundsException.
        return A_Id.size();
    }

    public Object getItem(int arg0) {
        // Returns the position itself as a boxed Integer, not the row's data.
        return arg0;
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Only a new row inflates the layout and looks up its children. A recycled row takes the
        // holder from its tag and skips findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.contact, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        viewHolder.Txt_Heading.setText(A_Heading.get(position));
        viewHolder.Txt_Descerption.setText(A_Desc.get(position));
        Glide.with(activity).load(A_Image.get(position)).into(viewHolder.Img_about);

        // The listener is set again on every bind, so a recycled row opens the entry for the
        // position it now shows.
        viewHolder.Txt_readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent i = new Intent(activity, ContactUsInfo.class);
                i.putExtra("id", A_Id.get(position));
                i.putExtra("heading", A_Heading.get(position));
                i.putExtra("desc", A_Desc.get(position));
                i.putExtra("image", A_Image.get(position));
                activity.startActivity(i);

            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView Txt_Heading, Txt_Descerption, Txt_readmore;
        ImageView Img_about;

        public ViewHolder(View view) {

            Txt_Heading = (TextView) view.findViewById(R.id.Txt_Heading);
            Img_about = (ImageView) view.findViewById(R.id.Img_about);
            Txt_Descerption = (TextView) view.findViewById(R.id.Txt_Descerption);
            Txt_readmore = (TextView) view.findViewById(R.id.Txt_readmore);
        }
    }

}

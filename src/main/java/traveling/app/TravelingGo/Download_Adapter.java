package traveling.app.TravelingGo;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Backs the downloads list from five parallel lists, where index i in each describes the same row.
 */
public class Download_Adapter extends BaseAdapter {
    public LayoutInflater inflater;
    Activity activity;
    ArrayList<String> Download_Id_List = new ArrayList<>();
    ArrayList<String> Download_Title_List = new ArrayList<>();
    ArrayList<String> Download_Description_List = new ArrayList<>();
    ArrayList<String> Download_Image_List = new ArrayList<>();
    ArrayList<String> Download_Date_List = new ArrayList<>();
    String TITLE;

    public Download_Adapter(Activity activity, ArrayList<String> Download_Id_List, ArrayList<String> Download_Title_List, ArrayList<String> Download_Description_List, ArrayList<String> Download_Image_List, ArrayList<String> Download_Date_List, String TITLE) {
        this.activity = activity;
        this.Download_Id_List = Download_Id_List;
        this.Download_Title_List = Download_Title_List;
        this.Download_Description_List = Download_Description_List;
        this.Download_Image_List = Download_Image_List;
        this.Download_Date_List = Download_Date_List;
        this.TITLE = TITLE;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Download_Id_List.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.download, null);
            viewHolder = new ViewHolderItem(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        viewHolder.Txt_Title.setText(Html.fromHtml(Download_Title_List.get(position)));
        viewHolder.Txt_Description.setText(Html.fromHtml(Download_Description_List.get(position)));
        viewHolder.Txt_Date.setText(Html.fromHtml(Download_Date_List.get(position)));
        Glide.with(activity).load(Download_Image_List.get(position)).into(viewHolder.Img_Download);
        return convertView;
    }

    static class ViewHolderItem {
        TextView Txt_Title, Txt_Description, Txt_Date;
        ImageView Img_Download;

        public ViewHolderItem(View row) {
            Txt_Title = (TextView) row.findViewById(R.id.Txt_Title);
            Txt_Description = (TextView) row.findViewById(R.id.Txt_Description);
            Txt_Date = (TextView) row.findViewById(R.id.Txt_Date);
            Img_Download = (ImageView) row.findViewById(R.id.Img_Download);
        }
    }
}

/*
 * Binds the video entries held in Video_Activity's parallel lists to ListView rows. Each row shows
 * a title, date and description rendered from HTML, and tapping a row opens VideoPlayerActivity
 * with that entry's URL. Rows are recycled through a ViewHolderItem stored in the view's tag.
 */
package traveling.app.TravelingGo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Video_Adapter extends BaseAdapter {
	public LayoutInflater inflater;
	Activity activity;
	ArrayList<String> Video_Id_List = new ArrayList<>();
	ArrayList<String> Video_Title_List = new ArrayList<>();
	ArrayList<String> Video_Description_List = new ArrayList<>();
    ArrayList<String> Video_Url_List = new ArrayList<>();
    ArrayList<String> Video_Aid_List = new ArrayList<>();
    ArrayList<String> Video_Date_List = new ArrayList<>();
    private AlertDialog dialog;
    String ID,TITLE;
    SpannableString str,str1;
    String Result;
    public Video_Adapter(Activity activity, ArrayList<String> Video_Id_List, ArrayList<String> Video_Title_List, ArrayList<String> Video_Description_List, ArrayList<String> Video_Url_List,ArrayList<String> Video_Aid_List,ArrayList<String> Video_Date_List,String ID,String TITLE) {
		this.activity = activity;
		// The lists are kept by reference; each must be at least as long as Video_Id_List, which
		// sets the row count.
		this.Video_Id_List = Video_Id_List;
		this.Video_Title_List = Video_Title_List;
		this.Video_Description_List = Video_Description_List;
        this.Video_Url_List = Video_Url_List;
        this.Video_Aid_List = Video_Aid_List;
        this.Video_Date_List = Video_Date_List;
        this.ID = ID;
        this.TITLE = TITLE;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
	@Override
	public int getCount() {
		return Video_Id_List.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a stored entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolderItem viewHolder;
		// A new row is inflated only when no recycled view is offered; its holder is saved in the
		// tag so later binds skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.video, null);
			viewHolder = new ViewHolderItem(convertView);
			str = new SpannableString("Offline Download");
			str.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_PARAGRAPH);
			str1 = new SpannableString("Pay");
			str1.setSpan(new UnderlineSpan(), 0, str1.length(), Spanned.SPAN_PARAGRAPH);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		// Text is reset on every bind because a recycled row still shows the entry it held before.
		viewHolder.Txt_Title.setText(Html.fromHtml(Video_Title_List.get(position)));
		viewHolder.Txt_Date.setText(Html.fromHtml(Video_Date_List.get(position)));
		viewHolder.Txt_Description.setText(Html.fromHtml(Video_Description_List.get(position)));

		// A new listener is set on each bind so the captured position matches the entry now in
		// this row.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity,VideoPlayerActivity.class);
				// The video URL is passed under the key Image_Url; the list activity then
				// finishes, so Back from the player does not return to it.
				i.putExtra("Image_Url",Video_Url_List.get(position));
				activity.startActivity(i);
				activity.finish();
			}
		});
		return convertView;
	}

	/**
	 * Looks up the row's four TextViews once per inflated row so rebinding reuses them.
	 */
	static class ViewHolderItem {
		TextView Txt_Description,Txt_Title,Txt_Date,Txt_Answer;
		public ViewHolderItem(View row) {
			Txt_Description = (TextView) row.findViewById(R.id.Txt_Description);
			Txt_Title = (TextView) row.findViewById(R.id.Txt_Title);
			Txt_Date = (TextView) row.findViewById(R.id.Txt_Date);
			Txt_Answer = (TextView) row.findViewById(R.id.Txt_Answer);
		}
	}

}

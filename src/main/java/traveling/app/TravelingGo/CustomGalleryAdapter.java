/*
 * Feeds a Gallery from a list of image strings. Each getView call creates a new 350 by 350
 * ImageView and starts a Glide load into it. The item count is the list size.
 */
package traveling.app.TravelingGo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class CustomGalleryAdapter extends BaseAdapter {

    private Context context;
    ArrayList<String> Cat_Image = new ArrayList<>();

    public CustomGalleryAdapter(Context c, ArrayList<String> Cat_Image) {
        context = c;
        this.Cat_Image = Cat_Image;

    }


    public int getCount() {
        return Cat_Image.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new ImageView instead of reusing one.
        ImageView i = new ImageView(context);


        // thumbnail(0.5f) first shows a version at half the size. DiskCacheStrategy.ALL caches
        // both the source image and the resized result.
        Glide.with(context).load(Cat_Image.get(position)).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(i);
        // Gallery.LayoutParams is used because the parent is a Gallery. The 350 values are pixels,
        // and the next lines write the same height and width again.
        i.setLayoutParams(new Gallery.LayoutParams(350, 350));
        i.requestLayout();
        i.getLayoutParams().height = 350;
        i.getLayoutParams().width = 350;

        return i;
    }


}

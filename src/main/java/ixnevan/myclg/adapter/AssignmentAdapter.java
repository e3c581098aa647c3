/*
 * Feeds a list view with rows from a list of Department items; each row shows the item's title and
 * an image fetched by Picasso from the item's image value. getView inflates R.layout.pdf_list only
 * when no recycled row is passed in, and caches the row's views in a ViewHolder on the row's tag.
 * For each row, a Picasso Target swaps a loader GIF for the image while the download runs. The
 * Target is kept in the image view's tag so a later bind of the same row can cancel it.
 */
package ixnevan.myclg.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

import ixnevan.myclg.modelClass.Department_modelclass.Department;

import pl.droidsonroids.gif.GifImageView;

import sgdtp.myclg.R;

public class AssignmentAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself, so its current size and contents are what getCount and
     * getView see.
     */
    private final ArrayList<Department> exampleModelClassArrayList;
    private final Activity mContext;

    public AssignmentAdapter(Activity context, ArrayList<Department> ExampleModelClassArrayList) {
        this.exampleModelClassArrayList = ExampleModelClassArrayList;
        mContext = context;
    }


    @Override
    public int getCount() {
        return exampleModelClassArrayList.size();
    }




    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();


            convertView = inflater.inflate(R.layout.pdf_list, parent,
                    false);

            // Find views by ID
            holder.example_txtView_title = (TextView)convertView.findViewById(R.id.txt_home);
            holder.example_imageView = (ImageView)convertView.findViewById(R.id.image_home);

            // Runs only for a freshly inflated row; a recycled row keeps whatever bitmap it last
            // received until a new load lands.
            holder.example_imageView.setImageResource(R.drawable.pdf_icon);

            holder.departmentImagePlaceHolder = (GifImageView) convertView.findViewById(R.id.recepies_list_loader);

            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Display data
        holder.example_txtView_title.setText(exampleModelClassArrayList.get(position).getTitle());

        Log.e("recepieGridImage", ""+exampleModelClassArrayList.get(position).getImage());

        // A recycled row's earlier Target is cancelled, so its late bitmap can't land in this row.
        if (holder.example_imageView.getTag() != null) {
            Picasso.with(mContext).cancelRequest((Target) holder.example_imageView.getTag());
        }

        // onPrepareLoad hides the image with INVISIBLE, which keeps its space, while the loader
        // shows; on failure only the loader is hidden, so an image hidden by onPrepareLoad stays
        // hidden.
        Target target = new Target()
        {
            @Override
            public void onPrepareLoad(Drawable arg0) {

                holder.departmentImagePlaceHolder.setVisibility(View.VISIBLE);
                holder.example_imageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onBitmapLoaded(Bitmap photo, Picasso.LoadedFrom from) {

                holder.departmentImagePlaceHolder.setVisibility(View.GONE);
                holder.example_imageView.setImageBitmap(photo);
                holder.example_imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBitmapFailed(Drawable arg0) {
                holder.departmentImagePlaceHolder.setVisibility(View.INVISIBLE);
            }
        };


        // Stored in the tag so the next getView for this row can find and cancel it.
        holder.example_imageView.setTag(target);


        try {
            Picasso.with(mContext).load(exampleModelClassArrayList.get(position).getImage()).into((Target) holder.example_imageView.getTag());

        } catch (Exception e) {

           e.printStackTrace();
        }


        // A second request for the same image goes straight into the ImageView, separate from the
        // Target request, and does not change the loader's visibility.
        try {
            Picasso.with(mContext).load(exampleModelClassArrayList.get(position).getImage())
                    .into(holder.example_imageView);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Created once per inflated row and reused through the row's tag, so recycled rows skip the
     * findViewById lookups.
     */
    private static class ViewHolder {
        private TextView example_txtView_title;
        private ImageView example_imageView;
        // loader shown while the image loads
        private GifImageView departmentImagePlaceHolder;
    }
}

/*
 * Gives a list widget one row per Sheet1 in the caller's list, showing the row's title and an
 * image that Picasso loads from getImage(). getView inflates pdf_list only when no recycled row is
 * offered. It keeps that row's views in a ViewHolder stored as the row's tag, then sets the title
 * and image on every call.
 */
package ixnevan.myclg.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ixnevan.myclg.modelClass.Home.Sheet1;

import sgdtp.myclg.R;

/**
 * Lists the home menu rows in the shared pdf_list row: each row's title, and its image loaded from
 * getImage().
 */
public class HomeAdapter extends BaseAdapter {

    private final ArrayList<Sheet1> exampleModelClassArrayList;
    private final Activity mContext;

    /**
     * Keeps the caller's list itself rather than a copy, so rows added or removed there change
     * what getCount and getView see.
     */
    public HomeAdapter(Activity context, ArrayList<Sheet1> ExampleModelClassArrayList) {
        this.exampleModelClassArrayList = ExampleModelClassArrayList;
        mContext = context;
    }


    @Override
    public int getCount() {
        return exampleModelClassArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns no item object and an id of 0; rows are reached only by position inside getView.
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
        ViewHolder holder;
        // A null convertView means there is no row to recycle. Otherwise the row was inflated here
        // earlier, and its tag holds its ViewHolder.
        if (convertView == null) {

            holder = new ViewHolder();

            // attachToRoot is false: the parent only supplies layout params, because the list adds
            // the returned row itself.
            convertView = inflater.inflate(R.layout.pdf_list, parent,
                    false);

            // Find views by ID
            holder.example_txtView_title = (TextView)convertView.findViewById(R.id.txt_home);
            holder.example_imageView = (ImageView)convertView.findViewById(R.id.image_home);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Display data
        holder.example_txtView_title.setText(exampleModelClassArrayList.get(position).getTitle());

        try {
            // An empty URL makes Picasso throw; the row then keeps its previous image.
            Picasso.with(mContext).load(exampleModelClassArrayList.get(position).getImage())
                    .into(holder.example_imageView);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return convertView;
    }

    private static class ViewHolder {
        private TextView example_txtView_title;
        private ImageView example_imageView;
    }
}

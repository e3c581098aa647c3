/*
 * Gives a list widget one row per MEAssignment in the caller's list, showing its title beside a
 * fixed PDF icon. getView inflates pdf_list only when no recycled row is offered and caches the
 * row's views in a ViewHolder tag. Later calls only rewrite the title.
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

import java.util.ArrayList;

import ixnevan.myclg.modelClass.MechanicalDept.MEAssignment;

import sgdtp.myclg.R;

/**
 * Lists MEAssignment titles in the shared pdf_list row, each with the same PDF icon.
 */
public class MechanicalAdapter extends BaseAdapter {

    private final ArrayList<MEAssignment> exampleModelClassArrayList;
    private final Activity mContext;

    /**
     * Keeps the caller's list itself, so changes made to it there show up in getCount and getView.
     */
    public MechanicalAdapter(Activity context, ArrayList<MEAssignment> ExampleModelClassArrayList) {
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
        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();


            // attachToRoot is false because the list adds the returned row itself; the parent only
            // supplies layout params.
            convertView = inflater.inflate(R.layout.pdf_list, parent,
                    false);

            // Find views by ID
            holder.example_txtView_title = (TextView)convertView.findViewById(R.id.txt_home);
            holder.example_imageView = (ImageView)convertView.findViewById(R.id.image_home);

            // Every row shows the same icon, so it is set once when the row is inflated, and a
            // recycled row keeps it.
            holder.example_imageView.setImageResource(R.drawable.pdf_icon);


            convertView.setTag(holder);


        } else {
            // Reuses the ViewHolder saved at inflation and skips findViewById. The title is still
            // rewritten below because a recycled row shows the title of an earlier position.
            holder = (ViewHolder) convertView.getTag();
        }

        // Display data
        holder.example_txtView_title.setText(exampleModelClassArrayList.get(position).getTitle());


        return convertView;
    }

    private static class ViewHolder {
        private TextView example_txtView_title;
        private ImageView example_imageView;

    }
}

/*
 * Feeds a RecyclerView with sports entries from SportsModelClass items. Each cell is inflated from
 * sports_item and shows a name, a description and a drawable whose resource id comes from
 * getImage(). Holders look up their three views once and are refilled per position in
 * onBindViewHolder. Taps are forwarded with the cell's position to the ItemClickListener stored by
 * setClickListener, when one is set.
 */
package ixnevan.myclg.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ixnevan.myclg.modelClass.SportsModelClass;

import sgdtp.myclg.R;

/**
 * Sports items: each item's name, description and image resource. A tap on an item is passed to
 * the ItemClickListener with the item's position.
 */
public class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.ViewHolder> {

    private final ArrayList<SportsModelClass> exampleModelClassArrayList;
    private final Activity mContext;
    private ItemClickListener mClickListener;

    public SportsAdapter(Activity context, ArrayList<SportsModelClass> ExampleModelClassArrayList) {
        // Kept by reference, not copied.
        this.exampleModelClassArrayList = ExampleModelClassArrayList;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sports_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Display data
        holder.example_txtView_name.setText(exampleModelClassArrayList.get(position).getName());
        holder.example_txtView_desc.setText(exampleModelClassArrayList.get(position).getDesc());
        // All three views are overwritten on every bind, which keeps a reused cell from showing
        // the text or image of its previous row.
        holder.example_imageView.setImageResource(exampleModelClassArrayList.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return exampleModelClassArrayList.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView example_txtView_name;
        TextView example_txtView_desc;
        ImageView example_imageView;

        ViewHolder(View itemView) {
            super(itemView);
            example_txtView_name = itemView.findViewById(R.id.sports_name);
            example_txtView_desc = itemView.findViewById(R.id.sports_desc);
            example_imageView = itemView.findViewById(R.id.sports_image);
            // The holder itself handles clicks and reads mClickListener only at tap time, so a
            // listener set after binding still receives taps.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // The position is read from the holder at tap time rather than captured at bind
                // time, so it follows rows that have moved. It is -1 (NO_POSITION) while a change
                // is waiting for layout.
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}

/*
 * Caches the views of one home grid cell, found once by id in the inflated item layout. The
 * adapter can then bind the count, type, icon and container without calling findViewById again.
 */
package com.talsavel.documentmanager.Holder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavel.documentmanager.R;

public class HomeViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    public TextView typeView;
    public ImageView imageView;
    public RelativeLayout relativeLayout;
    public CardView cardview;

    public HomeViewHolder(View itemView) {
        super(itemView);
        // Each id must exist in the layout passed in, or the matching field stays null.
        textView = itemView.findViewById(R.id.file_count);
        typeView = itemView.findViewById(R.id.file_type);
        imageView = itemView.findViewById(R.id.file_img);
        relativeLayout = itemView.findViewById(R.id.rel);
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * The setters only replace the cached reference; they do not change the view hierarchy.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public void setRelativeLayout(RelativeLayout relativeLayout) {
        this.relativeLayout = relativeLayout;
    }
}

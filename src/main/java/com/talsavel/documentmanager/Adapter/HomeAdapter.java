/*
 * Shows a fixed set of nine file-type tiles, each with a colour, an icon, a type label and a file
 * count, and opens the PdfFile screen for a tile when that type has files. The tile at position p
 * takes its colour and icon from the p-th entries of the two lists passed in, and its label from
 * the p-th string of the file_types array resource, so all three need at least nine entries.
 * Counts are read from static fields on HomeFragment each time a tile is bound. A tap passes the
 * tile position to PdfFile as the integer extra "key".
 */
package com.talsavel.documentmanager.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talsavel.documentmanager.Ad_Global;
import com.talsavel.documentmanager.Fragment.HomeFragment;
import com.talsavel.documentmanager.Fragment.PdfFile;
import com.talsavel.documentmanager.Holder.HomeViewHolder;
import com.talsavel.documentmanager.R;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mcontext;
    ArrayList<Integer> FunctionImage;
    ArrayList<Integer> FunctionColor;
    /**
     * Overwritten on every bind with the holder being bound; it is read only inside
     * onBindViewHolder as a typed view of the current holder.
     */
    HomeViewHolder categoryViewHolder;

    public HomeAdapter(Context mcontext, ArrayList<Integer> FunctionImage, ArrayList<Integer> FunctionColor ) {

        this.mcontext = mcontext;

        this.FunctionImage = FunctionImage;

        this.FunctionColor = FunctionColor;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_category, null));
    }

    /**
     * Fixed at nine regardless of the list sizes; positions 0 to 8 are the only ones the counter
     * and click branches handle.
     */
    @Override
    public int getItemCount() {

        return 9;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        try {
            // The cast holds because onCreateViewHolder only ever creates HomeViewHolder
            // instances.
            categoryViewHolder = (HomeViewHolder) holder;

            // Colour and icon entries are resource ids looked up by position; a list shorter than
            // nine throws IndexOutOfBoundsException here, which the outer catch prints, leaving
            // that tile partly bound.
            categoryViewHolder.textView.setBackgroundResource(FunctionColor.get(position));

            categoryViewHolder.imageView.setImageResource(FunctionImage.get(position));

            categoryViewHolder.typeView.setText(mcontext.getResources().getStringArray(R.array.file_types)[position]);

            // Positions map to counters in this order: 0 all, 1 pdf, 2 doc, 3 txt, 4 xls, 5 ppt, 6
            // zip, 7 rar, 8 apk. Each number is read when the tile is bound, so a counter changed
            // later only shows after the tile is rebound.
            if (position == 0) {

                categoryViewHolder.textView.setText(String.valueOf(HomeFragment.counter_all));

            }

            if (position == 1) {

                categoryViewHolder.textView.setText(String.valueOf(HomeFragment.counter_pdf));

            }

            if (position == 2) {

                categoryViewHolder.textView.setText(String.valueOf(HomeFragment.counter_doc));

            }

            if (position == 3) {

                categoryViewHolder.textView.setText(String.valueOf(HomeFragment.counter_txt));

            }

            if (position == 4) {

                categoryViewHolder.textView.setText(String.valueOf(HomeFragment.counter_xls));

            }

            if (position == 5) {

                categoryViewHolder.textView.setText(String.valueOf(HomeFragment.counter_ppt));

            }

            if (position == 6) {

                categoryViewHolder.textView.setText(String.valueOf(HomeFragment.counter_zip));

            }

            if (position == 7) {

                categoryViewHolder.textView.setText(String.valueOf(HomeFragment.counter_rar));

            }

            if (position == 8) {

                categoryViewHolder.textView.setText(String.valueOf(HomeFragment.counter_apk));

            }

            // The listener uses the position captured at bind time, which matches the tile because
            // the set of nine never changes order or size.
            categoryViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Every tap bumps the shared counter in Ad_Global, including taps that end
                        // in the no-file toast.
                        Ad_Global.adCounter++;


                        // Each branch repeats one rule: if that tile's counter is above zero,
                        // start PdfFile with key equal to the position; otherwise show a short
                        // toast. For example, tapping tile 4 with counter_xls at 3 starts PdfFile
                        // with key 4, while with counter_xls at 0 only the toast appears.
                        if (position == 0) {

                            if (HomeFragment.counter_all > 0) {

                                Intent intent=new Intent(mcontext, PdfFile.class);

                                intent.putExtra("key",0);

                                // Started from the context stored in the adapter, not from the
                                // tapped view's context.
                                mcontext.startActivity(intent);
                            }

                            else {

                                Toast.makeText(mcontext,"No File Found..",Toast.LENGTH_SHORT).show();

                            }
                        }

                        if (position == 1) {

                            if (HomeFragment.counter_pdf > 0) {

                                Intent intent = new Intent(mcontext, PdfFile.class);

                                intent.putExtra("key", 1);

                                mcontext.startActivity(intent);
                            }
                            else {

                                     Toast.makeText(mcontext,"No File Found..",Toast.LENGTH_SHORT).show();

                            }
                        }

                        if (position == 2) {

                            if (HomeFragment.counter_doc > 0) {

                                Intent intent = new Intent(mcontext, PdfFile.class);

                                intent.putExtra("key", 2);

                                mcontext.startActivity(intent);
                            }

                            else {

                                Toast.makeText(mcontext,"No File Found..",Toast.LENGTH_SHORT).show();

                            }
                        }

                        if (position == 3) {

                            if (HomeFragment.counter_txt > 0) {

                                Intent intent = new Intent(mcontext, PdfFile.class);

                                intent.putExtra("key", 3);

                                mcontext.startActivity(intent);
                            }

                            else {

                                Toast.makeText(mcontext,"No File Found..",Toast.LENGTH_SHORT).show();

                            }
                        }

                        if (position == 4) {

                            if (HomeFragment.counter_xls > 0) {

                                Intent intent = new Intent(mcontext, PdfFile.class);

                                intent.putExtra("key", 4);

                                mcontext.startActivity(intent);
                            }

                            else {

                                Toast.makeText(mcontext,"No File Found..",Toast.LENGTH_SHORT).show();

                            }
                        }

                        if (position == 5) {

                            if (HomeFragment.counter_ppt > 0) {

                                Intent intent = new Intent(mcontext, PdfFile.class);

                                intent.putExtra("key",5);

                                mcontext.startActivity(intent);
                            }

                            else {

                                Toast.makeText(mcontext,"No File Found..",Toast.LENGTH_SHORT).show();

                            }
                        }

                        if (position == 6) {

                            if (HomeFragment.counter_zip > 0) {

                                Intent intent = new Intent(mcontext, PdfFile.class);

                                intent.putExtra("key", 6);

                                mcontext.startActivity(intent);
                            }

                            else {

                                Toast.makeText(mcontext,"No File Found..",Toast.LENGTH_SHORT).show();

                            }
                        }

                        if (position == 7) {

                            if (HomeFragment.counter_rar > 0) {

                                Intent intent = new Intent(mcontext, PdfFile.class);

                                intent.putExtra("key", 7);

                                mcontext.startActivity(intent);
                            }

                            else {

                                Toast.makeText(mcontext,"No File Found..",Toast.LENGTH_SHORT).show();

                            }
                        }

                        if (position == 8) {

                            if (HomeFragment.counter_apk > 0) {

                                Intent intent = new Intent(mcontext, PdfFile.class);

                                intent.putExtra("key", 8);

                                mcontext.startActivity(intent);
                            }

                            else {

                                Toast.makeText(mcontext,"No File Found..",Toast.LENGTH_SHORT).show();

                            }
                        }

                    } catch (Exception e) {
                        // Any failure while handling the tap is printed and swallowed, so if it
                        // happens before the start or toast call, neither takes place.
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {

            // A bind failure is printed, and the tile keeps whatever was already set on it.
            e.printStackTrace();

        }


    }
}

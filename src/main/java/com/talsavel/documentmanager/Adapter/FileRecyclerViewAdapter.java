/*
 * Binds a list of FileModel entries to rows that show a name, a size, a type icon chosen from the
 * path suffix and a formatted date. Taps are forwarded to the OnItemClick callback given at
 * construction. The list held in tempFileList is what getItemCount, onBindViewHolder and the click
 * handlers all read, and filterList swaps it for another list and redraws. A row tap passes the
 * file path to onListClick. A long press on the row, or a tap on the more icon, passes the model
 * and its position to onListLongClick.
 */
package com.talsavel.documentmanager.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.documentmanager.Ad_Global;
import com.talsavel.documentmanager.Model.FileModel;
import com.talsavel.documentmanager.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FileRecyclerViewAdapter extends RecyclerView.Adapter<FileRecyclerViewAdapter.MyViewHolder> {

    Context context;
    /**
     * Holds the caller's list reference itself, as assigned in the constructor and in filterList;
     * it may be null, which getItemCount treats as empty.
     */
    ArrayList<FileModel> tempFileList;
    String TAG = "ADapterrrr";
    int flag;
    public OnItemClick onItemClick;


    public FileRecyclerViewAdapter(Context context, OnItemClick onItemClickListnr, ArrayList<FileModel> tempFileList) {
        this.context = context;
        this.tempFileList = tempFileList;
        this.onItemClick = onItemClickListnr;

    }

    /**
     * Implemented by the host; onListClick receives only the file path, while onListLongClick
     * receives the whole model plus its adapter position.
     */
    public interface OnItemClick {
        void onListLongClick(FileModel model, int pos);

        void onListClick(String doric);
    }

    /**
     * Replaces the list reference rather than editing the old list, then asks the RecyclerView to
     * rebind every row, since no finer-grained change is reported.
     */
    public void filterList(ArrayList<FileModel> filteredList) {
        tempFileList = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_of_files_to_store, viewGroup, false));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_file_name, tv_file_size, tv_file_date;
        private ImageView iv_logo, ivMore;
        private LinearLayout lin_doc;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_file_name = itemView.findViewById(R.id.tv_file_name);
            tv_file_size = itemView.findViewById(R.id.tv_file_size);
            tv_file_date = itemView.findViewById(R.id.tv_file_date);
            ivMore = itemView.findViewById(R.id.ivMore);
            lin_doc = itemView.findViewById(R.id.lin_doc);

        }
    }

    /**
     * Returns the text after the last dot, so "docs/report.pdf" gives "pdf"; a path with no dot
     * makes lastIndexOf return -1, the start index becomes 0, and the whole path comes back.
     */
    public String getFileExt(String filePath) {
        return filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        if (tempFileList != null) {
            return tempFileList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {

        try {

            Log.i("ADapterrrr", "onBindViewHolder: ");

            FileModel model = tempFileList.get(position);

            Log.i(TAG, "onBindViewHolder: " + model.getFilename() + position);

            myViewHolder.tv_file_name.setText(model.getFilename());

            // Sizes from 1024 upward are divided by 1024 and labelled kb, so 2048 shows as 2 kb;
            // smaller sizes are shown as a plain byte count.
            if (tempFileList.get(position).getSize() >= 1024) {
                myViewHolder.tv_file_size.setText("" + "Size: " + tempFileList.get(position).getSize() / 1024 + " kb");
            } else {
                myViewHolder.tv_file_size.setText("" + "Size: " + tempFileList.get(position).getSize() + " bytes");

            }

            // Each suffix check runs on its own, not as an else-if chain, and only exact all-lower
            // or all-upper suffixes match, so ".Pdf" matches none of them; a path matching no
            // suffix gets no setImageResource call here. ".docx" does not end with ".doc", so each
            // of the two doc checks catches only its own files.
            if (model.getFilepath().endsWith(".pdf")) {
                myViewHolder.iv_logo.setImageResource(R.drawable.pdf);
            }
            if (model.getFilepath().endsWith(".PDF")) {
                myViewHolder.iv_logo.setImageResource(R.drawable.pdf);
            }

            if (model.getFilepath().endsWith(".doc") || model.getFilepath().endsWith(".DOC")) {

                myViewHolder.iv_logo.setImageResource(R.drawable.doc);
            }

            if (model.getFilepath().endsWith(".docx") || model.getFilepath().endsWith(".DOCX")) {

                myViewHolder.iv_logo.setImageResource(R.drawable.doc);
            }

            if (model.getFilepath().endsWith(".xls")) {

                myViewHolder.iv_logo.setImageResource(R.drawable.xls);
            }

            if (model.getFilepath().endsWith(".xlsx")) {
                myViewHolder.iv_logo.setImageResource(R.drawable.xls);
            }

            if (model.getFilepath().endsWith(".XLS")) {
                myViewHolder.iv_logo.setImageResource(R.drawable.xls);
            }

            if (model.getFilepath().endsWith(".XLSX")) {
                myViewHolder.iv_logo.setImageResource(R.drawable.xls);
            }

            if (model.getFilepath().endsWith(".ppt")) {

                myViewHolder.iv_logo.setImageResource(R.drawable.ppt);
            }

            if (model.getFilepath().endsWith(".pptx")) {
                myViewHolder.iv_logo.setImageResource(R.drawable.ppt);
            }

            if (model.getFilepath().endsWith(".PPT")) {
                myViewHolder.iv_logo.setImageResource(R.drawable.ppt);
            }

            if (model.getFilepath().endsWith(".PPTX")) {
                myViewHolder.iv_logo.setImageResource(R.drawable.ppt);
            }

            if (model.getFilepath().endsWith(".txt")) {

                myViewHolder.iv_logo.setImageResource(R.drawable.txt);
            }
            if (model.getFilepath().endsWith(".TXT")) {

                myViewHolder.iv_logo.setImageResource(R.drawable.txt);
            }

            if (model.getFilepath().endsWith(".zip")) {

                myViewHolder.iv_logo.setImageResource(R.drawable.zip);
            }

            if (model.getFilepath().endsWith(".ZIP")) {

                myViewHolder.iv_logo.setImageResource(R.drawable.zip);
            }

            if (model.getFilepath().endsWith(".rar")) {
                myViewHolder.iv_logo.setImageResource(R.drawable.rar);
            }

            if (model.getFilepath().endsWith(".RAR")) {
                myViewHolder.iv_logo.setImageResource(R.drawable.rar);
            }

            if (model.getFilepath().endsWith(".apk")) {
                myViewHolder.iv_logo.setImageResource(R.drawable.apk);
            }

            if (model.getFilepath().endsWith(".APK")) {
                myViewHolder.iv_logo.setImageResource(R.drawable.apk);
            }

            // The pattern gives a two-digit day, a two-digit month and a four-digit year,
            // separated by dashes.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

            String date = simpleDateFormat.format(model.getDate());

            myViewHolder.tv_file_date.setText("" + "Date: " + date);

            // Stores the bound position on both clickable views as their tag.
            myViewHolder.lin_doc.setTag(position);
            myViewHolder.ivMore.setTag(position);

            // The more icon reports through onListLongClick, the same callback as a long press on
            // the row, using the position captured when this row was bound.
            myViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        onItemClick.onListLongClick(tempFileList.get(position), position);

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            });

            myViewHolder. lin_doc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // Each row tap bumps the shared counter in Ad_Global before the path is
                        // handed to the callback.
                        Ad_Global.adCounter++;

                        onItemClick.onListClick(tempFileList.get(position).getFilepath());

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            });

            myViewHolder.lin_doc.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    try {
                        onItemClick.onListLongClick(tempFileList.get(position), position);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    // Returning true marks the long press as consumed, so the row's click listener
                    // does not also fire.
                    return true;
                }
            });

        } catch (Exception e) {

            // Any failure while binding is printed, and the row keeps whatever fields were already
            // set.
            e.printStackTrace();
        }
    }


}

/*
 * Stand-in for the Android support library's SearchView: a query field under the id
 * search_src_text, whose every change goes to the OnQueryTextListener, and a close button
 * (the word "Close" on a plain shape) that clears the query and tells the OnCloseListener.
 */
package android.support.v7.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.documentmanager.R;

public class SearchView extends LinearLayout {

    private OnQueryTextListener onQueryTextListener;
    private OnCloseListener onCloseListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final SearchAutoComplete queryText = new SearchAutoComplete(context);
        queryText.setId(R.id.search_src_text);
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        TextView closeButton = new TextView(context);
        closeButton.setText("Close");
        closeButton.setBackgroundResource(R.drawable.button);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        closeButton.setPadding(padding, padding, padding, padding);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                queryText.setText("");
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
            }
        });
        addView(queryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setGravity(Gravity.CENTER_VERTICAL);
        addView(closeButton);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnCloseListener {
        boolean onClose();
    }
}

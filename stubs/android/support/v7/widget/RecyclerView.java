/*
 * Stand-in for the Android support library's RecyclerView (not served by Maven Central).
 * It creates and binds a holder for every item of its adapter and shows them in a grid
 * of the layout manager's span, anew after each notify of the adapter.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class RecyclerView extends GridLayout {

    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        adapter.recyclerView = this;
        showItems();
    }

    public void setLayoutManager(LayoutManager layout) {
        setColumnCount(layout.spanCount);
        showItems();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    @SuppressWarnings("unchecked")
    void showItems() {
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                adapter.onBindViewHolder(holder, i);
                addView(holder.itemView);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.showItems();
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {

        int spanCount = 1;
    }

    public abstract static class ItemAnimator {
    }
}

// Stand-in for AndroidX RecyclerView (androidx.recyclerview, an AAR that a Maven class path can't take): the adapter and view holder that a list's code extends.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public class RecyclerView {
    public static final int NO_POSITION = -1;

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * AndroidX also stores viewType on the holder and rejects an itemView that already has a
         * parent; neither happens here.
         */
        public final VH createViewHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        /** Binds holder to the item at position, which the holder then reports. */
        public final void bindViewHolder(VH holder, int position) {
            holder.mBindingAdapterPosition = position;
            onBindViewHolder(holder, position);
        }

        /** Tells the list that shows this adapter to rebind; with no list shown, nothing is to rebind. */
        public final void notifyDataSetChanged() {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mBindingAdapterPosition = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return mBindingAdapterPosition;
        }
    }
}

// Stand-in for AndroidX RecyclerView's DiffUtil (androidx.recyclerview, an AAR that a Maven class path can't take): finds whether two lists differ and tells the adapter.
package androidx.recyclerview.widget;

public class DiffUtil {
    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);
    }

    public static DiffResult calculateDiff(Callback callback) {
        boolean changed = callback.getOldListSize() != callback.getNewListSize();
        for (int i = 0; !changed && i < callback.getOldListSize(); i++) {
            // Only same-index pairs are compared; AndroidX runs a full diff that also finds moves.
            changed = !callback.areItemsTheSame(i, i) || !callback.areContentsTheSame(i, i);
        }
        return new DiffResult(changed);
    }

    public static class DiffResult {
        private final boolean changed;

        DiffResult(boolean changed) {
            this.changed = changed;
        }

        public void dispatchUpdatesTo(RecyclerView.Adapter<?> adapter) {
            if (changed) {
                // AndroidX sends item-level updates instead.
                adapter.notifyDataSetChanged();
            }
        }
    }
}

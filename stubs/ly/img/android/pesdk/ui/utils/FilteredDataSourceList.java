// Stand-in for the editor UI's FilteredDataSourceList (ly.img.android.pesdk.ui.utils): the first commit holds no such class
// and its backend callers show only the names of its members. A list that keeps the filter it is given and counts its invalidations.
package ly.img.android.pesdk.ui.utils;

import java.util.ArrayList;

public class FilteredDataSourceList<T> extends ArrayList<T> {
    public Filter filter;
    public int invalidations;

    public interface Filter {
        boolean accept(Object item);
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void invalidateWrapperList() {
        invalidations++;
    }
}

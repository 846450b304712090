// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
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

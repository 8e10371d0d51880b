// Stand-in for the page-view analytics: logs each page's start and end.
package tracking;

import android.app.Activity;
import android.util.Log;

public class PageTracker {
    public static void onPageStart(Activity activity, String page) {
        Log.i("PageTracker", "onPageStart " + page);
    }

    public static void onPageEnd(Activity activity, String page) {
        Log.i("PageTracker", "onPageEnd " + page);
    }
}

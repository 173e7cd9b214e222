/*
 * Static helpers that need no activity state. Several reach the application context through
 * PartenderApplication, so they also work from data-layer code. They cover short toasts, thread
 * and network checks, dp conversion, keyboard hiding, popup width measurement, the real screen
 * size and a UTC timestamp format.
 */
package com.android.partender.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.android.partender.PartenderApplication;
import com.android.partender.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small Android helpers shared by the screens and the data layer.
 */
public class AndroidUtils {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(String message) {
        // Uses the application context, so it works where no activity is at hand.
        toast(PartenderApplication.getAppContext(), message);
    }

    public static void toastWEDONTKNOWERROR(Context context) {
        toast(context, context.getString(R.string.internal_error));
    }

    /**
     * Callers only ask; nothing here throws off the main thread.
     */
    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics; e.g. 10 dp at density 2.75 is 27.5, which rounds to 28
        // px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies a window token; the keyboard is hidden for the window that token
        // belongs to.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) PartenderApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * The width of the widest row the adapter makes.
     */
    public static int measure(ListAdapter adapter) {
        Context context = PartenderApplication.getAppContext();
        ViewGroup parent = new FrameLayout(context);
        // UNSPECIFIED lets each row take its natural width with no limit from the parent.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int maxWidth = 0;
        View row = null;
        int rowType = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            int type = adapter.getItemViewType(i);
            // A row view is reused only among rows of the same view type. When the type changes,
            // the next getView gets null and builds a fresh view. E.g. for types 0, 0, 1, row two
            // reuses row one's view and row three starts anew.
            if (type != rowType) {
                rowType = type;
                row = null;
            }
            row = adapter.getView(i, row, parent);
            row.measure(widthSpec, heightSpec);
            maxWidth = Math.max(maxWidth, row.getMeasuredWidth());
        }
        // An empty adapter skips the loop and returns 0.
        return maxWidth;
    }

    public static Point getRealScreenSize() {
        WindowManager wm = (WindowManager) PartenderApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // getRealSize includes the areas taken by system bars.
        wm.getDefaultDisplay().getRealSize(size);
        return size;
    }

    /**
     * A UTC time such as "1970-01-01T00:00+0000", as the remote providers read the last lookup.
     */
    public static String getTimeStampString(Date date) {
        // Locale.US keeps the digits and format the same on any device locale, and Z prints the
        // offset as +0000 once the zone is UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}

/*
 * A full-screen exit screen that downloads a list of other apps from a URL built from AppSettings
 * and shows them in a grid. onCreate starts FetchAppsTask when the network check passes; otherwise
 * it shows a non-cancelable alert. On a background thread, the task calls fetchApps, which POSTs
 * this app's package name and parses the "data" array into appList. The task then builds
 * shuffledApps in random order and sends the ExitHandler a message with what 0 or 99. setupGrid
 * binds a given list to the grid through CustomGrid, and back press ends the process.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listener.ExitHandler;
import app.ui.listener.OpenFirstListener;
import app.ui.listener.AppListItemClickListener;
import app.ui.listener.DismissDialogListener;
import app.data.store.AppSettings;
import app.data.store.MediaItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.video.memory.maker.editor.mixer.R;

public class ExitActivity extends Activity {

    public GridView appGrid;
    /**
     * appList holds the parsed entries in server order; shuffledApps holds the same items in a
     * random order.
     */
    public ArrayList<MediaItem> appList = new ArrayList<>();
    public ArrayList<MediaItem> shuffledApps = new ArrayList<>();

    public ArrayList<Integer> shuffledOrder;

    public String packageName;
    public TextView exitNoButton;
    /**
     * The handler is built at field initialisation with this activity; FetchAppsTask posts to it
     * from its background thread.
     */
    public Handler handler = new ExitHandler(this);
    public String appUrl;
    public String responseBody;
    public ViewHolder viewHolder;

    public Context context;

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
        // killProcess ends this process, so the lines after it normally don't run.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_exit_playstore);

        context = this;

        // The URL has the same shape as the other pages: base, folder, "/", key, "/", page, with
        // no separator after the base.
        appUrl = AppSettings.siteBaseUrl +
                AppSettings.appFolderName +
                "/" +
                AppSettings.videoExitKey +
                "/" +
                AppSettings.videoExitPage;

        exitNoButton = (TextView) findViewById(R.id.btnNo);
        exitNoButton.setOnClickListener(new OpenFirstListener(this));

        if (isNetworkAvailable()) {
            new FetchAppsTask().execute();
        } else {
            showAlert("Please Connect Internet !!!!");
        }

    }

    /**
     * Static accessors let the inner task and other classes reach the handler and the grid setup.
     */
    public static Handler getHandler(ExitActivity activity) {
        return activity.handler;
    }

    public static void showApps(ExitActivity activity, ArrayList list) {
        activity.setupGrid(list);
    }

    public static void fetchApps(ExitActivity activity) {

        // An empty appUrl skips the request entirely and leaves appList unchanged.
        if (!activity.appUrl.equals("")) {

            DefaultHttpClient httpClient = new DefaultHttpClient();
            // Sets a permit-all StrictMode policy for the calling thread, so the network calls
            // below aren't flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            HttpPost httpPost = new HttpPost(activity.appUrl);
            try {
                // The capacity is only a hint; a single "packagename" pair is sent.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
                nameValuePairs.add(new BasicNameValuePair("packagename",
                        activity.context.getPackageName()));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            } catch (IOException e) {
                e.toString();
                return;
            }
            try {
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity entity = httpResponse.getEntity();

                // If the request throws, responseBody keeps whatever value it had before.
                activity.responseBody = EntityUtils.toString(entity); // content will be consume only once
            } catch (Exception e) {
                e.toString();
            }
            httpClient.getConnectionManager().shutdown();
            try {
                // Expects an object whose "data" array holds entries with AppName, PkgName and
                // AppIcon. A missing key throws JSONException, which ends parsing while keeping
                // the items already added.
                JSONArray arr = new JSONObject(activity.responseBody).getJSONArray("data");

                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);

                    String AppName = obj.getString("AppName");
                    String PkgName = obj.getString("PkgName");
                    String AppIcon = obj.getString("AppIcon");

                    activity.packageName = activity.getApplicationContext().getPackageName().trim();


                    // Entries for this app's own package are skipped, so the grid never lists the
                    // app itself.
                    if (!PkgName.equals(activity.packageName)) {
                        MediaItem item = new MediaItem();

                        item.setName(AppName);// item name
                        item.setPath(PkgName);// package name
                        item.setType(AppIcon);// logo url
                        activity.appList.add(item);

                        // saveItems receives the whole list after each added item, so the last
                        // call carries every kept item.
                        MediaItem.saveItems(activity.appList);
                    }

                }
            } catch (JSONException e) {
                e.toString();
            }


        }

    }

    /**
     * The click listener gets the same list as the adapter, so a clicked position maps to the item
     * shown there.
     */
    public final void setupGrid(final ArrayList<MediaItem> applist) {
        if (applist.size() >= 0) {
            appGrid = (GridView) findViewById(R.id.gvAppList);
            CustomGrid adapter = new CustomGrid(ExitActivity.this, R.layout.video_exit_playstore_item, applist);
            appGrid.setAdapter(adapter);
            appGrid.setOnItemClickListener(new AppListItemClickListener(this, applist));
        }
    }

    private class FetchAppsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                fetchApps(ExitActivity.this);
                // Rejection shuffle: each pass draws a random index, keeps it if unseen, or steps
                // j back to draw again. It ends once every index appears exactly once. For size 3,
                // draws 2, 2, 0, 1 give the order [2, 0, 1], and the repeated 2 costs one extra
                // draw.
                if (appList.size() > 0) {
                    Random rand = new Random();
                    shuffledApps = new ArrayList<>(appList.size());
                    shuffledOrder = new ArrayList<Integer>(appList.size());
                    for (int j = 0; j < appList.size(); j++) {
                        int rn = rand.nextInt(appList.size());
                        if (!shuffledOrder.contains(rn)) {
                            shuffledOrder.add(rn);
                            shuffledApps.add(appList.get(rn));
                        } else {
                            shuffledOrder.contains(rn);
                            j--;
                        }
                    }
                }
                // What 0 is sent after the fetch even when the list is empty; what 99 is sent only
                // when an exception escapes fetchApps or the shuffle.
                getHandler(ExitActivity.this).sendMessage(
                        getHandler(ExitActivity.this).obtainMessage(0));

            } catch (Exception e) {
                getHandler(ExitActivity.this).sendMessage(
                        getHandler(ExitActivity.this).obtainMessage(99));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Same test as the other screens: a null active network, or one that isn't connected and
     * available, gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNet = connectivityManager.getActiveNetworkInfo();
        if ((activeNet != null && activeNet.isConnectedOrConnecting()
                && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager
                .getActiveNetworkInfo().isConnected())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Binds each MediaItem to a row showing its icon and name, and reuses rows through a
     * ViewHolder stored in the row's tag.
     */
    private class CustomGrid extends ArrayAdapter<MediaItem> {
        public Context context;
        public int layoutResourceId;
        public ArrayList<MediaItem> data = new ArrayList<MediaItem>();

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            View row = convertView;

            // Only a new row is inflated and given a holder; a recycled row supplies its holder
            // from the tag. Either way, the outer viewHolder field is overwritten on each call.
            if (row == null) {
                LayoutInflater inflater = ((Activity) context)
                        .getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                viewHolder = new ViewHolder();

                viewHolder.icon = (ImageView) row.findViewById(R.id.imglogo);
                viewHolder.name = (TextView) row.findViewById(R.id.txtname);
                row.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) row.getTag();
            }
            MediaItem object = data.get(position);

            // Glide loads the icon URL kept in the item's type field into the row's image view
            // each time the row is bound.
            com.bumptech.glide.Glide.with(ExitActivity.this)
                    .load(object.type).into(viewHolder.icon);

            viewHolder.name.setText(object.name);
            return row;
        }

        public CustomGrid(Context context, int layoutResourceId,
                          ArrayList<MediaItem> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }
    }

    static class ViewHolder {
        public ImageView icon;
        public TextView name;

        public ViewHolder() {}
    }

    public void showAlert(String msg) {
        // The alert can't be dismissed by back or by touching outside; only the OK button, wired
        // to DismissDialogListener, closes it.
        AlertDialog alertDialog = new AlertDialog.Builder(ExitActivity.this).create();
        alertDialog.setTitle("Alert !");
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setButton("OK", new DismissDialogListener(this, alertDialog));
        alertDialog.show();
    }

}

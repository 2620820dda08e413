/*
 * Shows a web page, whose URL is built from AppSettings values, inside a WebView. When the device
 * has a network, onCreate also starts loading an interstitial ad. The back button shows that ad if
 * it has finished loading; otherwise it clears AppManager.isShowingAd and closes the activity.
 * Without a network, neither the ad nor the page is set up and only a short toast appears.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.data.store.AppSettings;
import app.ui.listener.PolicyCloseListener;

import photo.video.memory.maker.editor.mixer.AppManager;

import photo.video.memory.maker.editor.mixer.R;

public class Activity_Policy extends AppCompatActivity {
    public WebView webView;
    public InterstitialAd adHelper;

    @Override
    public void onBackPressed() {
        // adHelper stays null when onCreate found no network, so the null check still lets back
        // press finish the activity in that case. The ad branch doesn't call finish itself.
        if (adHelper != null && adHelper.isLoaded())
            adHelper.show();
        else {
            AppManager.isShowingAd = false;
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);

        // The ad and the WebView are both set up only in this branch, so webView is also null when
        // the device is offline.
        if (isNetworkAvailable()) {
            // ad
            adHelper = new InterstitialAd(this);
            adHelper.setAdUnitId(getString(R.string.google_full_id));
            adHelper.setAdListener(new PolicyCloseListener(this));
            AdRequest request = new AdRequest.Builder().build();
            adHelper.loadAd(request);

            // web view
            webView = (WebView) findViewById(R.id.webView);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // URLs to another app.
            webView.setWebViewClient(new WebViewClient());
            // Wide viewport with overview mode lays the page out at its declared width and then
            // zooms out to fit the screen.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            refreshWebView(webView);
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please Check Your Internet Connection", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public void refreshWebView(View button) {
        // No separator is inserted between the base URL and the folder name: with base "B", folder
        // "F", key "K" and page "P", the result is "BF/K/P".
        String url = AppSettings.siteBaseUrl + AppSettings.appFolderName
                + "/" + AppSettings.privacyKey + "/" + AppSettings.privacyPage;
        webView.loadUrl(url);
    }

    /**
     * Returns true only when an active network exists and reports connected-or-connecting,
     * available and connected; a null active network gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        boolean np = false;
        if ((activeNetInfo != null)
                && (activeNetInfo.isConnectedOrConnecting())
                && (connectivityManager.getActiveNetworkInfo().isAvailable())
                && (connectivityManager.getActiveNetworkInfo().isConnected())) {
            np = true;
        }
        return np;
    }
}

/*
 * Shows a splash layout, starts the Mobile Ads SDK and requests an app-open ad. After a fixed
 * delay it runs SplashDelayTask, which is built with this activity. The ad request is assembled
 * directly from internal SDK types, and a SplashAdLoadCallback made with this activity receives
 * the result. isAdAvailable reads appOpenAd and loadTime, neither of which is assigned in this
 * class, and every lifecycle callback here is empty.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;
import b.w.S;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.ads.Dla;
import com.google.android.gms.internal.ads.Oka;
import com.google.android.gms.internal.ads.Qka;
import com.google.android.gms.internal.ads.Sia;
import com.google.android.gms.internal.ads.Zka;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.nla;
import com.google.android.gms.internal.ads.tma;

import app.ui.listener.SplashAdInitListener;
import app.ui.listener.SplashAdLoadCallback;
import app.ui.listener.SplashDelayTask;

import java.util.Date;

import photo.video.memory.maker.editor.mixer.R;

public class SplashActivity extends AppCompatActivity
		implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
	public boolean isAdShowing;
	public Handler handler = new Handler();

	public AppOpenAd appOpenAd = null;
	public AppOpenAd.AppOpenAdLoadCallback adLoadCallback;

	/**
	 * Milliseconds since the epoch; stays 0 while no ad has loaded.
	 */
	public long loadTime = 0;

	/**
	 * Check if ad exists and was loaded less than four hours ago.
	 */
	public boolean isAdAvailable() {
		// 14,400,000 ms = 4 × 60 × 60 × 1000. An ad loaded 3 hours ago gives 10,800,000 <
		// 14,400,000, so it still counts.
		return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_activty);
		// The 5000 ms delay is posted before the ad load starts, so the hand-over does not wait
		// for the ad.
		handler.postDelayed(new SplashDelayTask(SplashActivity.this), 5000);
		MobileAds.initialize(SplashActivity.this, new SplashAdInitListener(this));
		loadAd();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A splash left before its delay ends does not hand over later.
		handler.removeCallbacksAndMessages(null);
	}

	public void loadAd() {
		// On a fresh instance appOpenAd is null, so the first call always builds a request.
		if (!isAdAvailable()) {
			adLoadCallback = new SplashAdLoadCallback(SplashActivity.this);
			String adUnitIdsOpenAd = getResources().getString(R.string.google_open_id);
			AdRequest request = new AdRequest.Builder().build();
			AppOpenAd.AppOpenAdLoadCallback splashCallback = adLoadCallback;
			// Each checkNotNull call rejects a null argument, using the given message.
			Preconditions.checkNotNull((Object) SplashActivity.this, (Object) "Context cannot be null.");
			Preconditions.checkNotNull((Object) adUnitIdsOpenAd, (Object) "adUnitId cannot be null.");
			Preconditions.checkNotNull((Object) request, (Object) "AdRequest cannot be null.");
			tma requestData = request.a;
			mf adapterCreator = new mf();
			// A RemoteException from any step below is caught and passed to S.e with a fixed
			// message, and the splash delay still runs.
			try {
				Qka adSize = Qka.f();
				Dla adManager = nla.a.c_4.a(SplashActivity.this, adSize, adUnitIdsOpenAd, adapterCreator);
				adManager.a(new Zka(1));
				// The load callback made above reaches the manager wrapped in Sia.
				adManager.a(new Sia(splashCallback));
				adManager.a(Oka.a(SplashActivity.this, requestData));

			} catch (RemoteException e) {
				S.e("#007 Could not call remote method.", e);
			}
		}
	}
	/**
	 * All seven ActivityLifecycleCallbacks methods have empty bodies.
	 */
	@Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override public void onActivityPaused(Activity activity) {}

	@Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

	@Override public void onActivityDestroyed(Activity activity) {}
}

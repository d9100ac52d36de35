/*
 * Loads and shows one interstitial ad object, created lazily and reused for every later load. load
 * builds the object on the caller's thread and then asks it to load on the UI thread. show and
 * remove also post their work to the UI thread. Each time an ad opens, the next one starts
 * loading, so load is needed before the first show. Most SDK callbacks only log, and removal is
 * reported to AdsPlayer as a banner hide.
 */
package com.dortetix;

import android.app.Activity;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class GdtInterstiPlayer implements UnifiedInterstitialADListener
{
	private Activity _activity;
	private UnifiedBannerView _bannerView;
	private RelativeLayout _bannerContainer;
	private Button _creativeButton;
	private AdsPlayer _player;
	/**
	 * The single interstitial object, created on the first load and kept for the player's
	 * lifetime.
	 */
	private UnifiedInterstitialAD iad;
	public void init(Activity activity, AdsPlayer player)
	{
		_activity = activity;
		_player = player;
	}
	public void load()
	{
		Log.v("shooter", "loadGdtIntersti java:");
		// The ad object is created on the calling thread before the load request is posted to the
		// UI thread.
		getIAD();
		_activity.runOnUiThread(new Runnable(){@Override public void run() {
			Log.v("shooter", "loadGdtIntersti java2:");
			if (iad != null) {
				Log.v("shooter", "loadGdtIntersti java3:");
                iad.loadAD();
            }
		}});
	}
	public void show()
	{
		Log.v("shooter", "showGdtIntersti java:");
		_activity.runOnUiThread(new Runnable(){@Override public void run() {
			Log.v("shooter", "showGdtIntersti java2:");
			showAD();
		}});
	}
	/**
	 * Returns the cached object if one exists; otherwise it constructs one with the shared app and
	 * interstitial ids. Every later call returns that same object.
	 */
	private UnifiedInterstitialAD getIAD()
	{
		Log.v("shooter", "getIAD java:");
		if (iad != null) 
		{
			return iad;
		}
		if (iad != null)
		{
			iad.close();
			iad.destroy();
			iad = null;
		}
		if (iad == null) 
		{
			iad = new UnifiedInterstitialAD(_activity, GdtAdPlayer.APP_ID, GdtAdPlayer.INTERSTI_ID, this);
		}
		Log.v("shooter", "gotIAD java:");
		return iad;
	}
	
	public void remove()
	{
		Log.v("shooter", "removeInters java:");
		_activity.runOnUiThread(new Runnable(){@Override public void run() {
			close();
			if (_bannerContainer != null) {
				_bannerContainer.removeAllViews();
				_bannerContainer = null;
			}
		}});
		// Called immediately, outside the posted runnable, so the script side receives
		// onBannerHide even for an interstitial removal.
		_player.bannerRemoved();
	}
	private void showAD() {
	    // iad is null only if load has never been called, in which case nothing is shown and a
	    // message is logged.
	    if (iad != null) {
	      iad.show();
	    } else {
	    	Log.v("shooter","请加载广告后再进行展示 ！");
	    }
	  }

	  /**
	   * 将插屏广告作为弹框弹出（居中展示）
	   */
	  private void showAsPopup() {
	    if (iad != null) {
	      iad.showAsPopupWindow();
	    } else {
	    	Log.v("shooter","请加载广告后再进行展示 ！");
	    }
	  }

	  private void close() {
	    if (iad != null) {
	      iad.close();
	    } else {
	    	Log.v("shooter","广告尚未加载 ！");
	    }
	  }
	  public void onADReceive() {
	    // iad is non-null here because this callback comes from that object after a load.
	    Log.v("shooter", "gdt insters" + "广告加载成功 ！" + "eCPM = " + iad.getECPM() + " , eCPMLevel = " + iad.getECPMLevel());
	  }

	@Override
	public void onNoAD(AdError e)
	{
		Log.v("shooter", String.format(Locale.getDefault(), "onNoAD for gdt intersti, error code: %d, error msg: %s",
	            e.getErrorCode(), e.getErrorMsg()));
	}
	
	public void onADOpened() {
	    Log.i("shooter", "onInterstiADOpened");
	    // Starts loading the next ad on the same object as soon as this one opens, so a later show
	    // has fresh content.
	    load();
	  }

	  public void onADExposure() {
	    Log.i("shooter", "onInterstiADExposure");
	  }

	  public void onADClicked() {

	    // getExt may return null, in which case an empty string is logged in place of the click
	    // URL.
	    Log.i("shooter", "onInterstiADClicked : " + (iad.getExt() != null ? iad.getExt().get("clickUrl") : ""));

	  }

	  public void onADLeftApplication() {
	    Log.i("shooter", "onInterstiADLeftApplication");
	  }

	  /**
	   * 插屏广告关闭时的回调
	   */
	  public void onADClosed() {
		  Log.i("shooter", "onInterstiADClosed");
	  }
}

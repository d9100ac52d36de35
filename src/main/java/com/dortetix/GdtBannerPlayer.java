/*
 * Shows one SDK banner at full screen width inside a container view that init adds to the activity
 * once. showBanner makes the container visible and replaces any earlier banner view with a freshly
 * loaded one. closeBanner only hides the container, and removeBanner empties it and tells
 * AdsPlayer. View changes are posted to the UI thread. SDK no-fill and close callbacks are
 * reported to AdsPlayer as banner removals.
 */
package com.dortetix;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class GdtBannerPlayer implements UnifiedBannerADListener
{
	private Activity _activity;
	private UnifiedBannerView _bannerView;
	private RelativeLayout _bannerContainer;
	private Button _creativeButton;
	private AdsPlayer _player;
	public void init(Activity activity, AdsPlayer player)
	{
		_activity = activity;
		_player = player;
		// The container spans the full width and wraps its content height, and it is layered over
		// the existing content view by addContentView.
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		_bannerContainer = new RelativeLayout(_activity.getApplicationContext());
		_bannerContainer.setLayoutParams(relativeLayoutParams);
		_bannerContainer.setBottom(0);
		_activity.addContentView(_bannerContainer, relativeLayoutParams);
	}
	public void showBanner()
	{
		Log.v("shooter", "showGdtBanner java:");
		// Views may only be changed on the UI thread, so the work is posted there rather than run
		// on the caller's thread.
		_activity.runOnUiThread(new Runnable(){@Override public void run() {
			_bannerContainer.setVisibility(View.VISIBLE);
			addBannerAd(GdtAdPlayer.BANNER_ID);
		}});
	}
	public void closeBanner()
	{
		_activity.runOnUiThread(new Runnable(){@Override public void run() {
			_bannerContainer.setVisibility(View.GONE);
		}});
	}
	public void removeBanner()
	{
		Log.v("shooter", "removeBanner java:");
		_activity.runOnUiThread(new Runnable(){@Override public void run() {
			// the container is reused by later showBanner/closeBanner calls, so only empty it
			_bannerContainer.removeAllViews();
		}});
		// Called right away on the caller's thread, not inside the posted runnable, so the script
		// side is notified without waiting for the views to be cleared.
		_player.bannerRemoved();
	}
	private UnifiedBannerView addBannerAd(String adId)
	{
		Log.v("shooter", "addBannerAd java:");
	    // Destroys any previous banner before creating a new one, so the container holds at most
	    // one SDK banner view.
	    if (_bannerView != null) {
	      _bannerContainer.removeView(_bannerView);
	      _bannerView.destroy();
	    }
	    _bannerView = new UnifiedBannerView(_activity, GdtAdPlayer.APP_ID, adId, this);
	    try {
			_bannerView.setRefresh(10);
			} catch (NumberFormatException e) {
			}
	    Log.v("shooter", "gdt Banner created java:");
	    // The view is attached to the container before loadAD, so a received ad renders into an
	    // already placed view.
	    _bannerContainer.addView(_bannerView, getUnifiedBannerLayoutParams());
	    _bannerView.loadAD();
	    Log.v("shooter", "gdt Banner added java:");
	    return _bannerView;
	}
	private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
	    Point screenSize = new Point();
	    _activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
	    
	    // Width is the screen width and height is that width divided by 6.4; for a 1080-pixel-wide
	    // screen, 1080 / 6.4 = 168.75, which rounds to a height of 169.
	    return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
	}

	/**
	 * 监听广告行为
	 */
	@Override
	public void onNoAD(AdError e)
	{
		Log.v("shooter", String.format(Locale.getDefault(), "onNoAD for gdt banner, error code: %d, error msg: %s",
	            e.getErrorCode(), e.getErrorMsg()));
		// A failed load is reported to the script side as a banner hide.
		_player.bannerRemoved();
	}
	
	@Override public void onADReceive() {
	    Log.i("shooter", "onADReceive");
	}
	
	@Override public void onADExposure() {
	    Log.i("shooter","onADExposure");
	}
	
	@Override public void onADClosed() {
	    _player.bannerRemoved();
	    Log.i("shooter","onADClosed");
	}
	
	@Override public void onADClicked() {
	    // getExt may return null, in which case an empty string is logged instead of the clickUrl
	    // entry.
	    Log.i("shooter",
	        "onADClicked : " + (_bannerView.getExt() != null ? _bannerView.getExt().get("clickUrl") : ""));
	}
	
	@Override
	public void onADLeftApplication() {
	    Log.i("shooter","onADLeftApplication");
	}

	@Override public void onADOpenOverlay() {
	    Log.i("shooter","onADOpenOverlay");
	  }

	@Override public void onADCloseOverlay() {
	    Log.i("shooter","onADCloseOverlay");
	}
	private void loadVideoAd(String codeId, int direction)
	{
		
	}
}

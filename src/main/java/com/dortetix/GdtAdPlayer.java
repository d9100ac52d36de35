/*
 * Forwards banner and interstitial requests to a banner player and an interstitial player. init
 * builds both players and hands each the same activity and AdsPlayer back-reference. Each public
 * method then passes one call to one of them. init must run before any other method. The video
 * methods do nothing beyond logging.
 */
package com.dortetix;

import android.app.Activity;
import android.util.Log;

public class GdtAdPlayer{
	/**
	 * Read by the banner and interstitial players each time they construct an SDK ad object.
	 */
	public static String APP_ID = "YOUR_GDT_APP_ID";
	public static String BANNER_ID = "YOUR_GDT_BANNER_ID";
	public static String INTERSTI_ID = "YOUR_GDT_INTERSTITIAL_ID";

	private GdtBannerPlayer _bannerPlayer;
	private GdtInterstiPlayer _interstiPlayer;
	private Activity _activity;
	private AdsPlayer _player;
	public void init(Activity activity, AdsPlayer player)
	{
		_activity = activity;
		_player = player;
		_bannerPlayer = new GdtBannerPlayer();
		_bannerPlayer.init(_activity, _player);
		_interstiPlayer = new GdtInterstiPlayer();
		_interstiPlayer.init(_activity, _player);
	}
	public void loadVideo()
	{
	}
	private void loadVideoAd(String codeId, int direction)
	{
		
	}
	public void showAVideo()
	{
		Log.v("shooter", "showGdtVideo java:");
	}
	public void showBanner()
	{
		_bannerPlayer.showBanner();
	}
	public void closeBanner()
	{
		_bannerPlayer.closeBanner();
	}
	public void removeBanner()
	{
		_bannerPlayer.removeBanner();
	}
	public void showIntersti()
	{
		_interstiPlayer.show();
	}
	public void removeIntersti()
	{
		_interstiPlayer.remove();
	}
	public void loadIntersti()
	{
		_interstiPlayer.load();
	}
}

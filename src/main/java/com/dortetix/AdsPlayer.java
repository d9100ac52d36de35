/*
 * Bridges script-side ad requests to two native ad back ends and reports ad events back to the
 * script engine. Script code calls the static methods with a provider tag ("tt" or "gdt"). Each
 * static method forwards the request to TTAdPlayer or GdtAdPlayer through the one shared instance,
 * and tags not handled by a method do nothing. The sub-players call the instance callbacks, which
 * post a JavaScript call on the AdsModel component to the GL thread. registerTTAds must run before
 * any static call, and banner and interstitial requests also need registerGdtAds.
 */
package com.dortetix;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdsPlayer {
	/**
	 * Shared instance read by every static entry point; it is set only in registerTTAds, so a
	 * static call before that throws NullPointerException.
	 */
	private static AdsPlayer _player;
	private TTAdNative _ttadNative;
	private TTAdPlayer _ttAdPlayer;
	private GdtAdPlayer _gdtAdPlayer;
	private Cocos2dxActivity _activity;
	/**
	 * Stores the activity that every event callback uses to reach the GL thread; registerGdtAds
	 * sets neither this activity nor the shared instance.
	 */
	public void registerTTAds(Cocos2dxActivity activity, TTAdNative adNative) 
	{
		_player = this;
		_activity = activity;
		_ttadNative = adNative;
		_ttAdPlayer = new TTAdPlayer();
		_ttAdPlayer.init(activity, adNative, this);
	}
	public void registerGdtAds(Cocos2dxActivity activity) 
	{
		_gdtAdPlayer = new GdtAdPlayer();
		_gdtAdPlayer.init(activity, this);
	}
	public static void loadVideo()
	{
		Log.v("shooter", "loadVideo java:");
		_player._ttAdPlayer.loadVideo();
	}
	public static void showAVideo(final String arg)
	{
		Log.v("shooter", "showAVideo java:"+arg);
		// A null arg throws NullPointerException from the string switch; here only "tt" has an
		// effect.
		switch(arg)
		{
			case "tt":
			_player._ttAdPlayer.showAVideo();
			break;
			default: break;
		}
	}
	public static void showABanner(String arg)
	{
		Log.v("shooter", "showABanner java:"+arg);
		switch(arg)
		{
			// Showing one provider's banner closes the other's, so at most one of the two is
			// visible; this needs both sub-players to be registered.
			case "tt":
			_player._ttAdPlayer.showBanner();
			_player._gdtAdPlayer.closeBanner();
			break;
			case "gdt":
			_player._ttAdPlayer.closeBanner();
			_player._gdtAdPlayer.showBanner();
			break;
			default: break;
		}
	}
	public static void hideBanner(String arg)
	{
		Log.v("shooter", "hideBanner java:"+arg);
		switch(arg)
		{
			case "tt":
			_player._ttAdPlayer.removeBanner();
			break;
			case "gdt":
			_player._gdtAdPlayer.removeBanner();
			break;
			default: break;
		}
	}
	/**
	 * The arg is ignored here; this always loads the gdt interstitial.
	 */
	public static void loadIntersti(final String arg)
	{
		Log.v("shooter", "loadIntersti java:");
		_player._gdtAdPlayer.loadIntersti();
	}
	public static void showIntersti(String arg)
	{
		Log.v("shooter", "showIntersti java:"+arg);
		switch(arg)
		{
			// "tt" is accepted but does nothing, so only "gdt" interstitials are shown.
			case "tt":
			break;
			case "gdt":
			_player._gdtAdPlayer.showIntersti();
			break;
			default: break;
		}
	}
	public static void hideIntersti(String arg)
	{
		Log.v("shooter", "hideIntersti java:"+arg);
		switch(arg)
		{
			case "tt":
			break;
			case "gdt":
			_player._gdtAdPlayer.removeIntersti();
			break;
			default: break;
		}
	}
	public void bannerRemoved()
	{
		Log.v("shooter", "bannerRemoved java");
		// Posts the callback to the Cocos2d-x GL thread, where the JavaScript engine runs; event
		// callbacks can arrive on other threads, such as the UI thread.
		_activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// The quoted script expression must match a method on the AdsModel component, or
				// the call fails on the script side.
				Cocos2dxJavascriptJavaBridge.evalString("facade.getComponent('AdsModel').onBannerHide()");
			}
		});
	}
	public void videoClosed()
	{
		Log.v("shooter", "videoClosed java");
		_activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("facade.getComponent('AdsModel').onVideoClosed()");
			}
		});
	}
	public void videoComplete()
	{
		Log.v("shooter", "videoComplete java");
		_activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("facade.getComponent('AdsModel').onVideoComplete()");
			}
		});
	}
	public void videoSkiped()
	{
		Log.v("shooter", "videoSkiped java");
		_activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("facade.getComponent('AdsModel').onVideoSkiped()");
			}
		});
	}
	public void videoError()
	{
		Log.v("shooter", "videoError java");
		_activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("facade.getComponent('AdsModel').onVideoError()");
			}
		});
	}
	public void bannerClicked()
	{
		Log.v("shooter", "bannerClicked java");
		_activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("facade.getComponent('AdsModel').onBannerClick()");
			}
		});
	}
}

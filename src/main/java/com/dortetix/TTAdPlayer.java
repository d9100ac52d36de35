/*
 * Shows three kinds of ads from the ad SDK over a host Activity: a startup splash, a native ad
 * laid out as a banner, and a rewarded video. init adds three overlay containers to the activity
 * and starts the splash load, with a delayed handler message as a fallback that hides the splash
 * if no SDK callback arrives within AD_TIME_OUT ms. SDK callbacks store each loaded ad in a field
 * and post view work with runOnUiThread, so the ad fields are shared between callback code and the
 * UI thread. Results go back to the AdsPlayer given to init, and every public method other than
 * init reads _activity, so init must run first.
 */
package com.dortetix;

import android.app.Activity;
import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dortetix.shooter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the fallback splash message through handleMsg, delivered by mHandler.
 */
public class TTAdPlayer implements WeakHandler.IHandler
{
    /**
     * Code IDs passed to AdSlot.Builder.setCodeId when loading the splash, banner and rewarded
     * video.
     */
    private static String SPLASH_ID = "YOUR_SPLASH_CODE_ID";
    private static String BANNER_ID = "YOUR_BANNER_CODE_ID";
    private static String REWARD_VIDEO_ID = "YOUR_REWARD_VIDEO_CODE_ID";

    /**
     * What-code of the fallback message that hides the splash.
     */
    private static final int MSG_GO_MAIN = 1;
    /**
     * Milliseconds, used both as the fallback message delay and as the timeout passed to
     * loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;

    private final WeakHandler mHandler = new WeakHandler(this);

    private Activity _activity;
    private RelativeLayout _bannerContainer;
    private RelativeLayout _splashContainer;
    /**
     * Set true by any splash load callback (error, timeout or success); once set, handleMsg no
     * longer hides the splash.
     */
    private Boolean _splashHasLoaded = false;
    private ImageView _bottomLogo;
    private Button _creativeButton;
    /**
     * Overlay that receives the inflated logo layout shown together with the splash.
     */
    RelativeLayout _logoView;

    private TTNativeAd _bannerAds;
    private TTSplashAd _splashAd;
    private TTRewardVideoAd _ttRewardVideoAd;

    private TTAdNative _ttadNative;
    private AdsPlayer _player;

    /**
     * The containers are created and attached before loadSplashAd runs because the splash
     * callbacks add views to them and hide them.
     */
    public void init(Activity activity, TTAdNative ttadNative, AdsPlayer player)
    {
        _activity = activity;
        _ttadNative = ttadNative;
        _player = player;

        RelativeLayout.LayoutParams params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        _bannerContainer = new RelativeLayout(_activity.getApplicationContext());
        _bannerContainer.setLayoutParams(params);
        _bannerContainer.setBottom(0);

        // Each addContentView call adds another layer over the activity's existing content, so the
        // banner, logo and splash containers stack in that order.
        _activity.addContentView(_bannerContainer, params);

        RelativeLayout.LayoutParams logoparams = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        logoparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        logoparams.bottomMargin = 0;
        _logoView = new RelativeLayout(_activity.getApplicationContext());
        _logoView.setBackgroundColor(Color.TRANSPARENT);
        _logoView.setLayoutParams(logoparams);
        _logoView.setBottom(0);

        _activity.addContentView(_logoView, logoparams);

        //show the splash view

        RelativeLayout.LayoutParams splashParams = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Keeps the full-size splash container 265 px above the bottom of the content area.
        splashParams.bottomMargin = 265;

        Log.v("shooter","splashContainer init...");

        _splashContainer = new RelativeLayout(_activity.getApplicationContext());
        _splashContainer.setLayoutParams(splashParams);
        _activity.addContentView(_splashContainer, splashParams);

        loadSplashAd();
    }

    @Override
    public void handleMsg(Message msg) {
        // The fallback only hides the splash while no load callback has come in; after a callback,
        // the callbacks themselves decide when to hide it.
        if (msg.what == MSG_GO_MAIN && !_splashHasLoaded) {
            removeSplash();
        }
    }

    /**
     * The ad is stored before posting, and the runnable reads _splashAd when it runs on the UI
     * thread.
     */
    private void addSplash(TTSplashAd ad)
    {
        Log.v("shooter","addSplash...");
        _splashAd = ad;
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                Log.v("shooter","addSplash...3");
                View splashview = _splashAd.getSplashView();
                // Clearing first keeps only one splash view in the container.
                _splashContainer.removeAllViews();
                _splashContainer.addView(splashview);
                addBottomLogo();
            }
        });
    }

    /**
     * Runs on the UI thread from the addSplash runnable; inflating with attachToRoot false makes
     * the explicit addView necessary.
     */
    private void addBottomLogo()
    {
        View nativeView = LayoutInflater.from(_activity.getBaseContext()).inflate(R.layout.logo, _logoView, false);
        if (nativeView == null) {
            return;
        }

        Log.v("shooter","addBottomLogo:2");
        _logoView.addView(nativeView);
    }

    /**
     * Hides the splash and logo containers without removing their views; it may run several times
     * (error, timeout, skip, time over, fallback), and hiding an already hidden view has no
     * further effect.
     */
    private void removeSplash()
    {
        Log.v("shooter","removeSplash...");
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                _splashContainer.setVisibility(View.GONE);
                if (_logoView!=null) {
                    _logoView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadSplashAd() {
        Log.v("shooter","loadSplashAd...");

        // Posted before the load starts: if no callback arrives within 3000 ms, handleMsg sees
        // _splashHasLoaded still false and hides the splash.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SPLASH_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        Log.v("shooter","loadSplashAd...2");

        // The SDK gets the same 3000 ms timeout, so its onTimeout and the fallback message cover
        // the same wait.
        _ttadNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String message) {
                Log.v("shooter", "Splash error"+message);
                // Marks the splash as handled so the fallback message has no further effect.
                _splashHasLoaded = true;
                removeSplash();
            }

            @Override
            public void onTimeout() {
                _splashHasLoaded = true;
                removeSplash();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.v("shooter", "Splash 开屏广告请求成功");
                _splashHasLoaded = true;
                // Drops the pending fallback message once an ad has arrived.
                mHandler.removeCallbacksAndMessages(null);

                if (ad == null)
                {
                    return;
                }

                // The splash view is posted to the UI thread first; the listener below then hides
                // it when the user skips or the countdown ends.
                addSplash(ad);

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener()
                {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.v("shooter", "Splash onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.v("shooter", "Splash onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.v("shooter", "Splash onAdSkip");
                        removeSplash();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.v("shooter", "Splash onAdTimeOver");
                        removeSplash();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    /**
     * Orientation value 1 is passed through to AdSlot.Builder.setOrientation.
     */
    public void loadVideo()
    {
        loadVideoAd(REWARD_VIDEO_ID, 1);
    }

    /**
     * Shows the loaded rewarded video at most once; nothing happens while no video has loaded.
     */
    public  void showAVideo()
    {
        Log.v("shooter", "showTTVideo java:");
        if (_ttRewardVideoAd!=null)
        {
            Log.v("shooter", "showTTVideo java2");
            _activity.runOnUiThread(new Runnable() {
                public void run() {
                    // A second call made before this runs finds the ad already shown.
                    if (_ttRewardVideoAd == null) {
                        return;
                    }
                    _ttRewardVideoAd.showRewardVideoAd(_activity);
                    // Cleared right after showing so the same ad object is not shown again; the
                    // next video comes from the reload that the interaction listener starts on
                    // close, complete, error or skip.
                    _ttRewardVideoAd = null;
                }
            });
        }
    }

    /**
     * Only hides the container; its views and _bannerAds stay, so a later showBanner makes the
     * same banner visible without loading again.
     */
    public void closeBanner()
    {
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                if (_bannerContainer != null) {
                    _bannerContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Makes the container visible and loads an ad only when none is held, which happens before the
     * first load finishes and after removeBanner.
     */
    public void showBanner()
    {
        Log.v("shooter", "showTTBanner java:");
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                if (_bannerContainer != null) {
                    _bannerContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        if (_bannerAds == null) {
            loadBannerAd(BANNER_ID);
        }

    }

    /**
     * Clears the field before posting, so an addBanner runnable still waiting on the UI thread
     * adds nothing; bannerRemoved runs on the calling thread, possibly before the posted
     * removeAllViews.
     */
    public void removeBanner()
    {
        Log.v("shooter", "removeBanner java:");

        _bannerAds = null;
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                if (_bannerContainer != null) {
                    _bannerContainer.removeAllViews();
                }
            }
        });

        _player.bannerRemoved();
    }

    /**
     * Called from the native ad load callback with the first loaded ad; a null ad changes nothing.
     */
    private void addBanner(TTNativeAd ad)
    {
        if (ad == null) {
            return;
        }
        // The field is set before posting. The runnable reads _bannerAds at run time, so it uses
        // whatever the field holds then, and adds nothing if removeBanner has cleared it since.
        _bannerAds = ad;

        _activity.runOnUiThread(new Runnable() {
            public void run() {
                if (_bannerAds == null) {
                    return;
                }
                Log.v("shooter", "do add banner java:");
                View nativeView = LayoutInflater.from(_activity.getBaseContext()).inflate(R.layout.native_ad, _bannerContainer, false);
                if (nativeView == null) {
                    return;
                }

                Log.v("shooter", "do add banner java:2");
                // Clearing first keeps at most one banner view in the container.
                _bannerContainer.removeAllViews();
                _bannerContainer.addView(nativeView);

                setAdData(nativeView, _bannerAds);
            }
        });
    }

    /**
     * Fills the inflated banner layout from the ad: title, description, first image, icon and a
     * call-to-action button labelled by interaction type, then registers the views with the SDK
     * for clicks.
     */
    private void setAdData(View nativeView, TTNativeAd ad) {
        TextView titleView = nativeView.findViewById(R.id.tv_native_ad_title);
        titleView.setText(ad.getTitle());
        TextView textView = nativeView.findViewById(R.id.tv_native_ad_desc);
        textView.setText(ad.getDescription());
        ImageView dislike = nativeView.findViewById(R.id.img_native_dislike);

        // Only the first image in the list is shown, and only when the SDK reports it valid.
        if (ad.getImageList()!=null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                Log.v("shooter", image.getWidth()+"+"+image.getHeight() );

                ImageView iv = nativeView.findViewById(R.id.iv_native_image);

                // Width is scaled to keep the image's aspect ratio at a fixed height; for a 600 x
                // 257 image, rate is about 2.335 and width becomes (int)(240 * 2.335) = 560.
                float rate = (float)image.getWidth() / (float)image.getHeight();
                ViewGroup.LayoutParams params = iv.getLayoutParams();

                params.height = 240;
                params.width = (int)(params.height * rate);

                Log.v("shooter", "nativeView:"+rate+"+"+nativeView.getLayoutParams().width+"+"+nativeView.getLayoutParams().height);

                iv.setLayoutParams(params);

                // Glide loads the image from its URL into the view asynchronously.
                Glide.with(_activity).load(image.getImageUrl()).into(iv);
            }
        }

        TTImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
            ImageView imageView = nativeView.findViewById(R.id.iv_native_icon);
            Glide.with(_activity).load(icon.getImageUrl()).into(imageView);
        }

        //可点击的view
        _creativeButton = nativeView.findViewById(R.id.btn_native_creative);

        // 2/3: browser / landing page, 4: download, 5: dial
        switch (ad.getInteractionType()) {
            case 4:
                //如果初始化ttAdManager.createAdNative(AdActivity.this)没有传入activity则需要在此传activity
                ad.setActivityForDownloadApp(_activity);
                _creativeButton.setVisibility(View.VISIBLE);
                _creativeButton.setText("点击下载");
                break;
            case 5:
                _creativeButton.setVisibility(View.VISIBLE);
                _creativeButton.setText("立即拨打");
                break;
            case 2:
            case 3:
                _creativeButton.setVisibility(View.VISIBLE);
                _creativeButton.setText("查看详情");
                break;
            // Other interaction types hide the button and only log.
            default:
                _creativeButton.setVisibility(View.GONE);
                Log.v("shooter", "bannerAd 交互类型异常:");
        }

        // Taps on the whole banner report through onAdClicked and taps on the button through
        // onAdCreativeClick; both notify the player through bannerClicked.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(nativeView);

        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(_creativeButton);

        //如果需要点击图文区域也能进行下载或者拨打电话动作，请使用registerViewForInteraction
        ad.registerViewForInteraction((ViewGroup) nativeView, clickViewList, creativeViewList, dislike, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (ad != null) {
                    Log.v("shooter", "广告" + ad.getTitle() + "被点击");
                    // Only a non-null ad from the callback is reported to the player.
                    _player.bannerClicked();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (ad != null) {
                    Log.v("shooter", "广告" + ad.getTitle() + "被创意按钮被点击");
                    _player.bannerClicked();
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    Log.v("shooter", "广告" + ad.getTitle() + "展示");
                }
            }
        });
    }

    /**
     * Requests a single native ad (count 1) with a 600 x 257 image size, which addBanner then lays
     * out in the banner layout.
     */
    private void loadBannerAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1)
                .build();

        _ttadNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.v("shooter", s+"_"+i);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {

                Log.v("shooter", "bannerAdLoaded java:");
                // Only the first ad in the list is used; a null entry ends without showing a
                // banner.
                if (ads.get(0) == null) {
                    return;
                }

                TTNativeAd ad = ads.get(0);
                addBanner(ad);
            }
        });
    }

    /**
     * On success the new ad replaces whatever _ttRewardVideoAd held, so only the latest loaded
     * video can be shown.
     */
    private void loadVideoAd(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)//这个参数设置即可，不影响
                .setOrientation(orientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        Log.v("shooter", "loadTTVideo java");

        _ttadNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s)
            {
                Log.v("shooter", "loadTTVideo error "+s+" "+i);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad)
            {
                Log.v("shooter", "onRewardVideoAdLoad");
                // Written from the SDK callback and read by the runnable posted from showAVideo.
                _ttRewardVideoAd = ad;

                _ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.v("shooter", "onTTAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.v("shooter", "onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        // Each way a video can end starts the next load before telling the player,
                        // so a new ad is being fetched for the next showAVideo.
                        loadVideoAd(REWARD_VIDEO_ID, 1);
                        _player.videoClosed();
                    }

                    @Override
                    public void onVideoComplete() {
                        loadVideoAd(REWARD_VIDEO_ID, 1);
                        _player.videoComplete();
                    }

                    @Override
                    public void onVideoError() {
                        loadVideoAd(REWARD_VIDEO_ID, 1);
                        _player.videoError();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        loadVideoAd(REWARD_VIDEO_ID, 1);
                        _player.videoSkiped();
                    }
                });
            }

            // Nothing is done when the video finishes caching; showAVideo depends only on
            // onRewardVideoAdLoad having set the field.
            public void onRewardVideoCached()
            {

            }
        });
    }
}

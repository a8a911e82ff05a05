/*
 * Hosts the Cocos2d-x game view and connects native game code to Android. Native code calls
 * cppMsgSendToJava with an integer code, which is queued on CheckJniHandler and dispatched to
 * store, share, quit, ad and purchase actions. onCreate shows a full-screen splash, starts a
 * one-second self-reposting tick, stores the start time and schedules a reminder broadcast. The
 * tick counter drives staged startup: helper and analytics init at tick 3, splash hidden after
 * that, ads loaded at tick 5, then ad readiness reported to native code every third tick. The same
 * counter throttles interstitials through lastShowAd.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

import belnevel.pyramid.tripeaks.solitaire.klondike.free.R;

public class Game extends BaseActivity{
	/**
	 * Placed over the content in onCreate and later hidden, never removed, so the reference stays
	 * non-null.
	 */
	private ImageView splashView=null;
	/**
	 * Number of 20000 ticks handled so far, about one per second; it serves as the clock for
	 * startup stages and the ad throttle.
	 */
	int count=0;
	/**
	 * Value of count when an interstitial or second ad was last shown; 0 means none yet, so the
	 * first request always shows.
	 */
	int lastShowAd=0;
	/**
	 * Set by message 8 and consumed by the next tick, so the rewarded video opens from the tick
	 * within about a second.
	 */
	boolean showVideo=false;

	/**
	 * Only logs the value; nothing is sent anywhere.
	 */
	public static void sendStatistics(String n)
	{
		Log.e("fff", "sendStatistics"+n);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		showSplash();
		super.onCreate(savedInstanceState);
		// The handler must exist before cppMsgSendToJava runs, since that method posts to it
		// without a null check.
		jniHandler=new CheckJniHandler();
		Message msg=new Message();
		msg.what=20000;
		// First tick after one second; each tick posts the next, so the chain runs until onDestroy
		// clears it.
		jniHandler.sendMessageDelayed(msg,1000);
		// Kept in a static field so that tick 3 can pass this activity to Cocos2dxHelper.init.
		CJni.un_Ai=this;
		init();
		createNotificationChannel();
		Calendar rightNow = Calendar.getInstance();
		long now_t=rightNow.getTimeInMillis();

		SharedPreferences sharedata = getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedata.edit();
		editor.putLong("start_time", now_t);
		editor.commit();

		// Picks the reminder time for today: before 08:00 it is 10:00, otherwise 20:00. At 07:30
		// it fires at 10:00; at 21:00 the time is already past, and AlarmManager fires a past
		// alarm right away.
		int hour=rightNow.get(Calendar.HOUR_OF_DAY);
		if(hour<8){
			rightNow.set(Calendar.HOUR_OF_DAY, 10);
			rightNow.set(Calendar.MINUTE, 0);
			rightNow.set(Calendar.SECOND, 0);
		}else{
			rightNow.set(Calendar.HOUR_OF_DAY, 20);
			rightNow.set(Calendar.MINUTE, 0);
			rightNow.set(Calendar.SECOND, 0);
		}
		Intent reminder = new Intent(getApplicationContext(), battery_click.class)
				.setAction(AdConfig.un_Praise + "_NOTIFICATION_MESSAGE");
		// RTC does not wake the device; with request code 0 and an equal intent, the same
		// PendingIntent is returned, so each launch replaces the earlier alarm instead of adding
		// one.
		getSystemService(AlarmManager.class).set(AlarmManager.RTC, rightNow.getTimeInMillis(),
				PendingIntent.getBroadcast(this, 0, reminder, PendingIntent.FLAG_IMMUTABLE));
	}

	private void showSplash() {
		splashView = new ImageView(this);
		splashView.setImageResource(R.drawable.bg);
		splashView.setScaleType(ImageView.ScaleType.FIT_XY);
		// -1 is MATCH_PARENT for both sizes, so the image covers the screen, and FIT_XY stretches
		// it without keeping the aspect ratio.
		this.addContentView(this.splashView, new WindowManager.LayoutParams(-1, -1));
	}

	/**
	 * Can be called repeatedly; the tick calls it on ticks 4 and 5.
	 */
	public void AbstractionSplash(){
		if(splashView!=null){
			splashView.setVisibility(View.GONE);
		}
	}

	/**
	 * Channel id, name and description all come from the same app_name string, so notifications
	 * must use that string as the channel id.
	 */
	private void createNotificationChannel() {
		// 在API >= 26 时，必须创建通知渠道才能发送通知
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String name =  getString(com.bytedance.R.string.app_name);
			String description =  getString(com.bytedance.R.string.app_name);
			NotificationChannel channel = new NotificationChannel(getString(com.bytedance.R.string.app_name), name, NotificationManager.IMPORTANCE_DEFAULT);
			channel.setDescription(description);
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}

	@Override
	public void onVideoAdRewarded() {
		// The base class handles the reward first, then native code is told with an empty payload.
		super.onVideoAdRewarded();
		Log.e("onVideoAdRewarded", "onVideoAdRewarded");
		sendVideoWatched("");
	}

	public void showNativeAuthentication() {
	}

	/**
	 * Opens the store page for any given package; if no app handles the market URI, nothing
	 * happens.
	 */
	public void ScaredPlayApp(String packageName){
		Uri uri = Uri.parse("market://details?id=" + packageName);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

	public void winLevel(int level){
	}

	public void  StartNativeAdTaste(){
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The config is RGB 5-6-5 with no alpha, a 16-bit depth buffer and 8 stencil bits.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// request an 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the self-rescheduling tick and drops pending messages for this activity.
		jniHandler.removeCallbacksAndMessages(null);
	}

	CheckJniHandler jniHandler;
	/**
	 * Created in onCreate with the no-arg constructor, so it runs on the main thread's looper. It
	 * handles both the periodic tick and the codes posted by cppMsgSendToJava.
	 */
	class CheckJniHandler extends Handler {
		public CheckJniHandler() {
		}

		@Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
			try {
				if (msg.what == 20000) {
					count++;
					// Hides the splash one tick after the init at tick 3.
					if (count > 3 && count<=5) {
						AbstractionSplash();
					}
					if (count==3){
						// Init failures are swallowed here so the rest of the tick and its repost
						// still run.
						try {
							Cocos2dxHelper.init(CJni.un_Ai);
							TalkingDataSDK.getOAID(Game.this);
						}catch (Exception e){
						}
					}

                    if (count==5) {
						loadAds();
                    }
                    // Reports on ticks 5, 8, 11 and so on, sending 1 when ready and 0 otherwise.
                    if(count%3==2 && count >=5){
						if (isRewardedVideoReady()) {
							sendVideoStatus(1);
						}else
                            sendVideoStatus(0);
						if(isOfferwallReady()){
							sendOfferwallStatus(1);
						}else
                            sendOfferwallStatus(0);
                    }
                    if(showVideo==true){
						showVideo=false;
						showRewardedVideoAd();
					}
                    // Reposting comes last; if anything above throws, the catch block posts the
                    // next tick instead.
                    Message msg1=new Message();
                    msg1.what=20000;
                    jniHandler.sendMessageDelayed(msg1,1000);
				}

				else{
                    switch(msg.what){
                        case 0: // open store page
                        {
                            Log.e("fff","##### show good");
							// Any exception from startActivity here is caught by the outer catch
							// and ignored; case 30 builds the same intent.
							String packageName= getPackageName();
							Uri uri = Uri.parse("market://details?id=" + packageName);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
                            break;
                        }
                        case 1: // share
                        {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
                            // The body joins the content string, the app name and the Play Store
                            // URL for this package.
                            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.content)+" "+getResources().getString(com.bytedance.R.string.app_name)+" \n "+"https://play.google.com/store/apps/details?id="+getPackageName());
                            startActivity(Intent.createChooser(intent, getResources().getString(R.string.title)));

                            break;
                        }
                        case 2: // quit
                        {
							finish() ;
                            break;
                        }
                        case 3: // 显示广告
                        {
                            Log.e("fff","##### show ad");

							// Throttles by tick count: with lastShowAd 10, it shows at count 31
							// (21 > 20) but not at 30. Case 9 uses the same field, so both ad
							// types share one window.
							if((count-lastShowAd>20) ||lastShowAd==0) {
								showInterstitialAd();
								lastShowAd = count;
							}
                            break;
                        }

                        case 201:
                        {
							loadAds();
							Log.e("fff","#####  ANDROID_MSG_LOAD_ADS?????????????");
							// Requests an interstitial only when none is ready, after the general
							// ad load.
							if(!IronSource.isInterstitialReady()) {
								IronSource.loadInterstitial();
							}
							loadAdmobAds();

                            break;
                        }
                        case 6: // 显示评价
                        {
                            Log.e("fff","##### show rate");
                            break;
                        }
                        case 7: // 显示更多游戏
                        {

                            Log.e("fff","##### show more");
							showMoreGames() ;
                            break;
                        }
                        case 8: // 显示视频广告
                        {

                            Log.e("fff","##### show video ad");
							// Only sets the flag; the next tick shows the video.
							showVideo=true;
                            break;
                        }

                        case 9: // 显示第二广告
                        {
                            if((count-lastShowAd>20)  ||lastShowAd==0){
                                showSecondAd();
								lastShowAd=count;
							}
                            break;
                        }
                       case 10: // 显示墙
                        {
							Log.e("fff","#####  ANDROID_MSG_SHOW_OFFWALL");

                            break;
                        }
						case 30:{
							String packageName= getPackageName();
							Uri uri = Uri.parse("market://details?id=" + packageName);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
							break;
						}
						case 35:
						{
							Log.e("fff","##### ANDROID_MSG_SHOW_START_AD");
								// Shows the start ad only if one has been set.
								if(CJni.un_StartAd!=null) {
									CJni.un_StartAd.show();
                            }
                            break;
                        }

						case 51: // buy items
						case 52: // buy items
						case 53: // buy items
						case 54: // buy items
						case 55: // buy items
						case 56: // buy items
						case 57: // buy items
						case 58: // buy items
						case 59: // buy items
						case 60: // buy items
						case 61: // buy items
						case 62: // buy items
						case 63: // buy items
						case 64: // buy items
						case 65: // buy items
						case 66: // buy items
						case 67: // buy items
						case 68: // buy items
						case 69: // buy items
						case 70:
						case 71:
						case 72:
						case 73:
						case 74:
						case 75:
						case 76:
						case 77:
						case 78:
						case 79:
						case 80:
						case 81:
						case 82:
						case 83:
						case 84:
						case 85:
						case 86:
						case 87:
						case 88:
						case 89:
							// Maps codes 51 to 89 onto item ids 1 to 39, for example 51 gives 1
							// and 89 gives 39.
							buyItem(msg.what-51+1);
							break;

						case 90:
						case 91:
						case 92:
						case 93:
						case 94:
						case 95:
						case 96:
						case 97:
						case 98:
						case 99:
						case 100:
						case 101:
						case 102:
						case 103:
						case 104:
						case 105:
						case 106:
						case 107:
						case 108:
						case 109:
							// Maps codes 90 to 109 onto ids 40 to 59, continuing straight on from
							// the block above: 90 gives 40, 109 gives 59.
							buyItem(msg.what+40-90);
							break;

                    }

                }

            }catch (Exception e){
				// A tick that fails still posts the next one, so the chain keeps running.
				if (msg.what == 20000) {
					jniHandler.sendEmptyMessageDelayed(20000, 1000);
				}
            }
		}
	}

	/**
	 * Static entry point that logs the id and forwards it to native code.
	 */
	public static void notifyEulerianItem(int id){
		Log.e("fff", "#####notifyEulerianItem = "+id);
		notifyItemBought(id);
	}
    /**
     * Logs the id and passes it to native code as offerwall coins received.
     */
    public static void notifyImageOfferwallBookkeeping(int id){
        Log.e("fff", "#####notifyImageOfferwallBookkeeping = "+id);
		notifyOfferwallCoinsGot(id);
    }

	/**
	 * Converts pixels to density-independent units, rounding to nearest for non-negative input: 45
	 * px at density 2.0 is 22.5 + 0.5, which gives 23.
	 */
	public static int Plane(Context context, float pxValue) {
	 float scale = context.getResources().getDisplayMetrics().density;
	 return (int) (pxValue / scale + 0.5f);
	}

	 /**
	  * Implemented on the native side; the tick, the reward callback and the static notifiers
	  * report through these.
	  */
	 public static native void notifyItemBought(int id);
	 public static native void notifyOfferwallCoinsGot(int id);
	 public static native void notifyShowOurBigAd(int id);
	 public static native void sendVideoWatched(String m);
	 public static native void sendVideoStatus(int id);
	 public static native void sendOfferwallStatus(int id);

    /**
     * Posts the code rather than running it, so the work happens on the handler's main-thread
     * looper whatever thread calls this.
     */
    public void cppMsgSendToJava(int mgs){
		Message msg=new Message();
		msg.what=mgs;
		jniHandler.sendMessage(msg);
	}
	/**
	 * Called at tick 5 and again for code 201; it requests all three ad types in turn.
	 */
	public void loadAds(){
		Log.e("fff","#############################loadAds#######################");

		loadInterstitialAd();
		loadRewardedVideoAd();
		loadSecondAd();
	}

	public void hideAssociatedMid() {
		Log.e("fff","############# hideNative ");

	}

}

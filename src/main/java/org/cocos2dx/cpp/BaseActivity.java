/*
 * Gathers the ad and purchase calls that Game makes behind one set of methods. init must run
 * before the others: it starts the IronSource session with onVideoAdRewarded as the reward
 * callback and creates the StartAd that CJni exposes. Each show method passes the same placement
 * string as its matching load method, so SECOND_AD and StartAd.PLACEMENT must stay the same on
 * both sides.
 */
package org.cocos2dx.cpp;

import com.android.vending.billing.Billing;
import com.ironsource.mediationsdk.IronSource;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The ad, reward and purchase base of Game. IronSource serves every ad; Billing, the purchases. */
public class BaseActivity extends Cocos2dxActivity {
	static final String SECOND_AD = "second";

	public void init() {
		// The method reference is bound to this instance, so a subclass's override of
		// onVideoAdRewarded is what receives the reward.
		IronSource.init(AdConfig.un_AppKey, this::onVideoAdRewarded);
		CJni.un_StartAd = new StartAd();
	}

	public void loadInterstitialAd() {
		IronSource.loadInterstitial();
	}

	public void loadRewardedVideoAd() {
		IronSource.load(IronSource.REWARDED_VIDEO);
	}

	public void loadSecondAd() {
		IronSource.load(SECOND_AD);
	}

	public void loadAdmobAds() {
		IronSource.load(StartAd.PLACEMENT);
	}

	public boolean isRewardedVideoReady() {
		return IronSource.isReady(IronSource.REWARDED_VIDEO);
	}

	public boolean isOfferwallReady() {
		return IronSource.isOfferwallAvailable();
	}

	public void showRewardedVideoAd() {
		IronSource.show(IronSource.REWARDED_VIDEO);
	}

	/** A shown rewarded video's reward arrives here. */
	public void onVideoAdRewarded() {
	}

	public void showInterstitialAd() {
		IronSource.show(IronSource.INTERSTITIAL);
	}

	public void showSecondAd() {
		IronSource.show(SECOND_AD);
	}

	/** The native side shows the game's own promotion and answers a tap with ScaredPlayApp. */
	public void showMoreGames() {
		Game.notifyShowOurBigAd(0);
	}

	public void buyItem(int id) {
		Billing.purchase(id, paid -> {
			// Only a paid result reaches Game.notifyEulerianItem, with the id captured from the
			// argument; an unpaid result is dropped without any notice.
			if (paid) {
				Game.notifyEulerianItem(id);
			}
		});
	}
}

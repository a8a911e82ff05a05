package org.cocos2dx.cpp;

import com.android.vending.billing.Billing;
import com.ironsource.mediationsdk.IronSource;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The ad, reward and purchase base of Game. IronSource serves every ad; Billing, the purchases. */
public class BaseActivity extends Cocos2dxActivity {
	static final String SECOND_AD = "second";

	public void init() {
		IronSource.init(AdConfig.un_AppKey, this::videoAdTranslate);
		CJni.un_StartAd = new StartAd();
	}

	public void loadTTFullScreenYourselfLinkage() {
		IronSource.loadInterstitial();
	}

	public void VeeTTRewardAd() {
		IronSource.load(IronSource.REWARDED_VIDEO);
	}

	public void loadDumpAd() {
		IronSource.load(SECOND_AD);
	}

	public void loadAdmobAds() {
		IronSource.load(StartAd.PLACEMENT);
	}

	public boolean PrimeReferentialAdReady() {
		return IronSource.isReady(IronSource.REWARDED_VIDEO);
	}

	public boolean isHotelReady() {
		return IronSource.isOfferwallAvailable();
	}

	public void FirmwareBusstationVideoAd() {
		IronSource.show(IronSource.REWARDED_VIDEO);
	}

	/** A shown rewarded video's reward arrives here. */
	public void videoAdTranslate() {
	}

	public void showAdventureNamedAd() {
		IronSource.show(IronSource.INTERSTITIAL);
	}

	public void showBecomeAd() {
		IronSource.show(SECOND_AD);
	}

	/** The native side shows the game's own promotion and answers a tap with ScaredPlayApp. */
	public void showBetterCd() {
		Game.notifyShowOurBigAd(0);
	}

	public void buyItem(int id) {
		Billing.purchase(id, paid -> {
			if (paid) {
				Game.notifyEulerianItem(id);
			}
		});
	}
}

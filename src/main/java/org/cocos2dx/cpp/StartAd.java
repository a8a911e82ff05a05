/*
 * Shows the ad loaded under "start", the placement that BaseActivity.loadAdmobAds loads.
 */
package org.cocos2dx.cpp;

import com.ironsource.mediationsdk.IronSource;

/** The start ad, which init() puts into CJni.un_StartAd and loadAdmobAds() loads. */
public class StartAd {
	static final String PLACEMENT = "start";

	public void show() {
		IronSource.show(PLACEMENT);
	}
}

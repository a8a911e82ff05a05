package org.cocos2dx.cpp;

import com.ironsource.mediationsdk.IronSource;

/** The start ad, which init() puts into CJni.un_StairwayCom and loadAdmobAds() loads. */
public class stairway_com {
	static final String PLACEMENT = "start";

	public void showAdDebugTemporary() {
		IronSource.show(PLACEMENT);
	}
}

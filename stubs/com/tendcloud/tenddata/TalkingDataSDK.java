package com.tendcloud.tenddata;

import android.content.Context;

/** Stand-in for the TalkingData analytics SDK (not rebuilt here): no identifier service runs, so there is no OAID. */
public class TalkingDataSDK {
	public static String getOAID(Context context) {
		return null;
	}
}

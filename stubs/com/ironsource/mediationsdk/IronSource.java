package com.ironsource.mediationsdk;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the IronSource ad mediation SDK (ads are not rebuilt here). It serves every ad of
 * the game, each under a placement name, and keeps real state: an ad shows once per load, and
 * each ad shown is logged under the tag "IronSource". A rewarded video's reward goes to the
 * listener given to init, and the offerwall is available once init has run.
 */
public class IronSource {
	public static final String INTERSTITIAL = "interstitial";
	public static final String REWARDED_VIDEO = "rewarded video";

	private static final Set<String> loaded = new HashSet<>();
	private static String appKey;
	private static Runnable rewardListener;

	/** Starts a new session: nothing is loaded yet. */
	public static void init(String key, Runnable onRewarded) {
		appKey = key;
		rewardListener = onRewarded;
		loaded.clear();
	}

	public static void load(String placement) {
		loaded.add(placement);
	}

	public static boolean isReady(String placement) {
		return loaded.contains(placement);
	}

	/** Shows the placement's ad if one is loaded. */
	public static void show(String placement) {
		if (!loaded.remove(placement)) {
			return;
		}
		Log.i("IronSource", "show " + placement);
		if (REWARDED_VIDEO.equals(placement)) {
			// Here the listener runs at once, inside show, whereas the IronSource SDK reports a
			// reward through its rewarded-video listener only after the user has watched the
			// video.
			rewardListener.run();
		}
	}

	public static boolean isOfferwallAvailable() {
		return appKey != null;
	}

	public static void loadInterstitial() {
		load(INTERSTITIAL);
	}

	public static boolean isInterstitialReady() {
		return isReady(INTERSTITIAL);
	}
}

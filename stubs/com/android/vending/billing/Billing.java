package com.android.vending.billing;

import android.util.Log;

import java.util.function.Consumer;

/**
 * Stand-in for Google Play billing (not rebuilt here). It logs each purchase asked for and
 * answers unpaid; only code in the test tree sets paid.
 */
public class Billing {
	public static boolean paid = false;

	/** Hands whether item was paid for to onResult. */
	public static void purchase(int item, Consumer<Boolean> onResult) {
		Log.i("Billing", "purchase item " + item);
		onResult.accept(paid);
	}
}

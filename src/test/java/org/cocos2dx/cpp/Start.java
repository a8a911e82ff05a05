/*
 * Launches Game and prints, for each of nine one-second ticks, whether the splash is still shown.
 * Going by the timeline GameTest checks, ticks 1 to 3 print shown and ticks 4 to 9 print hidden.
 */
package org.cocos2dx.cpp;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Starts the program: launches Game under Robolectric, its host here, and runs nine one-second ticks. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		View splash = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
		for (int tick = 1; tick <= 9; tick++) {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			System.out.println("tick " + tick + ": splash " + (splash.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
		}
	}
}

/*
 * Exercises Game under Robolectric together with the IronSource, Billing and engine classes of
 * this program. Tests check what Game visibly does: the views it adds, the intents it starts, the
 * alarms and notifications it schedules, and the lines logged under "IronSource", "Billing" and
 * "native". Most tests launch a fresh Game and drive it with message codes through
 * cppMsgSendToJava or with one-second steps of the main looper.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import belnevel.pyramid.tripeaks.solitaire.klondike.free.R;

import com.android.vending.billing.Billing;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private static Game launch() {
		// setup() takes the activity through create, start, post-create, resume and visible, so
		// Game.onCreate has finished before the test looks.
		return Robolectric.buildActivity(Game.class).setup().get();
	}

	/** Runs the given number of one-second ticks. */
	private static void tick(int seconds) {
		// Moves the main looper's clock forward by that many seconds and runs every task that
		// falls due on the way, so a one-second timer fires once per second covered.
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
	}

	private static void send(Game game, int msg) {
		// idle() runs whatever the message queued that is already due, without moving the clock,
		// so the test can assert right after send.
		game.cppMsgSendToJava(msg);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What reached the given tag's log: "native" is the game's native side. */
	private static List<String> logged(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private static View splash(Game game) {
		return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
	}

	@Test
	public void launchShowsSplashOverEngineAndSetsUp() {
		Game game = launch();
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		ImageView splash = (ImageView) splash(game);
		assertEquals(View.VISIBLE, splash.getVisibility());
		assertEquals(R.drawable.bg, shadowOf(splash.getDrawable()).getCreatedFromResId());
		assertSame(game, CJni.un_Ai);
		assertTrue(game.getSharedPreferences("config", Context.MODE_PRIVATE).getLong("start_time", 0) > 0);
		String appName = game.getString(R.string.app_name);
		assertEquals(appName, game.getSystemService(NotificationManager.class).getNotificationChannel(appName).getName());
	}

	@Test
	public void ticksHideSplashAndReportStatusesEveryThirdTick() {
		Game game = launch();
		tick(3);
		assertEquals(View.VISIBLE, splash(game).getVisibility());
		tick(1);
		assertEquals(View.GONE, splash(game).getVisibility());
		tick(3);
		assertEquals(List.of("sendVideoStatus(1)", "sendOfferwallStatus(1)"), logged("native"));
		tick(1);
		assertEquals(4, logged("native").size());
	}

	@Test
	public void storePagesOpen() {
		Game game = launch();
		send(game, 0);
		assertStorePage(game, game.getPackageName());
		send(game, 30);
		assertStorePage(game, game.getPackageName());
		game.ScaredPlayApp("other.game");
		assertStorePage(game, "other.game");
	}

	private static void assertStorePage(Game game, String packageName) {
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + packageName, intent.getDataString());
	}

	@Test
	public void shareOffersTheStoreLink() {
		Game game = launch();
		send(game, 1);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(game.getString(R.string.title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(game.getString(R.string.subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains(game.getString(R.string.app_name)));
		assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + game.getPackageName()));
	}

	@Test
	public void quitFinishesAndTicksStopAtDestroy() {
		ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
		send(controller.get(), 2);
		assertTrue(controller.get().isFinishing());
		controller.destroy();
		tick(10);
		assertEquals(List.of(), logged("native"));
	}

	@Test
	public void offerwallCoinsReachNative() {
		launch();
		Game.notifyImageOfferwallBookkeeping(7);
		assertEquals(List.of("notifyOfferwallCoinsGot(7)"), logged("native"));
	}

	@Test
	public void rewardedVideoReachesNativeAndStatusFollowsIt() {
		Game game = launch();
		tick(5);
		send(game, 8);
		tick(1);
		assertEquals(List.of("show rewarded video"), logged("IronSource"));
		assertTrue(logged("native").contains("sendVideoWatched()"));
		tick(2);
		assertEquals(List.of("sendVideoStatus(1)", "sendVideoStatus(0)"),
				logged("native").stream().filter(m -> m.startsWith("sendVideoStatus")).collect(Collectors.toList()));
	}

	@Test
	public void interstitialShowsAtMostOncePer20Ticks() {
		Game game = launch();
		tick(5);
		send(game, 3);
		send(game, 201);
		send(game, 3);
		assertEquals(List.of("show interstitial"), logged("IronSource"));
		tick(21);
		send(game, 3);
		assertEquals(2, logged("IronSource").size());
	}

	@Test
	public void secondAndStartAdsShow() {
		Game game = launch();
		tick(5);
		send(game, 9);
		send(game, 201);
		send(game, 35);
		assertEquals(List.of("show second", "show start"), logged("IronSource"));
	}

	@Test
	public void moreGamesAsksNativePromotion() {
		send(launch(), 7);
		assertEquals(List.of("notifyShowOurBigAd(0)"), logged("native"));
	}

	@Test
	public void purchasesGrantOnlyWhenPaid() {
		Game game = launch();
		send(game, 51);
		send(game, 90);
		assertEquals(List.of("purchase item 1", "purchase item 40"), logged("Billing"));
		assertEquals(List.of(), logged("native"));
		Billing.paid = true;
		try {
			send(game, 109);
		} finally {
			Billing.paid = false;
		}
		assertEquals(List.of("notifyItemBought(59)"), logged("native"));
	}

	@Test
	public void launchSetsReminderAt10Before8Else20() {
		assertReminder(7, 10);
		assertReminder(9, 20);
	}

	/** Launches Game at startHour:30, local time, in a time zone made for it. */
	private static void assertReminder(int startHour, int reminderHour) {
		long day = TimeUnit.DAYS.toMillis(1);
		// Picks the zone offset that makes the current instant read startHour:30 local. For
		// example, at 12:00 UTC with startHour 7: 7.5 h minus 12 h, taken modulo a day, gives 19.5
		// h. That is past half a day, so it becomes -4.5 h, and 12:00 UTC reads 7:30 there.
		long offset = Math.floorMod((startHour * 60 + 30) * 60000L - System.currentTimeMillis(), day);
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(new SimpleTimeZone((int) (offset < day / 2 ? offset : offset - day), "test"));
		try {
			Game game = launch();
			ScheduledAlarm alarm = shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
			Calendar at = Calendar.getInstance();
			int today = at.get(Calendar.DATE);
			at.setTimeInMillis(alarm.triggerAtTime);
			// Today's date shows the alarm is not moved to tomorrow, and minute and second 0 show
			// that it falls exactly on the hour.
			assertEquals(List.of(today, reminderHour, 0, 0), List.of(at.get(Calendar.DATE),
					at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)));
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			assertEquals(battery_click.class.getName(), intent.getComponent().getClassName());
			assertEquals("192_NOTIFICATION_MESSAGE", intent.getAction());
		} finally {
			// The default zone is process-wide, so it is put back even when an assertion fails.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void reminderAlarmPostsNotificationThatOpensGame() {
		Game game = launch();
		AlarmManager alarms = game.getSystemService(AlarmManager.class);
		shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(game.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		String appName = game.getString(R.string.app_name);
		assertEquals(appName, notification.getChannelId());
		assertEquals(appName, notification.extras.getString(Notification.EXTRA_TITLE));
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Game.class.getName(), open.getComponent().getClassName());
	}
}

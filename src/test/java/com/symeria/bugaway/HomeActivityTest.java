/*
 * Drives HomeActivity under Robolectric and checks, through the activity's fields and Robolectric
 * shadows, what the user sees and what each control does. It covers the action bar, the volume
 * slider and its "Khz" label, the preset buttons, the looping sound with its notification, the
 * menu's intents, the About screen with its interstitial, back, and teardown. Every test first
 * calls launch(), which builds a fresh activity, so the helpers label(), notifications() and
 * select() only work after it.
 */
package com.symeria.bugaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import anti.mosquito.sound.simulator.repellant.R;

import com.actionbarsherlock.app.ActionBar;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	/**
	 * These fields are set up again for each test instance. Whatever music-stream volume is set
	 * through audio before launch() is the value the slider starts from.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	private ActivityController<HomeActivity> controller;
	private HomeActivity home;

	/**
	 * Runs before each test. MediaInfo(500, 0) gives every media source a 500 ms duration and no
	 * preparation delay, so the player can be prepared and started.
	 */
	@Before
	public void setUp() {
		// The device decodes the sound; under Robolectric the test describes it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/** Launches what the manifest names as the launcher. */
	private void launch() {
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails first if the manifest's launcher activity stops being HomeActivity.
		assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
		// setup() runs create, start, resume and makes the activity visible, so views and ads
		// already exist when a test reads them.
		controller = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
		home = controller.get();
	}

	private String label() {
		return home.textView.getText().toString();
	}

	private ShadowNotificationManager notifications() {
		return shadowOf(home.nmgr);
	}

	private Intent select(int itemId) {
		// Clicks the item through the shadow and returns the next queued started intent, or null
		// if there is none. Each call takes one intent off the queue.
		shadowOf(home).clickMenuItem(itemId);
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void startShowsActionBarSliderAndBanner() {
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
		launch();
		ActionBar bar = home.getSupportActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
		// Masking with shown checks only the title and home flags and ignores any other display
		// options.
		int shown = ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME;
		assertEquals(shown, bar.getDisplayOptions() & shown);
		assertEquals(context.getString(R.string.app_name), bar.getTitle());
		// The slider's max follows the stream's max, so each progress step is one volume step.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), home.seekBar.getMax());
		assertEquals(4, home.seekBar.getProgress());
		// The label is the progress followed by "Khz", so a volume of 4 gives "4Khz".
		assertEquals("4Khz", label());
		assertNotNull(home.findViewById(R.id.togglebutton));
		assertNotNull(home.findViewById(R.id.button3));
		// The banner only shows the text "Ad" after loadAd, so this checks that a request was
		// loaded.
		assertEquals("Ad", ((TextView) home.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void toggleLoopsSoundWithNotificationThenPausesAndCancels() {
		launch();
		home.findViewById(R.id.togglebutton).performClick();
		MediaPlayer player = home.mediaPlayer;
		assertEquals(State.STARTED, shadowOf(player).getState());
		assertTrue(player.isLooping());
		assertEquals(R.raw.censorbeep10, shadowOf(player).getSourceResId());
		Notification posted = notifications().getNotification(HomeActivity.NOTIFICATION_ID);
		assertEquals(R.drawable.ic_launcher, posted.icon);
		assertEquals("Anti Mosquito Simulation Started", posted.tickerText);
		// getSavedIntent reads the intent wrapped in the PendingIntent, so tapping the
		// notification reopens HomeActivity.
		Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
		assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());

		// The second click pauses the player rather than stopping it, and removes the
		// notification.
		home.findViewById(R.id.togglebutton).performClick();
		assertEquals(State.PAUSED, shadowOf(player).getState());
		assertEquals(0, notifications().size());
	}

	@Test
	public void sliderSetsVolumeAndLabelOnRelease() {
		launch();
		// setProgress changes the volume right away. The label changes only in
		// onStopTrackingTouch, which setProgress never triggers, so the test calls it by hand.
		home.seekBar.setProgress(9);
		assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		shadowOf(home.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(home.seekBar);
		assertEquals("9Khz", label());
	}

	@Test
	public void presetsMoveSliderVolumeAndLabel() {
		// Starts at the second preset, so pressing it first leaves the slider where it is.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
		launch();
		// Each pair is a button id and the level it sets: button2 gives 6, button1 gives 3,
		// button3 gives 10.
		int[][] presets = {{R.id.button2, 6}, {R.id.button1, 3}, {R.id.button3, 10}};
		for (int[] preset : presets) {
			home.findViewById(preset[0]).performClick();
			assertEquals(preset[1], home.seekBar.getProgress());
			assertEquals(preset[1], audio.getStreamVolume(AudioManager.STREAM_MUSIC));
			assertEquals(preset[1] + "Khz", label());
		}
	}

	@Test
	public void menuItemsShareRateMoreAppsAboutAndExit() {
		launch();
		RoboMenu menu = new RoboMenu(context);
		// Building the options panel fills the RoboMenu with 5 items, and share is the first.
		home.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		assertEquals(5, menu.size());
		assertEquals(R.id.menuShare, menu.getItem(0).getItemId());
		assertEquals(R.drawable.settings, shadowOf(menu.getItem(0).getIcon()).getCreatedFromResId());

		Intent chooser = select(R.id.menuShare);
		assertEquals(context.getString(R.string.share_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The share intent travels inside the chooser's EXTRA_INTENT. Its text is the message, a
		// space, then the web URL.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(context.getString(R.string.subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(context.getString(R.string.message) + " " + context.getString(R.string.gplay_web_url),
				share.getStringExtra(Intent.EXTRA_TEXT));

		Intent rate = select(R.id.menuRate);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(context.getString(R.string.gplay_url), rate.getDataString());
		assertEquals("market://search?q=pub:samplestudio", select(R.id.menuMoreApp).getDataString());

		// The toggle is turned on first so that a notification exists for exit to cancel as well
		// as finishing.
		home.findViewById(R.id.togglebutton).performClick();
		select(R.id.menuExit);
		assertEquals(0, notifications().size());
		assertTrue(home.isFinishing());
	}

	@Test
	public void aboutOpensAboutScreenAndShowsLoadedInterstitial() throws Exception {
		launch();
		// The interstitial field is private, so the test reads it by reflection. It is loaded
		// after launch, and no longer loaded after About, which shows that the ad was shown.
		Field field = HomeActivity.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		InterstitialAd interstitial = (InterstitialAd) field.get(home);
		assertTrue(interstitial.isLoaded());
		Intent about = select(R.id.menuAbout);
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		assertFalse(interstitial.isLoaded());
	}

	@Test
	public void aboutScreenShowsItsLayout() {
		launch();
		Intent about = select(R.id.menuAbout);
		// Robolectric does not start the target itself, so the test builds AboutActivity from the
		// intent the menu recorded.
		AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
		// This relies on the layout order: the root is the content's first child, and the about
		// text is the root's second child.
		TextView line = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
		assertEquals(context.getString(R.string.about), line.getText().toString());
	}

	@Test
	public void backFinishes() {
		launch();
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void destroyStopsAndReleasesPlayerOnceAndCancelsNotification() {
		launch();
		MediaPlayer player = home.mediaPlayer;
		home.findViewById(R.id.togglebutton).performClick();
		controller.pause().stop().destroy();
		// END is the state the shadow reports after release(), and the activity clears its
		// mediaPlayer field as well.
		assertEquals(State.END, shadowOf(player).getState());
		assertNull(home.mediaPlayer);
		assertEquals(0, notifications().size());
	}
}

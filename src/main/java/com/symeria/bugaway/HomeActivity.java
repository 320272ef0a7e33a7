/*
 * Runs a screen that plays a looping bundled sound from a toggle and sets the media volume from a
 * slider, with three preset buttons, ads and an options menu. onCreate wires everything, and it
 * must run before any handler, since the handlers use the views, notification manager and player
 * it creates. The progress field is shared: the slider listener writes it along with the volume,
 * and the button handlers read it for the label. The count field holds the toggle's play state,
 * and one notification id ties the toggle, the exit menu item and onDestroy together.
 */
package com.symeria.bugaway;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import anti.mosquito.sound.simulator.repellant.R;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.symeria.bugaway.util.Store_pref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HomeActivity extends SherlockFragmentActivity implements
		ActionBar.OnNavigationListener, View.OnClickListener {
	ActionBar actionbar;
	public SeekBar seekBar;
	public TextView textView;
	/**
	 * Last slider position; it is used both as the music stream volume index and as the number
	 * shown in the label.
	 */
	public int progress = 0;
	Button button1, button2, button3;
	private ToggleButton togglebutton = null;
	/**
	 * Play state for the toggle: 0 while silent, 1 while the sound loops; the ToggleButton's own
	 * checked state is never read.
	 */
	public int count = 0;
	NotificationManager nmgr;
	/**
	 * The same id is used for every notify and cancel, so the notification is replaced rather
	 * than stacked.
	 */
	public static final int NOTIFICATION_ID = 0;
	Notification noti;
	MediaPlayer mediaPlayer = null;
	ToggleButton toggleRain = null;
	private AudioManager audioManager = null;
	private InterstitialAd interstitial;
	Store_pref obj_pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		Log.i("onCreate", "onCreate");

		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setNavigationMode(
				ActionBar.NAVIGATION_MODE_LIST);
		seekBar = (SeekBar) findViewById(R.id.seekBar1);
		textView = (TextView) findViewById(R.id.textView1);
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
		togglebutton = (ToggleButton) findViewById(R.id.togglebutton);
		nmgr = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		// Built once here and reused for every notify; tapping it opens this activity class again.
		noti = new Notification(R.drawable.ic_launcher,
				"Anti Mosquito Simulation Started", System.currentTimeMillis());
		Intent i = new Intent(this,HomeActivity.class);
		PendingIntent pIntent =PendingIntent.getActivity(this, 0, i, 0);
		noti.setLatestEventInfo(this, "Anti Mosquito Simulation Started", "", pIntent);

		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		// The slider range equals the music stream's volume steps, so a slider position is used
		// directly as a volume index. It starts at the current volume, and progress with it, as
		// no listener is set yet to copy it.
		seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		progress = seekBar.getProgress();

		// One player per activity instance; the toggle pauses it rather than stopping it, so
		// playing again resumes, and onDestroy releases it.
		mediaPlayer = MediaPlayer.create(this, R.raw.censorbeep10);

		togglebutton.setOnClickListener(this);
		count = 0;
		interstitial = new InterstitialAd(this);
		interstitial
				.setAdUnitId(getResources().getString(R.string.admob_interstitial));
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The same request serves the banner and the interstitial; the interstitial is shown later
		// only if it has finished loading by then.
		interstitial.loadAd(adRequest);

		textView.setText(seekBar.getProgress() + "Khz");

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				textView.setText(progress + "Khz");
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) {
				// Runs for drags and for setProgress calls alike, since fromUser is ignored, so
				// the preset buttons change the volume through this path too.
				progress = progresValue;

				// Flag 0 changes the volume without showing the system volume panel.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

			}
		});

		button3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// With a max of 15 this sets 10 (15*2/3); setProgress calls onProgressChanged when
				// the value changes, so progress already holds 10 for the label.
				seekBar.setProgress(seekBar.getMax() * 2 / 3);
				textView.setText(progress + "Khz");
				
			}
		});

		button2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With a max of 15: 15*2 = 30, 30/5 = 6.
				seekBar.setProgress(seekBar.getMax() * 2 / 5);
				textView.setText(progress + "Khz");
				
				
			}
		});

		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With a max of 15: 15/5 = 3; integer division rounds down, so a max below 5 gives
				// 0, which mutes the stream.
				seekBar.setProgress(seekBar.getMax() / 5);
				textView.setText(progress + "Khz");
			
				
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.home, menu);
		// Assumes the inflated menu has at least one item; the first one gets the settings icon.
		menu.getItem(0).setIcon(R.drawable.settings);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menuShare:
			Intent iShare = new Intent(android.content.Intent.ACTION_SEND);
			iShare.setType("text/plain");
			iShare.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getString(R.string.subject));
			iShare.putExtra(android.content.Intent.EXTRA_TEXT,
					getString(R.string.message) + " "
							+ getString(R.string.gplay_web_url));
			startActivity(Intent.createChooser(iShare,
					getString(R.string.share_via)));
			break;
		case R.id.menuRate:
			Intent iRate = new Intent(Intent.ACTION_VIEW);
			iRate.setData(Uri.parse(getString(R.string.gplay_url)));
			startActivity(iRate);
			break;
		case R.id.menuMoreApp:
			Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:samplestudio"));
			startActivity(intent1);
			break;
		case R.id.menuAbout:
			Intent iAbout = new Intent(this, AboutActivity.class);
			startActivity(iAbout);
			// Runs right after the about screen is started; if the ad has not loaded, nothing is
			// shown and the menu action still completes.
			displayInterstitial();
			break;
		case R.id.menuExit:
			// Cancelled here at once; onDestroy cancels it too, as the sound stops there.
			nmgr.cancel(NOTIFICATION_ID);
			finish();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// Returning false reports list navigation selections as not handled.
		return false;

	}

	public void onClick(View v) {
		// Each click flips between the two branches by count, whatever the toggle's checked state
		// is.
		if (count == 0) {

			nmgr.notify(NOTIFICATION_ID, noti);
			mediaPlayer.start();
			// Looping set after start still applies to the playback already running.
			mediaPlayer.setLooping(true);
			count = 1;
		} else {
			// Pause keeps the playback position, so the next start continues from there.
			mediaPlayer.pause();
			count = 0;

			nmgr.cancel(NOTIFICATION_ID);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		nmgr.cancel(NOTIFICATION_ID);

		// MediaPlayer.create returns null when it fails, and the field is set to null after
		// release, so both cases skip the stop and release.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	protected void onResume() {
		super.onResume();
		Log.i("onresume", "onresume");
	}

	public void displayInterstitial() {
		// If the ad is still loading or failed to load, nothing happens and no new load is
		// requested.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}

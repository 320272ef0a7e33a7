package com.symeria.bugaway;

import android.os.Bundle;

import anti.mosquito.sound.simulator.repellant.R;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * About screen, opened from HomeActivity's About menu item.
 */
public class AboutActivity extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}

}

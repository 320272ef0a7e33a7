/*
 * Checks that Store_pref keeps each slot under its own key, that a new instance over the same
 * context reads back what an earlier one wrote, and that slots never set read as empty.
 */
package com.symeria.bugaway.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Store_prefTest {

	@Test
	public void slotsKeepTheirOwnValuesAndUnsetReadsEmpty() {
		Context context = RuntimeEnvironment.getApplication();
		Store_pref pref = new Store_pref(context);
		pref.set_channel_name("kitchen");
		pref.set_channel_username2("bob");
		pref.set_channel_name5("porch");

		Store_pref again = new Store_pref(context);
		assertEquals("kitchen", again.get_channel_name());
		assertEquals("bob", again.get_channel_username2());
		assertEquals("porch", again.get_channel_name5());
		assertEquals("", again.get_channel_name2());
		assertEquals("", again.get_channel_username());
		// Reading the "xbmc_pref" file directly ties set_channel_name to the key "channel_name" in
		// that private preferences file.
		assertEquals("kitchen", context.getSharedPreferences("xbmc_pref", Context.MODE_PRIVATE)
				.getString("channel_name", null));
	}
}

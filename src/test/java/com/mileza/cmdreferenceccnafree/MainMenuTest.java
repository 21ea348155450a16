/*
 * Checks the launcher menu's entries and where each entry leads. The static tap helper is also
 * what the other test classes use to get the exact intent the menu sends for a position. The two
 * arrays are parallel, indexed by menu position.
 */
package com.mileza.cmdreferenceccnafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * These are the expected menu labels in display order; index 11 is the blank entry.
	 */
	private static final int[] ENTRIES = {R.string.menu_item_basic, R.string.menu_item_vlans_vtp_dtp,
			R.string.menu_item_stp_etherchannel, R.string.menu_item_frame_relay, R.string.menu_item_ppp,
			R.string.menu_item_ip_routing, R.string.menu_item_rip, R.string.menu_item_eigrp,
			R.string.menu_item_ospf, R.string.menu_item_ipcalc, R.string.menu_item_dhcp,
			R.string.menu_item_blank};

	/**
	 * The screen each position starts, at the same index as ENTRIES; null marks the blank entry,
	 * which starts nothing.
	 */
	private static final Class<?>[] SCREENS = {Basic.class, VlansVtpDtp.class, StpEtherChannel.class,
			FrameRelay.class, Ppp.class, IpRouting.class, Rip.class, Eigrp.class, Ospf.class, IpCalc.class,
			Dhcp.class, null};

	/** Taps the menu entry at position and returns the intent that the menu started, or null. */
	static Intent tap(int position) {
		// Each call builds a fresh menu, so taps never share state.
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		ListView list = (ListView) menu.findViewById(R.id.ListView_Menu);
		// The item view is taken from the adapter, and the position is also passed as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// This returns null when the click started no activity, which is how the blank entry is
		// detected.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void menuShowsTheEntriesInOrder() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		ListView list = (ListView) menu.findViewById(R.id.ListView_Menu);
		assertEquals(ENTRIES.length, list.getCount());
		for (int i = 0; i < ENTRIES.length; i++) {
			assertEquals(menu.getString(ENTRIES[i]), list.getItemAtPosition(i));
		}
	}

	@Test
	public void tappingAnEntryStartsItsScreenAndTheBlankOneNothing() {
		// The loop stops before the last index, because the blank entry has no class to compare.
		for (int i = 0; i < SCREENS.length - 1; i++) {
			assertEquals(SCREENS[i].getName(), tap(i).getComponent().getClassName());
		}
		assertNull(tap(SCREENS.length - 1));
	}
}

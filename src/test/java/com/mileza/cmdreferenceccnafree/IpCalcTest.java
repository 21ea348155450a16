/*
 * Drives the calculator through its own widgets. Each test opens the screen with the intent the
 * menu sends for position 9. The calculate helper fills both fields, clicks Calculate and reads
 * back the shown text, so every assertion checks the exact formatted result or the error string.
 */
package com.mileza.cmdreferenceccnafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IpCalcTest {

	private IpCalc screen;

	@Before
	public void openFromTheMenu() {
		// The intent comes from a real tap on the menu, so the screen is opened the same way the
		// app opens it.
		screen = Robolectric.buildActivity(IpCalc.class, MainMenuTest.tap(9)).setup().get();
	}

	private String calculate(String address, String prefix) {
		((EditText) screen.findViewById(R.id.editTextAddress)).setText(address);
		((EditText) screen.findViewById(R.id.editTextPrefix)).setText(prefix);
		screen.findViewById(R.id.buttonCalculate).performClick();
		return ((TextView) screen.findViewById(R.id.textViewResult)).getText().toString();
	}

	@Test
	public void computesTheSubnetOnAndOffAnOctetBoundary() {
		assertEquals("Network: 192.168.1.0\nBroadcast: 192.168.1.255\nFirst host: 192.168.1.1\n"
				+ "Last host: 192.168.1.254\nUsable hosts: 254\nMask: 255.255.255.0",
				calculate("192.168.1.10", "24"));
		assertEquals("Network: 172.16.0.0\nBroadcast: 172.16.15.255\nFirst host: 172.16.0.1\n"
				+ "Last host: 172.16.15.254\nUsable hosts: 4094\nMask: 255.255.240.0",
				calculate("172.16.5.77", "20"));
	}

	@Test
	public void badInputShowsTheErrorMessage() {
		String error = screen.getString(R.string.ipcalc_error);
		assertEquals(error, calculate("192.168.1.256", "24"));
		// 31 is a valid number but is above the 30 limit.
		assertEquals(error, calculate("192.168.1.10", "31"));
		assertEquals(error, calculate("", "24"));
		assertEquals(error, calculate("192.168.1.10", ""));
	}

	@Test
	public void closeFinishesTheCalculator() {
		screen.findViewById(R.id.button1).performClick();
		assertTrue(screen.isFinishing());
	}
}

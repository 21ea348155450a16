/*
 * A subnet calculator screen. The Close button finishes it, and Calculate passes the trimmed
 * address and prefix fields to calculate, then puts the returned text, either the result or the
 * error message, into the result view. calculate packs the four octets into one int, builds the
 * mask from the prefix, gets the network and broadcast with bitwise operations, and turns each
 * back into text with dotted. A banner ad request is sent when the screen is created.
 */
package com.mileza.cmdreferenceccnafree;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * IPv4 subnet calculator: from an address and a prefix length it shows the network and broadcast
 * addresses, the usable host range, the number of usable hosts and the dotted mask.
 */
public class IpCalc extends Main {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ip_calc);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		Button b1 = (Button) findViewById(R.id.button1);
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		final EditText address = (EditText) findViewById(R.id.editTextAddress);
		final EditText prefix = (EditText) findViewById(R.id.editTextPrefix);
		final TextView result = (TextView) findViewById(R.id.textViewResult);

		Button calculate = (Button) findViewById(R.id.buttonCalculate);
		calculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				result.setText(calculate(address.getText().toString().trim(),
						prefix.getText().toString().trim()));
			}
		});
	}

	/**
	 * Returns the subnet's figures for the address and prefix length, or the error message when
	 * the address is not four octets of 0 to 255 or the prefix is not 0 to 30.
	 */
	private String calculate(String address, String prefixText) {
		// The -1 limit keeps trailing empty strings, so "1.2.3." splits into four parts with an
		// empty last one, and the octet check below rejects it.
		String[] octets = address.split("\\.", -1);
		// The pattern rejects an empty prefix, a sign and three or more digits before parseInt
		// runs, so parseInt cannot throw here.
		if (octets.length != 4 || !prefixText.matches("\\d{1,2}")) {
			return getString(R.string.ipcalc_error);
		}
		int prefix = Integer.parseInt(prefixText);
		// Prefixes 31 and 32 would leave zero or negative usable hosts from the formula below.
		if (prefix > 30) {
			return getString(R.string.ipcalc_error);
		}
		int ip = 0;
		for (String octet : octets) {
			if (!octet.matches("\\d{1,3}") || Integer.parseInt(octet) > 255) {
				return getString(R.string.ipcalc_error);
			}
			ip = (ip << 8) | Integer.parseInt(octet);
		}

		// A shift by 32 leaves an int unchanged, so prefix 0 needs its own mask.
		int mask = prefix == 0 ? 0 : -1 << (32 - prefix);
		int network = ip & mask;
		int broadcast = network | ~mask;
		// This is a long because prefix 0 gives 2^32 - 2, which does not fit in an int.
		long hosts = (1L << (32 - prefix)) - 2;
		return getString(R.string.ipcalc_result, dotted(network), dotted(broadcast),
				dotted(network + 1), dotted(broadcast - 1), hosts, dotted(mask));
	}

	private static String dotted(int value) {
		// The unsigned shift keeps the top octet from coming out negative when the high bit is
		// set; the other octets are masked with 255.
		return (value >>> 24) + "." + ((value >> 16) & 255) + "." + ((value >> 8) & 255) + "."
				+ (value & 255);
	}
}

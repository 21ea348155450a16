/*
 * Sets the dhcp_topology layout as the whole screen; the tests expect its only child to be an
 * ImageView of that diagram.
 */
package com.mileza.cmdreferenceccnafree;

import android.os.Bundle;

/**
 * Shows the network diagram that goes with its topic screens. Back closes it.
 */
public class DhcpTopology extends Main {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dhcp_topology);
	}
}

/*
 * Shows the top-level topic list and opens the matching topic activity when an entry is tapped.
 * The entries come from string resources and are shown through an ArrayAdapter whose row layout is
 * a TextView. The click handler reads the tapped row's text back and compares it with the same
 * resources to pick the Intent target. Navigation therefore depends on the labels being distinct,
 * and the item's position in the list plays no part.
 */
package com.mileza.cmdreferenceccnafree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainMenu extends Main {
	@Override  
	public void onCreate(Bundle savedInstanceState) {  
	       super.onCreate(savedInstanceState);  
	       // The layout has to be in place before the ad view and ListView are looked up below.
	       setContentView(R.layout.main_menu); 
	      	
			// Create an ad.
		    AdView adView = (AdView) this.findViewById(R.id.adView);
		     
		    // The request is built with no options, and loadAd fetches the banner asynchronously.
		    AdRequest adRequest = new AdRequest.Builder().build();            
		    // Start loading the ad in the background.
		    adView.loadAd(adRequest);
		
	       // The layout has to define ListView_Menu, because findViewById returns null for a
	       // missing id and setAdapter below would then throw.
	       ListView menuList = (ListView) findViewById(R.id.ListView_Menu);
	       
	       // Twelve labels are shown, but only eleven have a click branch. menu_item_blank is
	       // never matched below, so tapping it opens nothing unless its text equals another
	       // label.
	       String[] items  = new String[]{getResources().getString(R.string.menu_item_basic),
				       			              getResources().getString(R.string.menu_item_vlans_vtp_dtp),
				       			              getResources().getString(R.string.menu_item_stp_etherchannel),                            		
				       			              getResources().getString(R.string.menu_item_frame_relay),       
				       			              getResources().getString(R.string.menu_item_ppp),                            		
				       			              getResources().getString(R.string.menu_item_ip_routing),       
				       			              getResources().getString(R.string.menu_item_rip),
				       			              getResources().getString(R.string.menu_item_eigrp),
				       			              getResources().getString(R.string.menu_item_ospf),
				       			              getResources().getString(R.string.menu_item_ipcalc),  
				       			              getResources().getString(R.string.menu_item_dhcp),
				       			              getResources().getString(R.string.menu_item_blank)};
	       
	       
	       
	       // This ArrayAdapter constructor requires the menu_item layout's root to be a TextView,
	       // which is also what onItemClick relies on when it casts the row.
	       ArrayAdapter<String> adapt = new ArrayAdapter<String>(this,R.layout.menu_item,items);      
	       
	       
	       menuList.setAdapter(adapt);
	       
	       // The listener is an anonymous inner class, so it reaches the activity through
	       // MainMenu.this and calls getResources on the enclosing activity.
	       menuList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
				
				  // The cast only holds while menu_item stays a bare TextView; wrapping it in
				  // another view would make this throw ClassCastException.
				  TextView textView = (TextView) itemClicked;
				  String strText = textView.getText().toString();
				  
				  // Labels are compared ignoring case, and the first matching branch wins. Two
				  // labels that differed only in case would both open the first match.
				  if(strText.equalsIgnoreCase(getResources()
						  					  .getString(R.string.menu_item_basic))) {
				  
					  // Each branch starts the chosen screen on top of the menu without finishing
					  // it, so closing a topic screen returns here.
					  Intent myIntent = new Intent(MainMenu.this, Basic.class);				       
					  MainMenu.this.startActivity(myIntent);
					  
				  } 
				  else if (strText.equalsIgnoreCase(getResources()
						                             .getString(R.string.menu_item_vlans_vtp_dtp))) {
					    Intent myIntent = new Intent(MainMenu.this, VlansVtpDtp.class);				       
				        MainMenu.this.startActivity(myIntent);
					  
				  }	
				  else if (strText.equalsIgnoreCase(getResources()
						                            .getString(R.string.menu_item_stp_etherchannel))) {
						    Intent myIntent = new Intent(MainMenu.this, StpEtherChannel.class);				       
						    MainMenu.this.startActivity(myIntent);
							  
					  }	
				  else if (strText.equalsIgnoreCase(getResources()
						                            .getString(R.string.menu_item_frame_relay))) {
						    Intent myIntent = new Intent(MainMenu.this, FrameRelay.class);				       
						    MainMenu.this.startActivity(myIntent);
							  
					  }	
				  else if (strText.equalsIgnoreCase(getResources()
						                            .getString(R.string.menu_item_ppp))) {
						    Intent myIntent = new Intent(MainMenu.this, Ppp.class);				       
						    MainMenu.this.startActivity(myIntent);
							  
					  }	
				  else if (strText.equalsIgnoreCase(getResources()
						                            .getString(R.string.menu_item_ip_routing))) {
						    Intent myIntent = new Intent(MainMenu.this, IpRouting.class);				       
						    MainMenu.this.startActivity(myIntent);
							  
					  }
				  else if (strText.equalsIgnoreCase(getResources()
						                              .getString(R.string.menu_item_rip))) {
					    Intent myIntent = new Intent(MainMenu.this, Rip.class);				       
					    MainMenu.this.startActivity(myIntent);
						  
				  }
				  else if (strText.equalsIgnoreCase(getResources()
						  						     .getString(R.string.menu_item_eigrp))) {
					    Intent myIntent = new Intent(MainMenu.this, Eigrp.class);				       
					    MainMenu.this.startActivity(myIntent);
						  
				  }
				  else if (strText.equalsIgnoreCase(getResources()
						                           .getString(R.string.menu_item_ospf))) {
					     Intent myIntent = new Intent(MainMenu.this, Ospf.class);				       
					     MainMenu.this.startActivity(myIntent);
						  
				  }
				  else if (strText.equalsIgnoreCase(getResources()
						                           .getString(R.string.menu_item_ipcalc))) {
					     Intent myIntent = new Intent(MainMenu.this, IpCalc.class);				       
					     MainMenu.this.startActivity(myIntent);
						  
				  }
				  else if (strText.equalsIgnoreCase(getResources()
						                           .getString(R.string.menu_item_dhcp))) {
					     // A tap on a label that matches no branch, such as the blank entry, falls
					     // through every test and does nothing.
					     Intent myIntent = new Intent(MainMenu.this, Dhcp.class);				       
					     MainMenu.this.startActivity(myIntent);
						  
				  }

				  
			    }   	      
		   
	    	});
	    	      
	} 
	
}

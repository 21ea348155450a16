/*
 * Sets up a reference screen from the frame_relay layout. It starts loading a banner ad, makes one
 * button close the screen and another open Topology, then recolours the marked passages of the
 * TextView02 text. The text goes through setSpanBetweenTokens again and again, and each call's
 * result is the next call's input. Each call strips the first remaining pair of one marker and
 * colours the text that lay between the two markers.
 */
package com.mileza.cmdreferenceccnafree;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FrameRelay extends Main{

	@Override  
	public void onCreate(Bundle savedInstanceState) {  
	       // Main's onCreate runs first, and setContentView has to come before every findViewById
	       // below, because lookups made before a content view exists return null.
	       super.onCreate(savedInstanceState);  
	       setContentView(R.layout.frame_relay); 
	       
			// Create an ad.
		    AdView adView = (AdView) this.findViewById(R.id.adView);
		     
		    // A builder with no options set gives a plain request, and loadAd returns at once
		    // while the banner fills in later.
		    AdRequest adRequest = new AdRequest.Builder().build();            
		    // Start loading the ad in the background.
		    adView.loadAd(adRequest);
	       
	       
	       // initiate button
		   Button b = (Button) findViewById(R.id.button1);
		   b.setOnClickListener(new View.OnClickListener() {
			      public void onClick(View v) {
			    	  // finish ends only this activity, so the user lands back on whichever screen
			    	  // started it, such as MainMenu.
			    	  FrameRelay.this.finish();
			      } 
		   });
		   
		   b = (Button) findViewById(R.id.button2);
		   b.setOnClickListener(new View.OnClickListener() {
			      public void onClick(View v) {
			    	// create intent to call a display topology 
				    Intent i = new Intent( FrameRelay.this,
				    	                             Topology.class);
		    
				    // Start activity... 
				    FrameRelay.this.startActivity(i);
			      } 
		   });
	
		   
		   // The layout text still holds raw "##" and "$$" markers at this point, so an edit to
		   // that string resource has to keep every marker paired.
		   TextView myTextView = (TextView) findViewById(R.id.TextView02);
		   CharSequence text = myTextView.getText();
		   // "##" pairs get the orange-yellow colour and "$$" pairs get green. This method makes
		   // ten "##" calls and twenty "$$" calls, and the text must hold no more pairs of each
		   // than that or markers stay visible. Calls for different tokens do not affect each
		   // other, so the grouping is only for reading. Each call builds a new span, because
		   // setSpan on an object that is already attached moves it instead of adding a second
		   // copy.
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));		   
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   // The view is given the rebuilt SpannableStringBuilder, so the colour spans stay with
		   // the text.
		   myTextView.setText(text);
		   // LinkMovementMethod makes any ClickableSpan in the text react to taps and lets the
		   // TextView scroll its content.
		   myTextView.setMovementMethod(LinkMovementMethod.getInstance());
		   
		   
		   
	}  // end onCreate
	
	
	/**
	 * Colours the first run enclosed by two copies of token and deletes those two copies. For
	 * "a##bc##d" with "##", start = 1 + 2 = 3 and end = 5, so the spans cover "bc" at [3,5).
	 * Deleting [5,7) and then [1,3) leaves "abcd" with the spans shifted to [1,3).
	 */
	public static CharSequence setSpanBetweenTokens(CharSequence text,
            String token, CharacterStyle... cs) {
		    	      // Start and end refer to the points where the span will apply
		    	      int tokenLen = token.length();
		    	      // If token is absent, indexOf gives -1 and start becomes tokenLen - 1, which
		    	      // is not negative. The search for end then also finds nothing, so end is -1
		    	      // and the text comes back unchanged.
		    	      int start = text.toString().indexOf(token) + tokenLen;
		    	      int end = text.toString().indexOf(token, start);
		    	
		    	      if (start > -1 && end > -1) {
		    	        // Copy the spannable string to a mutable spannable string
		    	        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		    	        // Every style passed in covers the same range, and if no style is passed
		    	        // the markers are still removed.
		    	        for(CharacterStyle c: cs)
		    	          ssb.setSpan(c, start, end, 0);
		    	        // Delete the tokens before and after the span
		    	        ssb.delete(end, end+tokenLen);
		    	        // The closing marker is deleted first so that start still points at the
		    	        // right offset. Deleting the opening marker afterwards moves the spans
		    	        // left by tokenLen, and SpannableStringBuilder does that shift by itself.
		    	        ssb.delete(start-tokenLen, start);
		    	       
		    	 
		    	        // A pair produces a new builder each time and the caller's text object is
		    	        // not modified. With no pair, the same reference is returned.
		    	        text = ssb;
		    	      }
		    	      
		    	      return text;
	}  // end setSpanBetweenTokens 	
}

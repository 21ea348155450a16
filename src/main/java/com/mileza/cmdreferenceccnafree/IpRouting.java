/*
 * Builds the ip_routing reference screen with the same pattern as the other topic screens. It
 * starts a banner ad load, wires a close button and a button that opens Topology, then turns
 * marker-delimited passages of TextView02 into coloured text. The text passes through a chain of
 * setSpanBetweenTokens calls, each taking the previous result, and ends in the TextView with its
 * markers gone. Only the first pair of the given token is consumed per call, which is why the
 * calls repeat.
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

public class IpRouting extends Main {
	@Override  
	public void onCreate(Bundle savedInstanceState) {  
	       // Main's onCreate has to run before this class touches the window. setContentView has
	       // to come before the findViewById calls, which need an inflated layout to find
	       // anything.
	       super.onCreate(savedInstanceState);  
	       setContentView(R.layout.ip_routing); 
	       
			// Create an ad.
		    AdView adView = (AdView) this.findViewById(R.id.adView);
		     
		    // A default AdRequest carries no extra targeting. loadAd works in the background, so
		    // onCreate keeps going while the ad is fetched.
		    AdRequest adRequest = new AdRequest.Builder().build();            
		    // Start loading the ad in the background.
		    adView.loadAd(adRequest);
	       
	       
	       // initiate button
		   Button b = (Button) findViewById(R.id.button1);
		   b.setOnClickListener(new View.OnClickListener() {
			      public void onClick(View v) {
			    	  // Closing this activity returns to the screen below it on the back stack.
			    	  IpRouting.this.finish();
			      } 
		   });
		   
		   b = (Button) findViewById(R.id.button2);
		   // Every tap builds a new explicit Intent for Topology, so each press starts another
		   // Topology screen on top of this one.
		   b.setOnClickListener(new View.OnClickListener() {
			      public void onClick(View v) {
			    	// create intent to call a display topology 
				    Intent i = new Intent( IpRouting.this,
				    	                             Topology.class);
		    
				    // Start activity... 
				    IpRouting.this.startActivity(i);
			      } 
		   });
	
		   
		   // Every setSpanBetweenTokens call handles just the first remaining pair of its token.
		   // The number of calls per token must therefore cover the pairs in the layout text:
		   // thirteen "##" and twenty-three "$$" calls here. An extra call changes nothing, and
		   // one too few leaves raw markers on screen.
		   TextView myTextView = (TextView) findViewById(R.id.TextView02);
		   CharSequence text = myTextView.getText();
		   // Each call gets its own ForegroundColorSpan, because one span object attached a second
		   // time would be moved rather than copied. Calls for "##" and "$$" search independently,
		   // so they can run in any order relative to each other.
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
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		  
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245,185,61)));        
		   text = setSpanBetweenTokens(text, "$$",new ForegroundColorSpan(Color.GREEN));
		   
		   // The text put back here has had all processed markers removed, so its length is
		   // shorter than the resource text by two markers per pair handled.
		   myTextView.setText(text);
		   // LinkMovementMethod lets any clickable spans in the text receive taps and makes the
		   // long text scrollable inside the TextView.
		   myTextView.setMovementMethod(LinkMovementMethod.getInstance());
		   
		   
		   
	}  // end onCreate
	
	
	/**
	 * Finds the first two occurrences of token and applies every given style to the characters
	 * between them. It then removes both markers and returns the result, or the input as is when
	 * fewer than two occurrences exist. For "x$$ip$$" with "$$", start = 1 + 2 = 3 and end = 5.
	 * The spans go on [3,5), then [5,7) and [1,3) are deleted, giving "xip" with the spans on
	 * "ip".
	 */
	public static CharSequence setSpanBetweenTokens(CharSequence text,
            String token, CharacterStyle... cs) {
		    	      // Start and end refer to the points where the span will apply
		    	      int tokenLen = token.length();
		    	      // Searching on toString works because spans never change character offsets,
		    	      // so indices found in the plain string are valid in the spanned text.
		    	      int start = text.toString().indexOf(token) + tokenLen;
		    	      int end = text.toString().indexOf(token, start);
		    	
		    	      // end is -1 whenever a second token is missing, and that includes the case
		    	      // where there is no token at all, so the text is returned untouched.
		    	      if (start > -1 && end > -1) {
		    	        // Copy the spannable string to a mutable spannable string
		    	        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		    	        // The same start and end apply to every style, so several styles can be
		    	        // stacked on one run in a single call.
		    	        for(CharacterStyle c: cs)
		    	          ssb.setSpan(c, start, end, 0);
		    	        // Delete the tokens before and after the span
		    	        ssb.delete(end, end+tokenLen);
		    	        // The closing marker has already been cut, so start - tokenLen and start
		    	        // still mark the opening marker exactly.
		    	        ssb.delete(start-tokenLen, start);
		    	       
		    	 
		    	        // A SpannableStringBuilder is itself a CharSequence, so it can be returned
		    	        // and passed straight into the next call.
		    	        text = ssb;
		    	      }
		    	      
		    	      // Returns either the new builder or the original text when no pair was
		    	      // found.
		    	      return text;
	}  // end setSpanBetweenTokens 	
}

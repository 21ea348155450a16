/*
 * Shows a reference screen whose text contains ##…## and $$…$$ markers. onCreate inflates the
 * layout, requests a banner ad, and wires one button that closes the screen and one that opens
 * OspfTopology. It then recolors the marked text and puts it back into the TextView.
 * setSpanBetweenTokens takes a text and a token, colors the first marked stretch, strips that
 * stretch's two markers, and returns either the input unchanged or a new SpannableStringBuilder.
 * Each result is fed to the next call, so spans build up along the chain while the markers vanish
 * one pair at a time.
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

public class Ospf extends Main{
    @Override
	public void onCreate(Bundle savedInstanceState) {
        // Runs the inherited onCreate before anything here touches views, so the base activity's
        // setup is in place first.
        super.onCreate(savedInstanceState);
        
        // Must come before any findViewById below, which would return null while no layout is
        // inflated.
        setContentView(R.layout.ospf);

        // banner Ad /////////////////////////////////////////////////////////////////////
        
        AdView adView = (AdView) this.findViewById(R.id.adView);
        // A default request with no extra options; loadAd fetches in the background, so onCreate
        // does not wait for the banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
            
        
        Button b1 = (Button)findViewById(R.id.button1);
	    b1.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v)
	        {
	            // Ends this activity, so the screen that started it comes back into view.
	            finish();
	        }
	    });
        
	    
	    Button b2 = (Button)findViewById(R.id.button2);
	    b2.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v)
	        {
	        	// Explicit intent to OspfTopology; this screen stays underneath, and going back
	        	// returns here.
	        	Intent intent = new Intent(Ospf.this, OspfTopology.class);
	            startActivity(intent);
	        }
	    });
	    
	    TextView myTextView = (TextView) findViewById(R.id.TextView02);
	    // The text already held by the view after inflation; any spans it carries are kept,
	    // because each builder copies them.
	    CharSequence text = myTextView.getText();

	    // Each call colors and strips only the first remaining pair of its token, so the number of
	    // calls per token must cover the pairs in the text. Extra calls return the text unchanged,
	    // and too few leave the later markers visible. ## pairs get rgb(245, 185, 61), $$ pairs
	    // get green.
	    text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));	
	    // Altogether the chain handles at most 7 ## pairs and 64 $$ pairs. Each call searches the
	    // current text afresh, so swapping the order of ## and $$ calls does not change which pair
	    // a call takes. Every call gets its own ForegroundColorSpan, since setting an already
	    // attached span object again moves it rather than adding a second range.
	    text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	// Because ## calls always take the first ## pair left, this one colors the second ## pair
	   	// in the text, whatever $$ calls came before it.
	   	text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));	   
	    // The calls above work on copies, so the colors and marker removal reach the screen only
	    // through this setText.
	    myTextView.setText(text);
	    
	    // Makes any clickable spans in the displayed text react to taps and lets the view scroll
	    // its text.
	    myTextView.setMovementMethod(LinkMovementMethod.getInstance());
		
	    
    }
    /**
     * Worked example with token "##" on "a##bc##d": start = 1 + 2 = 3 and end = 5. The span is set
     * over "bc", and the result is "abcd" with the span over indices 1 to 3. Only the first pair
     * is consumed per call.
     */
    public static CharSequence setSpanBetweenTokens(CharSequence text, 
			String token, 
			CharacterStyle... cs)
	{
	    // Start and end refer to the points where the span will apply
	    int tokenLen = token.length();
	    // When the token is absent, indexOf gives -1 and start becomes tokenLen - 1, which is 1
	    // for a two-character token. The search for end then fails as well, and the text is
	    // returned unchanged.
	    int start = text.toString().indexOf(token) + tokenLen;
	    // The search begins after the opening marker, so a marker cannot pair with itself. A lone
	    // marker with no partner leaves end at -1, and the text comes back as it was.
	    int end = text.toString().indexOf(token, start);

	    if (start > -1 && end > -1) {
	    	// Copy the spannable string to a mutable spannable string
	        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
	        for(CharacterStyle c : cs) {
	        	// Every style in cs gets the same range; with no styles passed, the markers are
	        	// still removed but nothing is colored.
	        	ssb.setSpan(c, start, end, 0);
	        }
	
	        // Delete the tokens before and after the span
	        ssb.delete(end, end + tokenLen);
	        // The closing marker is removed first; removing the opening one first would shift end
	        // left by tokenLen and the second delete would hit the wrong characters. With
	        // "a##bc##d": deleting 5 to 7 gives "a##bcd", then deleting 1 to 3 gives "abcd", and
	        // the builder shifts the span to 1 to 3.
	        ssb.delete(start - tokenLen, start);

	        // The builder becomes the return value, so the next call copies the spans set here
	        // along with older ones.
	        text = ssb;
	    }

	    // Either the original object, when no complete pair was found, or the new builder.
	    return text;
	}

}

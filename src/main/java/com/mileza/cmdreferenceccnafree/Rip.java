/*
 * Shows a reference screen whose text uses ## and $$ pairs to mark stretches to color. onCreate
 * inflates the layout, loads a banner ad, and sets one button to close the screen and one to open
 * Topology. It then sends the view's text through repeated setSpanBetweenTokens calls before
 * setting it back. Each call colors and unwraps the first remaining pair of its token and returns
 * the text the next call works on.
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

public class Rip extends Main{
    @Override
	public void onCreate(Bundle savedInstanceState) {
        // Base activity setup runs before this screen's views are created.
        super.onCreate(savedInstanceState);
        
        // findViewById calls below depend on this layout being inflated first.
        setContentView(R.layout.rip);

        // banner Ad /////////////////////////////////////////////////////////////////////
        
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads asynchronously with a default request.
        adView.loadAd(adRequest);

        
        Button b1 = (Button)findViewById(R.id.button1);
	    b1.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v)
	        {
	            // Closes this screen and returns to its caller.
	            finish();
	        }
	    });
        
	    
	    Button b2 = (Button)findViewById(R.id.button2);
	    b2.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v)
	        {
	        	// Opens Topology while this activity remains on the back stack.
	        	Intent intent = new Intent(Rip.this, Topology.class);
	            startActivity(intent);
	        }
	    });
	    
	    
	    TextView myTextView = (TextView) findViewById(R.id.TextView02);
	    // Spans already present in the inflated text are kept through each copy.
	    CharSequence text = myTextView.getText();

	    // Every call removes one pair of its token, always the first left in the text, so the call
	    // count per token must cover the pairs in the layout. Extra calls are no-ops; missing
	    // ones leave markers visible.
	    text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));	
		// The chain covers at most 8 ## pairs and 28 $$ pairs. Each call rescans the current text,
		// so only the number of calls per token decides how many pairs get colored.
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
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
	    text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	    // The styled copy reaches the screen here; the helper itself does not touch the view.
	    myTextView.setText(text);
	    
	    // Enables taps on clickable spans and scrolling of the text.
	    myTextView.setMovementMethod(LinkMovementMethod.getInstance());
		
	    
    }
	/**
	 * On "a##b##", start is 3 and end is 4. "b" is colored and "ab" is returned with the span at 1
	 * to 2.
	 */
	public static CharSequence setSpanBetweenTokens(CharSequence text, 
			String token, 
			CharacterStyle... cs)
	{
	    // Start and end refer to the points where the span will apply
	    int tokenLen = token.length();
	    // A token absent from the text gives start = tokenLen - 1, after which end is -1 and the
	    // input is returned unchanged.
	    int start = text.toString().indexOf(token) + tokenLen;
	    int end = text.toString().indexOf(token, start);

	    if (start > -1 && end > -1) {
	    	// Copy the spannable string to a mutable spannable string
	        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
	        for(CharacterStyle c : cs) {
	        	// Each style passed in covers the same range.
	        	ssb.setSpan(c, start, end, 0);
	        }
	
	        // Delete the tokens before and after the span
	        ssb.delete(end, end + tokenLen);
	        // The closing marker goes first so that start stays correct for this second delete.
	        ssb.delete(start - tokenLen, start);

	        text = ssb;
	    }

	    // Gives back the untouched input or the new builder holding every span so far.
	    return text;
	}

}

/*
 * Shows a reference screen whose text marks stretches with ## and $$ pairs. onCreate loads the
 * layout and a banner ad and binds two buttons: one closes the screen, the other opens Topology.
 * It then passes the view's text through a long chain of setSpanBetweenTokens calls, which
 * recolors one marked stretch per call and removes its markers, and sets the final result back on
 * the view. The helper keeps no state; each call's output is the next call's input.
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

public class Ppp extends Main {

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // The inherited setup runs before this screen inflates its own layout.
        super.onCreate(savedInstanceState);
        
        // Views looked up below exist only after this inflation.
        setContentView(R.layout.ppp);

        // banner Ad /////////////////////////////////////////////////////////////////////
        
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts the banner fetch without blocking onCreate.
        adView.loadAd(adRequest);

        
        Button b1 = (Button)findViewById(R.id.button1);
	    b1.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v)
	        {
	            // Closes only this activity; the one below it in the back stack reappears.
	            finish();
	        }
	    });
        
	    
	    Button b2 = (Button)findViewById(R.id.button2);
	    b2.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v)
	        {
	        	// Opens Topology on top of this screen, which stays alive beneath it.
	        	Intent intent = new Intent(Ppp.this, Topology.class);
	            startActivity(intent);
	        }
	    });
	    
	    TextView myTextView = (TextView) findViewById(R.id.TextView02);
	    // Whatever spans the inflated text already has are carried through every copy the helper
	    // makes.
	    CharSequence text = myTextView.getText();

	    // Each call consumes only the first remaining pair of its token. The calls per token must
	    // cover the pairs in the text: surplus calls change nothing, and missing ones leave
	    // markers on screen.
	    text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));	
	    // Altogether the calls cover at most 18 ## pairs and 27 $$ pairs. Since each search starts
	    // from the beginning of the current text, the interleaving of the two tokens does not
	    // decide which pair a call takes.
	    text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
	   	text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
	    // Only this call puts the styled text on screen; the helper never writes to the view.
	    myTextView.setText(text);
	    
	    // Lets clickable spans in the text respond to touch and gives the view text scrolling.
	    myTextView.setMovementMethod(LinkMovementMethod.getInstance());
		
	    
    }
	/**
	 * Example with "$$" on "x$$ab$$": start 3 and end 5 color "ab", the markers are deleted, and
	 * "xab" comes back with the span at 1 to 3.
	 */
	public static CharSequence setSpanBetweenTokens(CharSequence text, 
			String token, 
			CharacterStyle... cs)
	{
	    // Start and end refer to the points where the span will apply
	    int tokenLen = token.length();
	    // A missing token yields start = tokenLen - 1; the end search then also fails, so nothing
	    // changes.
	    int start = text.toString().indexOf(token) + tokenLen;
	    // Searching from start means the closing marker is the next occurrence after the opening
	    // one, never the opening one itself.
	    int end = text.toString().indexOf(token, start);

	    if (start > -1 && end > -1) {
	    	// Copy the spannable string to a mutable spannable string
	        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
	        for(CharacterStyle c : cs) {
	        	// The same range receives each passed style.
	        	ssb.setSpan(c, start, end, 0);
	        }
	
	        // Delete the tokens before and after the span
	        ssb.delete(end, end + tokenLen);
	        // Deleting the closing marker first keeps start valid; the reverse order would leave
	        // end pointing tokenLen characters too far.
	        ssb.delete(start - tokenLen, start);

	        text = ssb;
	    }

	    // Returns the input itself when no full pair exists, otherwise the new builder.
	    return text;
	}

}

/*
 * Builds a reference screen whose text comes from a TextView in the layout, where passages are
 * wrapped in paired ## and $$ markers. onCreate feeds that text through a chain of
 * setSpanBetweenTokens calls, each taking the previous result, so colour spans pile up while
 * markers are stripped; the final text goes back into the view. It also loads a banner ad and
 * wires two buttons, one closing the screen and one opening SwitchTopology.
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

public class StpEtherChannel extends Main 
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call; otherwise the lookups return null
		// and the calls made on those views would throw.
		setContentView(R.layout.stp_etherchannel);
		
	    AdView adView = (AdView)this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // loadAd runs asynchronously, so the rest of onCreate does not wait for the ad.
	    adView.loadAd(adRequest);
		
	 	Button b1 = (Button) findViewById(R.id.button1);
		b1.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Closing this screen returns to whichever activity sits below it on the back
				// stack.
				finish();
			}
		});
		
	 	Button b2 = (Button) findViewById(R.id.button2);
		b2.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// SwitchTopology is pushed on top of this screen, so backing out of it returns
				// here.
				Intent intent = new Intent(StpEtherChannel.this, SwitchTopology.class);
				startActivity(intent);
			}
		});
		
		// getText still holds the raw markers; all work below is on this CharSequence, and the
		// view changes only at setText.
		TextView myTextView = (TextView)findViewById(R.id.TextView02);
		CharSequence text = myTextView.getText();
		// Each call colours and strips only the first remaining pair of that token. The number of
		// calls per token must therefore cover all the marked pairs. Extra calls leave the
		// text unchanged, and missing calls leave visible markers.
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		// The order of ## and $$ calls does not decide which pair gets coloured, because each
		// search restarts at index 0. Here there are 6 ## calls and 61 $$ calls in all, which caps
		// how many pairs of each token get processed.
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
		// Each call builds a new ForegroundColorSpan because setSpan moves an object that is
		// already attached, and each builder carries over the earlier spans. Reusing one instance
		// would leave only its last range coloured.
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
		myTextView.setText(text);
		// Lets link spans in the text respond to taps.
		myTextView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Styles the text between the first two occurrences of token with every style in cs, then
	 * removes both tokens. Example: "ab##cd##ef" with "##" gives start 4 and end 6, so "cd" is
	 * styled, and the result is "abcdef" with the span at 2 to 4.
	 */
	public static CharSequence setSpanBetweenTokens(CharSequence text,String token, CharacterStyle... cs) 
	{
        int tokenLen = token.length();
        // If the token is absent, indexOf gives -1, so start becomes tokenLen - 1 and still passes
        // the start check. The end test is what rejects that case.
        int start = text.toString().indexOf(token) + tokenLen;
        // Searching from start keeps the opening token from being matched as the closing one. With
        // only one occurrence left, end is -1.
        int end = text.toString().indexOf(token, start);

        if (start > -1 && end > -1) 
        {
            // Copying a Spanned into the builder keeps spans from earlier calls.
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
           
            for (CharacterStyle c : cs)
            {
                ssb.setSpan(c, start, end, 0);
            }
          
            // The closing token goes first: it lies after start, so start - tokenLen still points
            // at the opening token. Swapping the two deletions would cut the wrong characters.
            ssb.delete(end, end + tokenLen);
         
            // Removing characters before the span shifts it left by tokenLen, so it keeps covering
            // the same text.
            ssb.delete(start - tokenLen, start);
            text = ssb;
        }
        return text;
    }
}

/*
 * Builds a screen whose layout text marks passages with paired ## and $$ tokens. onCreate colours
 * them through a chain of setSpanBetweenTokens calls, where each call returns the text the next
 * one receives, then sets the result back on the view. A banner ad is requested, one button closes
 * the screen and another opens SwitchTopology.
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

public class VlansVtpDtp extends Main 
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before the findViewById lookups, which would otherwise return null.
		setContentView(R.layout.vlans_vtp_dtp);
		
	    AdView adView = (AdView)this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
	 	Button b1 = (Button) findViewById(R.id.button1);
		b1.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Returns to the previous activity on the back stack.
				finish();
			}
		});
		
	 	Button b2 = (Button) findViewById(R.id.button2);
		b2.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent intent = new Intent(VlansVtpDtp.this, SwitchTopology.class);
				// This screen stays beneath SwitchTopology, so the back button returns here.
				startActivity(intent);
			}
		});
		
		TextView myTextView = (TextView)findViewById(R.id.TextView02);
		// The ## and $$ pairs are marked in the layout's text. Each call below consumes only the
		// first remaining pair of its token, so the calls per token must cover the pairs present.
		CharSequence text = myTextView.getText();
		// This file makes 8 ## calls and 42 $$ calls. Pairs beyond those counts keep their
		// markers.
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		// The ## calls come between $$ runs, but the order has no effect on which pair is chosen,
		// since each search starts at index 0.
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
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
		// Until this point the view still shows the marked text; the styled builder replaces it
		// here.
		myTextView.setText(text);
		// Makes any link spans in the text react to taps.
		myTextView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Applies cs to the text strictly between the first two token occurrences and deletes both
	 * tokens. For example, "x$$ok$$" with "$$" gives start 3 and end 5, so "ok" is coloured and
	 * the result is "xok". With fewer than two occurrences, the input object comes back unchanged.
	 */
	public static CharSequence setSpanBetweenTokens(CharSequence text,String token, CharacterStyle... cs) 
	{
        int tokenLen = token.length();
        // A missing token makes indexOf return -1, giving start = tokenLen - 1, so the end lookup
        // alone decides whether to proceed.
        int start = text.toString().indexOf(token) + tokenLen;
        int end = text.toString().indexOf(token, start);

        if (start > -1 && end > -1) 
        {
            // Copies the text along with spans set by earlier calls.
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
           
            for (CharacterStyle c : cs)
            {
                // The span covers start to end exactly; the tokens themselves lie outside it.
                ssb.setSpan(c, start, end, 0);
            }
          
            // The closing token is removed before the opening one so that the index start -
            // tokenLen stays valid for the second delete.
            ssb.delete(end, end + tokenLen);
         
            // This deletion shifts the span left by tokenLen along with its characters.
            ssb.delete(start - tokenLen, start);
            text = ssb;
        }
        return text;
    }
}

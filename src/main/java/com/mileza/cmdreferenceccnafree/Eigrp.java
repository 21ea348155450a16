/*
 * Shows a reference screen from the eigrp layout, with an AdMob banner, a button that closes the
 * activity and one that opens Topology. The text in TextView02 is then recolored by passing one
 * CharSequence through a chain of setSpanBetweenTokens calls. Each call takes the first remaining
 * pair of its marker, applies the given span to what lies between and deletes both markers. The
 * finished text goes back into the view with link taps enabled.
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

public class Eigrp extends Main {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must precede the findViewById calls; before it they return null, and the casts and
		// listener setup that follow would throw.
		setContentView(R.layout.eigrp);

		// Ejemplo de publicidad AdMob
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		// Boton cancelar
		Button b1 = (Button) findViewById(R.id.button1);

		b1.setOnClickListener(new View.OnClickListener() {
			// Ends only this activity, so the screen beneath it in the back stack shows again.
			public void onClick(View v) {
				// Salir de la Activity
				finish();
			}
		});

		// Boton para abrir Topology
		Button b2 = (Button) findViewById(R.id.button2);

		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Abrir Activity Topology
				Intent intent = new Intent(Eigrp.this, Topology.class);
				// Topology is pushed on top and this activity is not finished, so Back returns
				// here.
				startActivity(intent);
			}
		});
		
		// Colorear textos
		TextView myTextView = (TextView)findViewById(R.id.TextView02);

	    //Cargamos el texto del control TextView
	    CharSequence text=myTextView.getText();
	    //Colorear segun el marcador: ## naranja, $$ verde
	    text = setSpanBetweenTokens(text,"##", new ForegroundColorSpan(Color.rgb(245, 185, 61) ));
	    // Each $$ call takes the first $$ pair still left, so this block of sixteen colors the
	    // first sixteen green segments in text order.
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    // The ## calls are spread between the $$ blocks, six in all. Each still takes the next ##
	    // pair in text order, unaffected by the $$ calls around it as long as the markers don't
	    // overlap.
	    text = setSpanBetweenTokens(text,"##", new ForegroundColorSpan(Color.rgb(245, 185, 61) ));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"##", new ForegroundColorSpan(Color.rgb(245, 185, 61) ));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"##", new ForegroundColorSpan(Color.rgb(245, 185, 61) ));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"##", new ForegroundColorSpan(Color.rgb(245, 185, 61) ));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"##", new ForegroundColorSpan(Color.rgb(245, 185, 61) ));
	    // That makes 46 $$ calls in total (16, 7, 4, 4, 9 and these 6). A $$ pair past the 46th
	    // keeps its markers, while a spare call finds nothing and returns the text unchanged.
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));

	    // If no call found a pair, this is still the object getText returned.
	    myTextView.setText(text);

	    //permitir acceso a las paginas insertadas en el texto
	    myTextView.setMovementMethod(LinkMovementMethod.getInstance());
		
	}
	
	/* 
	 * Metodo que permite colorear segmentos de texto segun los marcadores (tokens)
	 */
	 public static CharSequence setSpanBetweenTokens(CharSequence text, String token, CharacterStyle... cs)
	 {
	     int tokenLen = token.length();
	     // Index right after the first marker. A missing marker gives -1 + tokenLen, here 1, not a
	     // negative number, so only end detects the miss.
	     int start = text.toString().indexOf(token) + tokenLen;
	     // Next marker from start on, the closing one. For "a##x##", start = 3 and end = 4. With
	     // fewer than two markers, end is -1 and the text comes back untouched.
	     int end = text.toString().indexOf(token, start);

	     if (start > -1 && end > -1){
	         // The copy keeps the spans of earlier calls, so colors already applied carry forward.
	         SpannableStringBuilder ssb = new SpannableStringBuilder(text);

	         // Every style given covers [start, end). Callers pass a fresh span each time, because
	         // setting one span object twice would move it, not duplicate it.
	         for (CharacterStyle c : cs)
	             ssb.setSpan(c, start, end, 0);

	         // Remove end tag
	         ssb.delete(end, end + tokenLen);
	         // Remove start tag
	         ssb.delete(start - tokenLen, start);
	         // The end marker was deleted before the start marker so that end was still valid. The
	         // span shifted left with the second delete, turning "a##x##" into "ax" with the span
	         // on "x".
	         text = ssb;
	     }
	     return text;
	 }	
	    
}

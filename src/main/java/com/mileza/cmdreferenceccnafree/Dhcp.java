/*
 * Shows a reference screen from the dhcp layout, loads an AdMob banner into it, and wires one
 * button to close the activity and another to open DhcpTopology. The text in TextView02 is run
 * through setSpanBetweenTokens once per expected marker pair. Each call colors the first remaining
 * ## or $$ pair and strips its markers. The result is set back on the view with link taps enabled.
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

public class Dhcp extends Main {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Needed before the lookups below; with no layout set, each findViewById gives null and
		// the next call on it throws.
		setContentView(R.layout.dhcp);

		// Ejemplo de publicidad AdMob
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		// Boton cancelar
		Button b1 = (Button) findViewById(R.id.button1);

		b1.setOnClickListener(new View.OnClickListener() {
			// finish closes only this activity, so the one beneath it in the back stack shows
			// again.
			public void onClick(View v) {
				// Salir de la Activity
				finish();
			}
		});

		// Boton para abrir dhcpTopology
		Button b2 = (Button) findViewById(R.id.button2);

		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Abrir Activity dhcpTopology
				Intent intent = new Intent(Dhcp.this, DhcpTopology.class);
				// Opens DhcpTopology on top without finishing this activity, so Back returns here.
				startActivity(intent);
			}
		});
		
		// Colorear textos
		TextView myTextView = (TextView)findViewById(R.id.TextView02);

	    //Cargamos el texto del control TextView
	    CharSequence text=myTextView.getText();
	    //Colorear segun el marcador: ## naranja, $$ verde
	    text = setSpanBetweenTokens(text,"##", new ForegroundColorSpan(Color.rgb(245, 185, 61) ));
	    // Each $$ call colors the first pair still left, so this run of twelve handles the first
	    // twelve green segments in text order.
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
	    // There are four ## calls and 33 $$ calls in all. Pairs beyond those counts keep their
	    // markers on screen, and a spare call returns the text unchanged.
	    text = setSpanBetweenTokens(text,"##", new ForegroundColorSpan(Color.rgb(245, 185, 61) ));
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
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));
	    text = setSpanBetweenTokens(text,"$$", new ForegroundColorSpan(Color.GREEN));

	    // If no pair was found anywhere, this sets back the same object getText returned.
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
	     // Index right after the first marker. A missing marker gives -1 + 2 = 1, not a negative
	     // number, so that miss is caught by end, not by start.
	     int start = text.toString().indexOf(token) + tokenLen;
	     // Closing marker, searched from start on. For "x$$ab$$", start = 3 and end = 5. With
	     // fewer than two markers, end is -1 and nothing changes.
	     int end = text.toString().indexOf(token, start);

	     if (start > -1 && end > -1){
	         // Copies the text along with the spans earlier calls put on it, so previous colors
	         // stay.
	         SpannableStringBuilder ssb = new SpannableStringBuilder(text);

	         for (CharacterStyle c : cs)
	             ssb.setSpan(c, start, end, 0);

	         // Remove end tag
	         ssb.delete(end, end + tokenLen);
	         // Remove start tag
	         ssb.delete(start - tokenLen, start);
	         // The end marker was removed first so that the offsets still held. The span then
	         // shifted left when the opening marker was removed, leaving "xab" with the span on
	         // "ab".
	         text = ssb;
	     }
	     return text;
	 }
	    
}

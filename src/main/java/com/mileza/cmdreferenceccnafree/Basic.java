/*
 * Shows a reference screen from the basic layout, starts an AdMob banner loading, and wires two
 * buttons: one closes this activity, the other opens Topology. It then recolors the text already
 * in TextView02. One CharSequence is passed through a long chain of setSpanBetweenTokens calls.
 * Each call finds the first remaining pair of one marker, colors the characters between them and
 * strips both markers. The colored result is set back on the view, and taps on links are turned
 * on.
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

/**
 * Keeps no fields; all setup happens once in onCreate, after Main's own onCreate has run through
 * super.
 */
public class Basic extends Main {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Has to come before every findViewById below: until the layout is set, the lookups return
		// null, and the casts and listener calls that follow would throw.
		setContentView(R.layout.basic);

		// Ejemplo de publicidad AdMob
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// A request built with no extra options; loadAd returns at once and the banner fills in
		// when the ad arrives.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		// Boton cancelar
		Button b1 = (Button) findViewById(R.id.button1);

		b1.setOnClickListener(new View.OnClickListener() {
			// finish ends only this activity, so the screen beneath it in the back stack shows
			// again.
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
				Intent intent = new Intent(Basic.this, Topology.class);
				// Pushes Topology on top without finishing this activity, so Back leads to this
				// screen again.
				startActivity(intent);
			}
		});

		// Colorear textos
		TextView myTextView = (TextView) findViewById(R.id.TextView02);

		// Cargamos el texto del control TextView
		CharSequence text = myTextView.getText();
		// Colorear segun el marcador: ## naranja, $$ verde, @@ amarillo
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		// Each call colors and strips only the first pair of its token still in the text, so each
		// $$ line takes the pair after the one the $$ line before it removed. There must be at
		// least as many calls per token as pairs in the layout text, or the leftover markers show
		// literally. Extra calls change nothing.
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		// Eleven @@ calls in a row, so up to eleven yellow segments are colored, taken in text
		// order.
		text = setSpanBetweenTokens(text, "@@", new ForegroundColorSpan(Color.YELLOW));
		text = setSpanBetweenTokens(text, "@@", new ForegroundColorSpan(Color.YELLOW));
		text = setSpanBetweenTokens(text, "@@", new ForegroundColorSpan(Color.YELLOW));
		text = setSpanBetweenTokens(text, "@@", new ForegroundColorSpan(Color.YELLOW));
		text = setSpanBetweenTokens(text, "@@", new ForegroundColorSpan(Color.YELLOW));
		text = setSpanBetweenTokens(text, "@@", new ForegroundColorSpan(Color.YELLOW));
		text = setSpanBetweenTokens(text, "@@", new ForegroundColorSpan(Color.YELLOW));
		text = setSpanBetweenTokens(text, "@@", new ForegroundColorSpan(Color.YELLOW));
		text = setSpanBetweenTokens(text, "@@", new ForegroundColorSpan(Color.YELLOW));
		text = setSpanBetweenTokens(text, "@@", new ForegroundColorSpan(Color.YELLOW));
		text = setSpanBetweenTokens(text, "@@", new ForegroundColorSpan(Color.YELLOW));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		// A call only searches for its own token, so this ## call still takes the first ## pair
		// left in the text, whatever $$ calls surround it, as long as markers of different tokens
		// don't overlap. The four ## calls in all handle up to four orange segments.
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
		text = setSpanBetweenTokens(text, "##", new ForegroundColorSpan(Color.rgb(245, 185, 61)));
		// These bring the $$ calls to 69 (9, 1, 40, 17 and this last 2). For non-overlapping
		// markers, only that total decides how many green pairs are handled, not where the calls
		// sit among the others.
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));
		text = setSpanBetweenTokens(text, "$$", new ForegroundColorSpan(Color.GREEN));

		// Puts back the processed text; if no call found a pair, this is still the very object
		// getText returned.
		myTextView.setText(text);

		// Permitir acceso a las paginas insertadas en el texto
		myTextView.setMovementMethod(LinkMovementMethod.getInstance());

	}

	/*
	 * Metodo que permite colorear segmentos de texto segun los marcadores
	 * (tokens)
	 */
	public static CharSequence setSpanBetweenTokens(CharSequence text, String token, CharacterStyle... cs) {
		// Marker length sets both the step past the opening marker and the width of each delete;
		// every marker used here is 2 characters.
		int tokenLen = token.length();
		// start is the index just after the first marker. When the marker is missing, indexOf
		// gives -1 and start becomes tokenLen - 1, which is 1 here, so the not-found case shows up
		// in end rather than in start.
		int start = text.toString().indexOf(token) + tokenLen;
		// end is the next marker found from start on, the closing one. For "a##bc##d", the first
		// ## is at 1, so start = 3 and end = 5. With no marker, or only one, end is -1 and the
		// text is returned as it was.
		int end = text.toString().indexOf(token, start);

		if (start > -1 && end > -1) {
			// The builder copies the text together with the spans already on it, so colors from
			// earlier calls are kept and the input object itself is not altered.
			SpannableStringBuilder ssb = new SpannableStringBuilder(text);

			// Covers [start, end), only the characters between the markers. Callers here give a
			// new ForegroundColorSpan on every call, since setting the same span object again
			// would move it rather than add a second one. Back-to-back markers such as "a####b"
			// give start == end, an empty span, and both markers are still removed.
			for (CharacterStyle c : cs)
				ssb.setSpan(c, start, end, 0);

			// Remove end tag
			ssb.delete(end, end + tokenLen);
			// Remove start tag
			ssb.delete(start - tokenLen, start);
			// The closing marker is deleted before the opening one so that end still pointed at
			// it. The builder then shifts the span left by tokenLen as the opening marker goes:
			// "a##bc##d" becomes "abcd" with the span on "bc" at [1, 3).
			text = ssb;
		}
		// Either the new builder with one more colored segment or the input unchanged, which is
		// what lets the calls in onCreate be chained.
		return text;
	}

}

/*
 * Checks every topic screen the menu opens: its coloured text, its Close and topology buttons, and
 * its static setSpanBetweenTokens helper, along with each topology diagram. The expected colour
 * runs are recomputed from the raw string resource by marked, and the actual runs are read from
 * the view's spans by coloured, so the two lists must match in count, order and text.
 */
package com.mileza.cmdreferenceccnafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {

	/**
	 * This is the colour expected for runs between ## markers.
	 */
	private static final int ORANGE = Color.rgb(245, 185, 61);

	/** Each topic screen: its class, its menu position, its text and the topology it opens. */
	private static final Object[][] TOPICS = {
			{Basic.class, 0, R.string.basic_text, Topology.class},
			{VlansVtpDtp.class, 1, R.string.vlans_vtp_dtp_text, SwitchTopology.class},
			{StpEtherChannel.class, 2, R.string.stp_etherchannel_text, SwitchTopology.class},
			{FrameRelay.class, 3, R.string.frame_relay_text, Topology.class},
			{Ppp.class, 4, R.string.ppp_text, Topology.class},
			{IpRouting.class, 5, R.string.ip_routing_text, Topology.class},
			{Rip.class, 6, R.string.rip_text, Topology.class},
			{Eigrp.class, 7, R.string.eigrp_text, Topology.class},
			{Ospf.class, 8, R.string.ospf_text, OspfTopology.class},
			{Dhcp.class, 10, R.string.dhcp_text, DhcpTopology.class}};

	/**
	 * Position 9, the calculator, has no row in TOPICS, and the positions run 0 to 8 and then 10.
	 */
	private static Activity open(Object[] topic) {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) topic[0];
		return Robolectric.buildActivity(screen, MainMenuTest.tap((Integer) topic[1])).setup().get();
	}

	/** The runs between successive pairs of token in the raw text, other markers removed. */
	private static List<String> marked(String raw, String token) {
		List<String> runs = new ArrayList<>();
		// The non-greedy DOTALL match pairs markers from left to right across lines, so
		// "##a##b##c##" gives a and c, and an unpaired last marker is ignored.
		Matcher m = Pattern.compile(Pattern.quote(token) + "(.*?)" + Pattern.quote(token), Pattern.DOTALL).matcher(raw);
		while (m.find()) {
			// Other markers inside a run are removed, because the shown text has none of them.
			runs.add(m.group(1).replaceAll("##|\\$\\$|@@", ""));
		}
		return runs;
	}

	/** The runs of text that carry a span of the colour, in order. */
	private static List<String> coloured(Spanned text, int colour) {
		List<String> runs = new ArrayList<>();
		ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		// getSpans does not promise text order, so the spans are sorted by start to line up with
		// marked.
		Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
		for (ForegroundColorSpan span : spans) {
			if (span.getForegroundColor() == colour) {
				runs.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
			}
		}
		return runs;
	}

	@Test
	public void eachTopicColoursItsMarkedRunsAndStripsTheMarkers() {
		for (Object[] topic : TOPICS) {
			Activity screen = open(topic);
			String raw = screen.getString((Integer) topic[2]);
			Spanned text = (Spanned) ((TextView) screen.findViewById(R.id.TextView02)).getText();
			String shown = text.toString();
			// The message is the shown text, so a failure prints what was left unstripped.
			assertFalse(shown, shown.contains("##") || shown.contains("$$") || shown.contains("@@"));
			// Every topic must have orange and green runs; otherwise the equality checks below
			// could pass on two empty lists.
			assertFalse(marked(raw, "##").isEmpty() || marked(raw, "$$").isEmpty());
			assertEquals(marked(raw, "##"), coloured(text, ORANGE));
			assertEquals(marked(raw, "$$"), coloured(text, Color.GREEN));
			assertEquals(marked(raw, "@@"), coloured(text, Color.YELLOW));
			// Basic is the only topic whose text has yellow @@ runs.
			assertEquals(topic[0] == Basic.class, !marked(raw, "@@").isEmpty());
		}
	}

	@Test
	public void closeFinishesEachTopic() {
		for (Object[] topic : TOPICS) {
			Activity screen = open(topic);
			screen.findViewById(R.id.button1).performClick();
			assertTrue(topic[0].toString(), screen.isFinishing());
		}
	}

	@Test
	public void topologyButtonOpensEachTopicsOwnTopology() {
		for (Object[] topic : TOPICS) {
			Activity screen = open(topic);
			screen.findViewById(R.id.button2).performClick();
			// This is the intent started by the topology button, compared with the topology class
			// in the fourth column.
			assertEquals(((Class<?>) topic[3]).getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void eachTopologyShowsItsOwnDiagram() {
		Object[][] diagrams = {{Topology.class, R.drawable.topology}, {DhcpTopology.class, R.drawable.dhcp_topology},
				{OspfTopology.class, R.drawable.ospf_topology}, {SwitchTopology.class, R.drawable.switch_topology}};
		for (Object[] diagram : diagrams) {
			@SuppressWarnings("unchecked")
			Activity screen = Robolectric.buildActivity((Class<? extends Activity>) diagram[0]).setup().get();
			// The topology layout's root is taken to be the ImageView itself, the first child of
			// the content frame.
			ImageView image = (ImageView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(diagram[1], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void setSpanBetweenTokensColoursAPairAndLeavesLoneOrAbsentMarkers() throws Exception {
		for (Object[] topic : TOPICS) {
			// The helper is looked up as a public static method on each topic class, so it is
			// invoked with a null receiver; a class without it fails with NoSuchMethodException.
			Method method = ((Class<?>) topic[0]).getMethod("setSpanBetweenTokens", CharSequence.class,
					String.class, CharacterStyle[].class);
			ForegroundColorSpan span = new ForegroundColorSpan(Color.GREEN);
			// In "a$$bc$$d" both markers are removed, leaving "abcd", and the span covers indexes
			// 1 to 3, which is "bc".
			Spanned pair = (Spanned) method.invoke(null, "a$$bc$$d", "$$", new CharacterStyle[] {span});
			assertEquals("abcd", pair.toString());
			assertEquals(1, pair.getSpanStart(span));
			assertEquals(3, pair.getSpanEnd(span));

			for (String unchanged : new String[] {"a$$bcd", "abcd"}) {
				// With a lone marker or no marker, the very same input object must come back, not
				// a copy.
				assertSame(unchanged, method.invoke(null, unchanged, "$$", new CharacterStyle[] {span}));
			}
		}
	}
}

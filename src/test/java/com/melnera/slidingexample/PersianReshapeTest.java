/*
 * Checks reshape on one six-letter word, the value the main screen's label must show, and on three
 * small cases of the joining rules.
 */
package com.melnera.slidingexample;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersianReshapeTest {

	@Test
	public void joinsTheLabelsLetters() {
		assertEquals("\uFB58\uFEB4\uFEE8\uFEAA\uFEEB\uFE8E", PersianReshape.reshape("\u067e\u0633\u0646\u062f\u0647\u0627"));
	}

	@Test
	public void joiningRules() {
		// A lone letter takes its isolated form.
		assertEquals("\uFBFC", PersianReshape.reshape("\u06cc"));
		// Alef joins only to the letter before it, so the letter after it starts anew.
		assertEquals("\uFE91\uFE8E\uFB92", PersianReshape.reshape("\u0628\u0627\u06af"));
		// Text with no Persian letters comes back unchanged.
		assertEquals("Mahdaviat 1404!", PersianReshape.reshape("Mahdaviat 1404!"));
	}
}

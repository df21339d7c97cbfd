/*
 * reshape walks the text once and, for each character found in FORMS, picks one of its forms by
 * whether its neighbours join. forms looks a character up in the table and gives null for anything
 * else, which reshape copies unchanged.
 */
package com.melnera.slidingexample;

/**
 * Turns Persian text into the joined presentation forms of its letters, for devices that show
 * the plain letters unjoined.
 */
public class PersianReshape {

	/**
	 * Each row is a letter followed by its forms: isolated, final, initial, medial. A letter with
	 * two forms joins only to the letter before it; hamza has one form and joins to neither.
	 */
	private static final String[] FORMS = {
		"\u0621\uFE80", "\u0622\uFE81\uFE82", "\u0623\uFE83\uFE84",
		"\u0624\uFE85\uFE86", "\u0625\uFE87\uFE88", "\u0626\uFE89\uFE8A\uFE8B\uFE8C",
		"\u0627\uFE8D\uFE8E", "\u0628\uFE8F\uFE90\uFE91\uFE92", "\u0629\uFE93\uFE94",
		"\u062A\uFE95\uFE96\uFE97\uFE98", "\u062B\uFE99\uFE9A\uFE9B\uFE9C", "\u062C\uFE9D\uFE9E\uFE9F\uFEA0",
		"\u062D\uFEA1\uFEA2\uFEA3\uFEA4", "\u062E\uFEA5\uFEA6\uFEA7\uFEA8", "\u062F\uFEA9\uFEAA",
		"\u0630\uFEAB\uFEAC", "\u0631\uFEAD\uFEAE", "\u0632\uFEAF\uFEB0",
		"\u0633\uFEB1\uFEB2\uFEB3\uFEB4", "\u0634\uFEB5\uFEB6\uFEB7\uFEB8", "\u0635\uFEB9\uFEBA\uFEBB\uFEBC",
		"\u0636\uFEBD\uFEBE\uFEBF\uFEC0", "\u0637\uFEC1\uFEC2\uFEC3\uFEC4", "\u0638\uFEC5\uFEC6\uFEC7\uFEC8",
		"\u0639\uFEC9\uFECA\uFECB\uFECC", "\u063A\uFECD\uFECE\uFECF\uFED0", "\u0641\uFED1\uFED2\uFED3\uFED4",
		"\u0642\uFED5\uFED6\uFED7\uFED8", "\u0643\uFED9\uFEDA\uFEDB\uFEDC", "\u0644\uFEDD\uFEDE\uFEDF\uFEE0",
		"\u0645\uFEE1\uFEE2\uFEE3\uFEE4", "\u0646\uFEE5\uFEE6\uFEE7\uFEE8", "\u0647\uFEE9\uFEEA\uFEEB\uFEEC",
		"\u0648\uFEED\uFEEE", "\u0649\uFEEF\uFEF0", "\u064A\uFEF1\uFEF2\uFEF3\uFEF4",
		"\u067E\uFB56\uFB57\uFB58\uFB59", "\u0686\uFB7A\uFB7B\uFB7C\uFB7D", "\u0698\uFB8A\uFB8B",
		"\u06A9\uFB8E\uFB8F\uFB90\uFB91", "\u06AF\uFB92\uFB93\uFB94\uFB95", "\u06CC\uFBFC\uFBFD\uFBFE\uFBFF"
	};

	public static String reshape(String text) {
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			String forms = forms(text.charAt(i));
			if (forms == null) {
				out.append(text.charAt(i));
				continue;
			}
			// A neighbour that is not in the table, such as a space, a digit or the edge of the
			// text, counts as not joining.
			String before = i > 0 ? forms(text.charAt(i - 1)) : null;
			String after = i + 1 < text.length() ? forms(text.charAt(i + 1)) : null;
			// The letter before links forward only if it has all four forms (row length 5). This
			// letter links onward only if it has four forms and the next letter has at least a
			// final form (length above 2).
			boolean joinsBefore = before != null && before.length() == 5;
			boolean joinsAfter = forms.length() == 5 && after != null && after.length() > 2;
			// For PersianReshapeTest's three-letter case, with row lengths 5, 3 and 5: the first
			// letter has nothing before it and joins after, giving 3. The second follows a
			// length-5 row but can't join on, giving 2. The third follows a length-3 row and ends
			// the text, giving 1.
			int form = joinsBefore ? (joinsAfter ? 4 : 2) : (joinsAfter ? 3 : 1);
			out.append(forms.charAt(form));
		}
		return out.toString();
	}

	/**
	 * A linear search of the 42 rows on every call; reshape calls it up to three times per
	 * character.
	 */
	private static String forms(char c) {
		for (String row : FORMS) {
			if (row.charAt(0) == c) {
				return row;
			}
		}
		return null;
	}
}

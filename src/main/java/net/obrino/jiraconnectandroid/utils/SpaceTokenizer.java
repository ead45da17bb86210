/*
 * Splits the text of a MultiAutoCompleteTextView into tokens separated by single spaces, so each
 * word can be completed on its own.
 */
package net.obrino.jiraconnectandroid.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

public class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {

	public int findTokenStart(CharSequence text, int cursor) {
		int i = cursor;

		// Walks left until the preceding character is a space; for "foo bar" with cursor 7 this
		// stops at 4, the start of "bar".
		while (i > 0 && text.charAt(i - 1) != ' ') {
			i--;
		}
		while (i < cursor && text.charAt(i) == ' ') {
			i++;
		}

		return i;
	}

	public int findTokenEnd(CharSequence text, int cursor) {
		int i = cursor;
		int len = text.length();

		// Scans right to the next space; for "foo bar" with cursor 1 it returns 3, and with no
		// space it returns the text length.
		while (i < len) {
			if (text.charAt(i) == ' ') {
				return i;
			} else {
				i++;
			}
		}
		return len;
	}

	public CharSequence terminateToken(CharSequence text) {
		int i = text.length();

		while (i > 0 && text.charAt(i - 1) == ' ') {
			i--;
		}

		if (i > 0 && text.charAt(i - 1) == ' ') {
			return text;
		} else {
			// Appends a space after the completed token, copying any spans onto the new string so
			// styled completions keep their styling.
			if (text instanceof Spanned) {
				SpannableString sp = new SpannableString(text + " ");
				TextUtils.copySpansFrom((Spanned) text, 0, text.length(), Object.class, sp, 0);
				return sp;
			} else {
				return text + " ";
			}
		}
	}
}

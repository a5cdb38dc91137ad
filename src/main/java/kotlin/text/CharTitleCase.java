/*
 * Builds the title-case form of one character. When its root-locale uppercase is a single char,
 * Character.toTitleCase decides; when uppercase expands to several chars, the first is kept upper
 * and the rest lowercased, so 'ß' gives "SS" and then "Ss".
 */
package kotlin.text;

import java.util.Locale;

public final class CharTitleCase
{
    public static final String titlecase(char c)
    {
        String text = String.valueOf(c);
        // The root locale keeps the result the same whatever the device language is, so no Turkish
        // dotted-I rules apply.
        Locale locale = Locale.ROOT;
        String upper = text.toUpperCase(locale);
        String result;
        if(upper.length() > 1)
        {
            // U+0149 keeps its full uppercase form
            if(c == '\u0149')
            {
                result = upper;
            } else
            {
                char first = upper.charAt(0);
                String rest = upper.substring(1);
                String restLower = rest.toLowerCase(locale);
                result = (new StringBuilder()).append(first).append(restLower).toString();
            }
        } else
        {
            // A single-char uppercase goes through toTitleCase, which differs from uppercase for
            // digraphs such as 'ǆ', which gives 'ǅ' and not 'Ǆ'.
            result = String.valueOf(Character.toTitleCase(c));
        }
        return result;
    }
}

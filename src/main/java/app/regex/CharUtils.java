/*
 * Static character helpers. digitValue returns the radix-10 value that CharMatcherBase.digitOf
 * gives for a char, or throws IllegalArgumentException when that value is negative. charsEqual
 * compares two chars exactly or, when ignoreCase is set, compares their upper-case forms and then
 * the lower-case forms of those. Both are static, so the abstract class is used without instances.
 */
package app.regex;

abstract class CharUtils extends CharMatcherBase {
    public static int digitValue(char c) {
        int digit = CharMatcherBase.digitOf(c, 10);
        if (digit >= 0) {
            return digit;
        } else {
            // The message embeds the char, as in "Char x is not a decimal digit".
            StringBuilder message = new StringBuilder();
            message.append("Char ");
            message.append(c);
            message.append(" is not a decimal digit");
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        // Identical chars match whatever ignoreCase says.
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char firstUpper = Character.toUpperCase(first);
        char secondUpper = Character.toUpperCase(second);
        // The second check catches chars whose upper-case forms differ but whose lower-case forms
        // agree. For 'a' and 'A' both upper to 'A', so the first test already returns true.
        return firstUpper == secondUpper
                || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper);
    }
}

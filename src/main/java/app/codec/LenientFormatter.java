/*
 * Substitutes arguments into %s placeholders in order, tolerating null arguments, toString
 * failures and mismatched counts. Every argument is first turned into a string in place in the
 * caller's array. The template is then scanned left to right. Leftover arguments are appended at
 * the end.
 */
package app.codec;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatter {
    public static String format(String template, Object... args) {
        int length;
        int i = 0;
        while (true) {
            length = args.length;
            if (i >= length) {
                break;
            }
            Object arg = args[i];
            String text = "null";
            if (arg != null) {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
                    text = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            // Overwrites the caller's varargs array element with its string form.
            args[i] = text;
            i++;
        }
        // Sizes the buffer for about 16 characters per argument.
        StringBuilder sb = new StringBuilder(template.length() + (length * 16));
        int templateLength = template.length();
        int start = 0;
        int argIndex = 0;
        while (true) {
            // Reuses i as the position of the next %s. The scan stops when arguments run out or no
            // %s remains, so extra placeholders stay literal; e.g. "a %s b %s" with one argument x
            // gives "a x b %s".
            if (argIndex >= args.length || (i = template.indexOf("%s", start)) == -1) {
                break;
            }
            sb.append(template, start, i);
            sb.append(args[argIndex]);
            start = i + 2;
            argIndex++;
        }
        sb.append(template, start, templateLength);
        // E.g. template "x=%s" with arguments 1 and 2 gives "x=1 [2]".
        if (argIndex < args.length) {
            // Arguments without a placeholder are appended in brackets.
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                sb.append(", ");
                sb.append(args[rest]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}

/*
 * Parses SVG path data strings into androidx PathDataNode arrays and turns them into
 * android.graphics.Path objects. parsePathData splits the string at command letters, tokenises
 * each command's numbers and builds nodes through a package-private constructor reached by
 * reflection. toPath then feeds those nodes to PathDataNode.nodesToPath. sameShape compares the
 * structure of two node arrays, and copyPath duplicates one node by node.
 */
package app.codec;

import android.graphics.Path;
import androidx.core.graphics.PathParser.PathDataNode;

import java.util.ArrayList;

public abstract class SvgPathUtils {
    /**
     * Arrays match only when both are non-null, have the same length, and each pair of nodes
     * shares a command letter and a parameter count; the parameter values themselves are not
     * compared.
     */
    public static boolean sameShape(PathDataNode[] n0, PathDataNode[] n1) {
        if (n0 == null || n1 == null) {
            return false;
        } else if (n0.length != n1.length) {
            return false;
        } else {
            for (int j = 0; j < n0.length; j++) {
                if (n0[j].getType() != n1[j].getType() || n0[j].getParams().length != n1[j].getParams().length) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Behaves like Arrays.copyOf: the result has newLength entries, copies the shorter of the two
     * lengths and leaves the rest as zeros, so five floats copied with newLength 3 keep the first
     * three. A negative newLength throws IllegalArgumentException.
     */
    public static float[] copyOfFloats(float[] original, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = original.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int count = Math.min(newLength, length);
        float[] result = new float[newLength];
        System.arraycopy(original, 0, result, 0, count);
        return result;
    }

    public static PathDataNode[] parsePathData(String pathData) {
        ArrayList arrayList = new ArrayList<>();
        // start marks the current command letter and end scans ahead for the next one; the trimmed
        // slice between them is one command.
        int start = 0;
        int end;
        // end starts at 1, so the first character, taken as a command letter, is never treated as
        // a boundary.
        for (end = 1; end < pathData.length(); end++) {
            // advance to the next command letter; 'e'/'E' belong to exponents
            for (; end < pathData.length(); end++) {
                char c = pathData.charAt(end);
                // Each product is at most 0 exactly when c lies between A and Z or between a and
                // z, so any letter other than e or E ends the segment.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break;
                }
            }
            String segment = pathData.substring(start, end).trim();
            if (!segment.isEmpty()) {
                float[] floats;
                // Close commands z and Z take no numbers, so they skip tokenising.
                if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
                    try {
                        // Numbers start after the command letter and each takes at least one
                        // character, so a segment of length n holds fewer than n of them and this
                        // buffer cannot overflow; copyOfFloats trims it afterwards.
                        float[] results = new float[segment.length()];
                        int length = segment.length();
                        int count = 0;
                        int tokenStart = 1;
                        while (tokenStart < length) {
                            boolean exponent = false;
                            boolean dotSeen = false;
                            boolean separator = false;
                            boolean endsWithSign = false;
                            int tokenEnd;
                            // Scans one number and stops on the first separator, leaving tokenEnd
                            // on that character.
                            for (tokenEnd = tokenStart; tokenEnd < segment.length(); tokenEnd++) {
                                char c = segment.charAt(tokenEnd);
                                boolean previousExponent = exponent;
                                exponent = false;
                                switch (c) {
                                    case ' ':
                                    case ',':
                                        separator = true;
                                        break;
                                    case '-':
                                        // a minus not following an exponent starts a new number
                                        if (tokenEnd != tokenStart && !previousExponent) {
                                            separator = true;
                                            endsWithSign = true;
                                        }
                                        break;
                                    case '.':
                                        // a second dot starts a new number
                                        if (!dotSeen) {
                                            dotSeen = true;
                                        } else {
                                            separator = true;
                                            endsWithSign = true;
                                        }
                                        break;
                                    case 'e':
                                    case 'E':
                                        exponent = true;
                                        break;
                                    default:
                                        break;
                                }
                                if (separator) {
                                    break;
                                }
                            }
                            // Empty tokens, such as those from two separators in a row, add
                            // nothing.
                            if (tokenStart < tokenEnd) {
                                results[count] = Float.parseFloat(segment.substring(tokenStart, tokenEnd));
                                count++;
                            }
                            // When a number ended at a '-' or a second '.', that character begins
                            // the next number, so scanning restarts on it rather than after it;
                            // "M1-2.5.5" gives 1, -2.5 and .5.
                            if (endsWithSign) {
                                tokenStart = tokenEnd;
                            } else {
                                tokenStart = tokenEnd + 1;
                            }
                        }
                        floats = copyOfFloats(results, count);
                    } catch (NumberFormatException e) {
                        // An unparsable token, such as a lone "-", becomes a RuntimeException that
                        // names the whole segment.
                        throw new RuntimeException("error in parsing \"" + segment + "\"", e);
                    }
                } else {
                    floats = new float[0];
                }
                arrayList.add(newNode(segment.charAt(0), floats));
            }
            // The letter just found becomes the first character of the next segment.
            start = end;
        }
        // The loop exits before handling a single command letter at the very end of the string,
        // such as a closing "z", so it is added here with no parameters.
        if (end - start == 1 && start < pathData.length()) {
            arrayList.add(newNode(pathData.charAt(start), new float[0]));
        }
        return (PathDataNode[]) arrayList.toArray(new PathDataNode[0]);
    }

    /**
     * Errors from parsePathData propagate as they are; only failures inside nodesToPath are
     * wrapped with the full pathData.
     */
    public static Path toPath(String pathData) {
        Path path = new Path();
        PathDataNode[] segments = parsePathData(pathData);
        try {
            PathDataNode.nodesToPath(segments, path);
            return path;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing " + pathData, e);
        }
    }

    public static PathDataNode[] copyPath(PathDataNode[] source) {
        // The copy has the same length and order as source.
        PathDataNode[] pathSegmentArr = new PathDataNode[source.length];
        for (int i = 0; i < source.length; i++) {
            // Each segment goes through PathDataNode's copy constructor, so the result does not
            // share PathDataNode instances with source.
            pathSegmentArr[i] = (PathDataNode) app.identity.LibraryInternals.construct(PathDataNode.class, new Class<?>[]{PathDataNode.class}, source[i]);
        }
        return pathSegmentArr;
    }

    // PathDataNode's constructors are package-private in androidx.core: reached by name.
    private static PathDataNode newNode(char type, float[] params) {
        return (PathDataNode) app.identity.LibraryInternals.construct(PathDataNode.class, new Class<?>[]{char.class, float[].class}, type, params);
    }
}

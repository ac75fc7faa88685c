/*
 * Static helpers that each wrap a short fixed sequence. They start a keyed composable group, add
 * two camera surface configurations to a combination, do small float and int arithmetic, and build
 * strings from StringBuilder appends. Most return a fresh String or StringBuilder. The append
 * methods that take a builder instead write into the caller's builder and return its whole
 * contents, so the builder grows with each call. The class is abstract and declares only static
 * members, so it is used without an instance.
 */
package text;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.patrykandpatrick.vico.core.entry.ChartEntryExtensionsKt;
import com.patrykandpatrick.vico.core.entry.FloatEntry;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

abstract public class ValueUtils {

    /**
     * Passes key to r before handing changed and content to a on the same ComposerImpl.
     */
    public static void composeWithKey(int key, ComposerImpl composerImpl, int changed, Function2 content) {
        composerImpl.r(key);
        composerImpl.a(changed, content);
    }

    /**
     * Creates the primary SurfaceConfig and passes it to the combination before the secondary one.
     */
    public static void addConfigPair(
            SurfaceConfig.ConfigType primaryType,
            SurfaceConfig.ConfigSize primarySize,
            SurfaceCombination surfaceCombination,
            SurfaceConfig.ConfigType secondaryType,
            SurfaceConfig.ConfigSize secondarySize
    ) {
        surfaceCombination.a(SurfaceConfig.create(primaryType, primarySize));
        surfaceCombination.a(SurfaceConfig.create(secondaryType, secondarySize));
    }

    public static String concat2(String prefix, String value) {
        return prefix + value;
    }

    public static String concat3(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The scale is subtracted, not multiplied: value 10, scale 4, factor 0.5 and offset 1 give (10
     * - 4) * 0.5 + 1 = 4.0.
     */
    public static float scaleOffset(float value, float scale, float factor, float offset) {
        return (value - scale) * factor + offset;
    }

    /**
     * Float.hashCode is the float's raw bit pattern, so 0.0f hashes to 0 and gives (0 + 3) * 31 =
     * 93 for seed 3 and multiplier 31; int overflow wraps silently.
     */
    public static int hashMix(int seed, float value, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }

    /**
     * Integer division truncates toward zero: value 7, quotient 2, divisor 2 and offset 1 give 5 /
     * 2 + 1 = 3, while value 1 gives -1 / 2 + 1 = 1; divisor 0 throws ArithmeticException.
     */
    public static int divideOffset(int value, int quotient, int divisor, int offset) {
        return (value - quotient) / divisor + offset;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so 0.1 does not become exactly 0.1, and
     * NaN or infinity throws NumberFormatException.
     */
    public static FloatEntry toFloatEntry(double value, Integer index) {
        return ChartEntryExtensionsKt.b(index, new BigDecimal(value));
    }

    /**
     * index counts back from the end: 1 returns the last element and size() the first, while 0 or
     * anything above size() throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int index, ArrayList arrayList) {
        return arrayList.get(arrayList.size() - index);
    }

    /**
     * Writes into the caller's builder, so repeated calls accumulate; an empty builder with 1.5f
     * and "px" yields "1.5px".
     */
    public static String appendFloatAndText(float value, String text, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /**
     * midSeparator becomes the leading text: (3, 4, "(", ",", ")") yields "(3,4)".
     */
    public static String formatIntPair(int first, int second, String midSeparator, String separator, String suffix) {
        return new StringBuilder(midSeparator).append(first).append(separator).append(second).append(suffix).toString();
    }

    /**
     * The string named suffix is placed first: (5, "x") yields "x5".
     */
    public static String concatIntString(int value, String suffix) {
        return new StringBuilder(suffix).append(value).toString();
    }

    /**
     * (7, "#", "!") yields "#7!".
     */
    public static String concatIntStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String appendIntAndString(int value, String text, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /**
     * append(Object) goes through String.valueOf, so a null obj adds the text "null".
     */
    public static String appendObjectAndString(Object obj, String text, StringBuilder builder) {
        builder.append(obj);
        builder.append(text);
        return builder.toString();
    }

    public static String appendString(String prefix, String value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String joinThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String joinFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String joinFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * The overload append(char) writes the character itself, not its numeric code.
     */
    public static String appendFloatChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongChar(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * value is written as the text "true" or "false".
     */
    public static String appendBoolString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Builds the same text as formatIntPair but returns the unfinished builder so callers can keep
     * appending.
     */
    public static StringBuilder newIntPairBuilder(int first, int second, String prefix, String separator, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder newIntStringBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * The parameters run prefix, suffix, value, but the output is prefix, value, suffix: ("[",
     * "]", 9L) gives "[9]".
     */
    public static StringBuilder newLongStringBuilder(String prefix, String suffix, long value) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newThreeStringBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder newFiveStringBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Same sequence as composeWithKey, but accepts any Composer rather than only a ComposerImpl.
     */
    public static void composeWithKeyComposer(int key, Composer composer, int changed, Function2 content) {
        composer.r(key);
        composer.a(changed, content);
    }
}

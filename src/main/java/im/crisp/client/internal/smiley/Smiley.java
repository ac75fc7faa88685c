/*
 * Recognises text emoticons in a message and turns them into inline images, and gives each
 * emoticon its text form. For each emoticon in getList order, getSmileySpans runs that emoticon's
 * regex over the message. On the first match it decodes and scales the emoticon's drawable once.
 * It then records an ImageSpan over each match's emoticon characters only. getSmiledString lays
 * those spans onto a SpannableStringBuilder built from the message. The image size is large when
 * the whole match fills the message and small otherwise. toText gives the form that is written
 * into a message.
 */
package im.crisp.client.internal.smiley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum Smiley {
    @SerializedName("angry")
    ANGRY("angry"),
    @SerializedName("blushing")
    BLUSHING("blushing"),
    @SerializedName("confused")
    CONFUSED("confused"),
    @SerializedName("cool")
    COOL("cool"),
    @SerializedName("crying")
    CRYING("crying"),
    @SerializedName("embarrased")
    EMBARRASED("embarrased"),
    @SerializedName("heart")
    HEART("heart"),
    @SerializedName("laughing")
    LAUGHING("laughing"),
    @SerializedName("sad")
    SAD("sad"),
    @SerializedName("sick")
    SICK("sick"),
    @SerializedName("big-smile")
    BIG_SMILE("bigsmile"),
    @SerializedName("small-smile")
    SMALL_SMILE("smallsmile"),
    @SerializedName("surprised")
    SURPRISED("surprised"),
    @SerializedName("thumbs-up")
    THUMBS_UP("thumbsup"),
    @SerializedName("tongue")
    TONGUE("tongue"),
    @SerializedName("winking")
    WINKING("winking"),
    /**
     * NONE has no regex and an empty text form, and getList leaves it out.
     */
    @SerializedName("none")
    NONE("none");

    @NonNull
    private final String key;

    Smiley(@NonNull String key) {
        this.key = key;
    }

    /**
     * Emoticon sizes
     */
    public enum Size {
        /**
         * Values are in dp; getDrawable converts them to pixels, so LARGE is twice SMALL on any
         * screen density.
         */
        SMALL(16),
        LARGE(32);

        private final int size;

        Size(final int size) {
            this.size = size;
        }

        public static int getSize(Size instance) {
            return instance.size;
        }
    }

    // Smiley triggering regex
    private static final Pattern REGEX_ANGRY = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?@)($|\\s|\\))");
    /**
     * Each pattern has three groups. Group 1 is the start of text, whitespace or '(' and group 3
     * is the end of text, whitespace or ')', so an emoticon triggers only when it stands apart:
     * "(:)" matches but "a:)" does not. Group 2 is the emoticon itself.
     */
    private static final Pattern REGEX_BLUSHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\$)($|\\s|\\))");
    private static final Pattern REGEX_CONFUSED = Pattern.compile("(^|\\s|\\()(x(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_COOL = Pattern.compile("(^|\\s|\\()(8(?:-)?\\))($|\\s|\\))");
    /**
     * Both the ASCII apostrophe and the typographic ’ are accepted, as in LAUGHING.
     */
    private static final Pattern REGEX_CRYING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:'|’)(?:-)?\\()($|\\s|\\))");
    private static final Pattern REGEX_EMBARRASED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\/)($|\\s|\\))");
    private static final Pattern REGEX_HEART = Pattern.compile("(^|\\s|\\()(<3)($|\\s|\\))");
    private static final Pattern REGEX_LAUGHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:'|’)D)($|\\s|\\))");
    /**
     * Also matches the straight-face form with '|', e.g. ":|".
     */
    private static final Pattern REGEX_SAD = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:\\(|\\|))($|\\s|\\))");
    private static final Pattern REGEX_SICK = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?S)($|\\s|\\))");
    private static final Pattern REGEX_BIG_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?D)($|\\s|\\))");
    private static final Pattern REGEX_SMALL_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\))($|\\s|\\))");
    private static final Pattern REGEX_SURPRISED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?o)($|\\s|\\))");
    private static final Pattern REGEX_THUMBS_UP = Pattern.compile("(^|\\s|\\()(\\[\\+1\\])($|\\s|\\))");
    private static final Pattern REGEX_TONGUE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?P)($|\\s|\\))");
    private static final Pattern REGEX_WINKING = Pattern.compile("(^|\\s|\\()(;(?:-)?\\))($|\\s|\\))");

    /**
     * ImageSpan.ALIGN_CENTER exists only from Android Q (API 29), so older releases align
     * emoticons to the bottom.
     */
    private static final int ALIGN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ImageSpan.ALIGN_CENTER : ImageSpan.ALIGN_BOTTOM;

    /**
     * Get bitmap decoded smiley
     *
     * @return bitmap instance from decoded resource at desired size
     */
    @Nullable
    private Bitmap getDrawable(@NonNull Context context, Size size) {
        // Returns null when no resource is found or decoding fails. Otherwise it returns a square
        // bitmap of the size's dp in pixels, scaled without filtering.
        Bitmap decoded = null;
        final int resId = getDrawableResId(context);
        if (resId != 0) {
            int dimensionPixelSize =
                    DisplayUtils.dpToPx(context, Size.getSize(size));
            // Decode drawable resource into a bitmap
            final Bitmap drawableBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            if (drawableBitmap != null) {
                // Resize to right dimension
                decoded = Bitmap.createScaledBitmap(drawableBitmap, dimensionPixelSize, dimensionPixelSize,
                        false);
            }
        }
        return decoded;
    }

    /**
     * Get smiley list available
     *
     * @return the emoticon enum as list
     */
    public static List<Smiley> getList() {
        // The list order is the order in which getSmileySpans collects spans; leaving NONE out
        // keeps it from reaching NONE's null regex.
        return Arrays.asList(Smiley.ANGRY, Smiley.BIG_SMILE, Smiley.BLUSHING,
                Smiley.CONFUSED, Smiley.COOL, Smiley.CRYING, Smiley.EMBARRASED,
                Smiley.LAUGHING, Smiley.SAD, Smiley.SICK, Smiley.SMALL_SMILE,
                Smiley.SURPRISED, Smiley.TONGUE, Smiley.WINKING, Smiley.THUMBS_UP,
                Smiley.HEART
        );
    }


    /**
     * Get regex instance of specified smiley
     *
     * @return smiley regex associated
     */
    private Pattern getRegex() {
        // NONE falls to the default branch and gets null.
        switch (this) {
            case ANGRY: {
                return REGEX_ANGRY;
            }
            case BLUSHING: {
                return REGEX_BLUSHING;
            }
            case CONFUSED: {
                return REGEX_CONFUSED;
            }
            case COOL: {
                return REGEX_COOL;
            }
            case CRYING: {
                return REGEX_CRYING;
            }
            case EMBARRASED: {
                return REGEX_EMBARRASED;
            }
            case HEART: {
                return REGEX_HEART;
            }
            case LAUGHING: {
                return REGEX_LAUGHING;
            }
            case SAD: {
                return REGEX_SAD;
            }
            case SICK: {
                return REGEX_SICK;
            }
            case BIG_SMILE: {
                return REGEX_BIG_SMILE;
            }
            case SMALL_SMILE: {
                return REGEX_SMALL_SMILE;
            }
            case SURPRISED: {
                return REGEX_SURPRISED;
            }
            case THUMBS_UP: {
                return REGEX_THUMBS_UP;
            }
            case TONGUE: {
                return REGEX_TONGUE;
            }
            case WINKING: {
                return REGEX_WINKING;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Substitute smiley text with matching image drawables
     *
     * @param context     used to retrieve Android context
     * @param textMessage message to be replaced as smiley text
     * @return message with replaced smilies
     */
    @NonNull
    public static SpannableStringBuilder getSmiledString(@NonNull final Context context, @NonNull final String textMessage) {
        // Only spans are added, so the characters of the message stay exactly as given.
        final SpannableStringBuilder spannable = new SpannableStringBuilder(textMessage);
        // Passing the full text length lets an emoticon that stands alone in the message get the
        // large size.
        for (SmileySpan smileySpan : getSmileySpans(context, textMessage, textMessage.length())) {
            spannable.setSpan(smileySpan.getSpan(), smileySpan.getStart(), smileySpan.getEnd(), smileySpan.getFlags());
        }
        return spannable;
    }

    /**
     * Spans come grouped by emoticon in getList order, not sorted by position. messageLength is
     * used only to choose the image size.
     */
    @NonNull
    public static List<SmileySpan> getSmileySpans(@NonNull final Context context, @NonNull final String textMessage, int messageLength) {
        List<SmileySpan> smileySpans = new ArrayList<>();
        // Loop on all emoticons
        for (Smiley smiley : getList()) {
            final Matcher matcher = smiley.getRegex().matcher(textMessage);
            // Find specified regex triggering emoticons
            Bitmap smileyBitmap = null;
            // Each search resumes right after the previous emoticon, so a delimiter shared by two
            // emoticons, as the space in "(:) :)", serves both of them.
            int searchFrom = 0;
            while (matcher.find(searchFrom)) {
                // group() includes the delimiters: " :) " is 4 characters while the emoticon is 2.
                final int groupSize = matcher.group().length();
                // Calculate span position
                final int start = matcher.start(2);
                final int end = matcher.end(2);
                searchFrom = end;
                // Fetch smiley bitmap once
                if (smileyBitmap == null) {
                    Size smileySize;
                    // The size is chosen from the first match and reused for later matches of the
                    // same emoticon. For the message ":)" the match is 2 of 2 characters, giving
                    // LARGE; in "hi :)" the match " :)" is 3 of 5, giving SMALL.
                    if (groupSize == messageLength) {
                        smileySize = Size.LARGE;
                    } else {
                        smileySize = Size.SMALL;
                    }
                    // Peek bitmap reference for emoticon
                    smileyBitmap = smiley.getDrawable(context, smileySize);
                }
                // Set span
                if (smileyBitmap != null) {
                    // Every match gets its own ImageSpan over the shared bitmap. When the bitmap
                    // is null, no span is added and the emoticon stays as plain text.
                    SmileySpan smileySpan = new SmileySpan(new ImageSpan(context, smileyBitmap, ALIGN), start, end);
                    smileySpans.add(smileySpan);
                }
            }
        }
        return smileySpans;
    }

    /**
     * Find bitmap drawable reference
     *
     * @return resource identifier or 0
     */
    public final int getDrawableResId(@NonNull final Context context) {
        // The lookup is by resource name and yields 0 when no drawable exists, which getDrawable
        // treats as no image.
        return DisplayUtils.getDrawableIdentifier(context, "crisp_smiley_" + key);
    }

    /**
     * Export smiley to message-appropriated text
     *
     * @return textual smiley
     */
    public final String toText() {
        // Each form returned here matches its own regex when set apart by spaces, parentheses or
        // the text ends, so sent text renders back as the same image.
        switch (this) {
            case ANGRY: {
                return ":@";
            }
            case BLUSHING: {
                return ":$";
            }
            case CONFUSED: {
                return "x)";
            }
            case COOL: {
                return "8)";
            }
            case CRYING: {
                return ":'(";
            }
            case EMBARRASED: {
                return ":/";
            }
            case HEART: {
                return "<3";
            }
            case LAUGHING: {
                return ":'D";
            }
            case SAD: {
                return ":(";
            }
            case SICK: {
                return ":S";
            }
            case BIG_SMILE: {
                return ":D";
            }
            case SMALL_SMILE: {
                return ":)";
            }
            case SURPRISED: {
                return ":o";
            }
            case THUMBS_UP: {
                return "[+1]";
            }
            case TONGUE: {
                return ":P";
            }
            case WINKING: {
                return ";)";
            }
            // Reached only by NONE.
            default: {
                return "";
            }
        }
    }
}

package im.crisp.client.internal.color;

import androidx.annotation.ColorInt;

import java.util.regex.Pattern;

import org.commonmark.node.CustomNode;

/**
 * {@link CustomNode} extension that represents a colored text node.
 * <p>
 * Syntax example: {@code ${color}[#FF0000](black)} represents the text {@code black} colored in red.
 */
public final class ColorNode extends CustomNode {
  /**
   * Anchored at the start of the text. It needs exactly six hex digits (#RRGGBB, with no alpha)
   * and non-empty text that contains no ')'.
   */
  public static final Pattern pattern = Pattern.compile("^\\$\\{color\\}\\[(#[a-fA-F0-9]{6})\\]\\(([^\\)]+)\\)");

  @ColorInt
  private final int color;

  public ColorNode(@ColorInt int color) {
    this.color = color;
  }

  @ColorInt
  public int getColor() {
    return color;
  }

  @Override
  public String toStringAttributes() {
    // The color is printed as a signed int, so opaque colors show up as negative numbers.
    return "color=" + color;
  }
}

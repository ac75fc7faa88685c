package im.crisp.client.internal.color;

import io.noties.markwon.Prop;

/**
 * {@link Prop}s implementations used to specify text colors.
 *
 */
public abstract class ColorProps {
  /**
   * Private and never called, so this class only holds constants.
   */
  private ColorProps() {
  }

  /**
   * Text color prop.
   */
  public static final Prop<Integer> COLOR = new Prop<>("color");
}

package im.crisp.client.internal.image;

import io.noties.markwon.Prop;

/**
 * {@link Prop}s implementations used to indicate whether an image is a video.
 *
 */
abstract class VideoProps {
  private VideoProps() {
  }

  /**
   * Indicates if the image is a video or not.
   */
  public static final Prop<Boolean> IS_VIDEO = new Prop<>("image-is-video");
}

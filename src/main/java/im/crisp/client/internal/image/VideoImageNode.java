package im.crisp.client.internal.image;

import org.commonmark.node.Image;

/**
 * {@link Image} extension that adds support for video content detection.
 * <p>
 * This node type is used to distinguish between regular images and videos in
 * the Markdown AST.
 *
 */
public final class VideoImageNode extends Image {
  /**
   * Defaults to false unless the three-argument constructor sets it.
   */
  private boolean video;

  public VideoImageNode() {
  }

  public VideoImageNode(String destination, String title) {
    super(destination, title);
  }

  public VideoImageNode(String destination, String title, boolean video) {
    super(destination, title);
    this.video = video;
  }

  public boolean getVideo() {
    return video;
  }

  @Override
  public String toStringAttributes() {
    // The video flag is added to the base attributes so it shows when the node tree is printed.
    return super.toStringAttributes() + ", isVideo=" + video;
  }
}

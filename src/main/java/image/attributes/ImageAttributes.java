package image.attributes;

import Pc.k_2;

/**
 * The attributes of an image.
 */
public abstract class ImageAttributes {

    /**
     * The destination of an image.
     */
    public static final k_2 destination = new k_2("image-destination");

    /**
     * Whether an image's replacement text is a link.
     */
    public static final k_2 replacementTextIsLink = new k_2("image-replacement-text-is-link");

    /**
     * The size of an image.
     */
    public static final k_2 size = new k_2("image-size");
}

package app.codec;

public abstract class HashMixer {
    // Murmur3-style mix of a single 32-bit block.
    public static int mixHash(int i) {
        // Both multiplications wrap on overflow, and an input of 0 always mixes to 0.
        return Integer.rotateLeft((int) (i * (-862048943)), 15) * 461845907;
    }
}

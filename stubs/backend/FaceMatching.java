// Stand-in for the identity SDK's backend, its face-matching endpoint (liveliness/authenticate/face-matching), behind BackendStandIn.
package backend;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Matches the face picture a face authentication sends against the face the session enrolled
 * (Session.enrolledFaceScan): both pictures are shrunk to 16x16 and compared pixel by pixel; they
 * match when their colours differ by less than a tenth on average. A body without a readable
 * picture is not live; each failed match uses up one of the session's attempts.
 */
final class FaceMatching {
    private static final int SIDE = 16;

    private FaceMatching() {
    }

    static Map<String, Object> answer(BackendStandIn.Session session, Map<String, Object> body) {
        session.livenessUploads.add(body);
        Object sent = body.get("selfie") != null ? body.get("selfie") : body.get("capturedImage");
        BufferedImage face = sent instanceof String ? picture((String) sent) : null;
        BufferedImage enrolled = session.enrolledFaceScan == null ? null : picture(session.enrolledFaceScan);
        boolean match = face != null && enrolled != null && difference(face, enrolled) < 0.1;
        if (!match && session.faceMatchingAttemptsLeft > 0) {
            session.faceMatchingAttemptsLeft--;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", match);
        answer.put("livenessSuccess", face != null);
        answer.put("attemptsLeft", session.faceMatchingAttemptsLeft);
        answer.put("canRetry", !match && session.faceMatchingAttemptsLeft > 0);
        return answer;
    }

    /** The picture (JPEG or PNG, Base64 with or without line breaks), or null. */
    private static BufferedImage picture(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
    }

    /** The mean difference of the two pictures' colour channels (0 to 1) at 16x16. */
    private static double difference(BufferedImage a, BufferedImage b) {
        BufferedImage small = shrink(a);
        BufferedImage other = shrink(b);
        long total = 0;
        for (int y = 0; y < SIDE; y++) {
            for (int x = 0; x < SIDE; x++) {
                int p = small.getRGB(x, y);
                int q = other.getRGB(x, y);
                for (int shift = 0; shift <= 16; shift += 8) {
                    total += Math.abs(((p >> shift) & 0xff) - ((q >> shift) & 0xff));
                }
            }
        }
        return total / (255.0 * 3 * SIDE * SIDE);
    }

    private static BufferedImage shrink(BufferedImage image) {
        BufferedImage small = new BufferedImage(SIDE, SIDE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = small.createGraphics();
        g.drawImage(image, 0, 0, SIDE, SIDE, null);
        g.dispose();
        return small;
    }
}

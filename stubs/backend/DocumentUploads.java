// Stand-in for the identity SDK backend's storage endpoints (photo, PDF and video-zip uploads), part of BackendStandIn.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * What a session's uploads stored, per step: the bytes the SDK sent (Base64 in the JSON body),
 * their type, and for a photo the size of the image decoded from them. A body that does not decode
 * as what its endpoint takes (an image, a PDF) is refused, as the server refuses a bad upload.
 */
public final class DocumentUploads {
    /** One stored upload. */
    public static final class Upload {
        public final String step;
        public final String type;
        public final byte[] bytes;
        /** The decoded image's size; 0 for a PDF or a zip. */
        public final int width;
        public final int height;
        public final Boolean skipAnalysis;

        Upload(String step, String type, byte[] bytes, int width, int height, Boolean skipAnalysis) {
            this.step = step;
            this.type = type;
            this.bytes = bytes;
            this.width = width;
            this.height = height;
            this.skipAnalysis = skipAnalysis;
        }

        @Override
        public String toString() {
            return step + ": " + type + ", " + bytes.length + " bytes" + (width > 0 ? ", " + width + "x" + height : "");
        }
    }

    private DocumentUploads() {
    }

    /** Stores one upload of the session; path names the endpoint. Returns the server's answer. */
    static Object store(BackendStandIn.Session session, String path, Map<String, Object> body) {
        String step = (String) body.get("step");
        if (step == null) {
            throw new IllegalArgumentException("No step");
        }
        Upload upload;
        if (path.endsWith("/pdf-v2")) {
            byte[] bytes = decode(body.get("pdfFile"));
            if (bytes.length < 5 || !new String(bytes, 0, 5, java.nio.charset.StandardCharsets.US_ASCII).equals("%PDF-")) {
                throw new IllegalArgumentException("Not a PDF");
            }
            upload = new Upload(step, "application/pdf", bytes, 0, 0, null);
        } else if (path.endsWith("/videozip-v2")) {
            upload = new Upload(step, "application/zip", decode(body.get("videoZip")), 0, 0, null);
            session.videos.put(step, upload);
            return Collections.emptyMap();
        } else {
            byte[] bytes = decode(body.get("image"));
            BufferedImage image;
            try {
                image = ImageIO.read(new ByteArrayInputStream(bytes));
            } catch (IOException e) {
                image = null;
            }
            if (image == null) {
                throw new IllegalArgumentException("Not an image");
            }
            String type = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? "image/jpeg" : "image/png";
            upload = new Upload(step, type, bytes, image.getWidth(), image.getHeight(), (Boolean) body.get("skipAnalysis"));
            if (body.get("videoZip") instanceof String && !((String) body.get("videoZip")).isEmpty()) {
                session.videos.put(step, new Upload(step, "application/zip", decode(body.get("videoZip")), 0, 0, null));
            }
        }
        if (body.get("bundle") instanceof String && !((String) body.get("bundle")).isEmpty()) {
            session.cameraChecks.put(step, IadBundleOpener.cameraCheck((String) body.get("bundle")));
        }
        session.uploads.put(step, upload);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("step", step);
        answer.put("photoId", step);
        return answer;
    }

    private static byte[] decode(Object base64) {
        if (!(base64 instanceof String)) {
            throw new IllegalArgumentException("No file");
        }
        return Base64.getMimeDecoder().decode((String) base64);
    }
}

// Stand-in for an eMRTD chip (an ICAO 9303 passport or ID card chip) as its reader reaches it through IsoDep.
package nfcchip;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers the reader's command APDUs from the files the run gives it: SELECT of the eMRTD
 * application, Basic Access Control (GET CHALLENGE, EXTERNAL AUTHENTICATE with the keys of the
 * document number, birth and expiry dates), then 3DES secure messaging for SELECT (by file id) and
 * READ BINARY. A wrong key is refused with 6300, a missing file with 6A82.
 */
public final class ChipStandIn {
    private static final byte[] AID = {(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};
    private final Map<Integer, byte[]> files = new LinkedHashMap<>();
    private final byte[] kEnc;
    private final byte[] kMac;
    private final SecureRandom random = new SecureRandom();
    private byte[] rndIcc;
    private byte[] ksEnc;
    private byte[] ksMac;
    private long ssc;
    private byte[] selected;
    /** The commands the chip answered, for a run to print (INS bytes). */
    public final java.util.List<String> log = new java.util.ArrayList<>();

    /** A chip whose BAC keys come from the document number and the YYMMDD birth and expiry dates. */
    public ChipStandIn(String documentNumber, String dateOfBirth, String dateOfExpiry) {
        StringBuilder number = new StringBuilder(documentNumber);
        while (number.length() < 9) {
            number.append('<');
        }
        String mrzInfo = number.toString() + checkDigit(number.toString()) + dateOfBirth + checkDigit(dateOfBirth)
                + dateOfExpiry + checkDigit(dateOfExpiry);
        byte[] seed = Arrays.copyOf(sha1(mrzInfo.getBytes(StandardCharsets.US_ASCII)), 16);
        kEnc = deriveKey(seed, 1);
        kMac = deriveKey(seed, 2);
    }

    /** Puts a file (EF.COM 0x011E, DG1 0x0101, ..., EF.SOD 0x011D) on the chip. */
    public ChipStandIn file(int fid, byte[] content) {
        files.put(fid, content);
        return this;
    }

    /** One command, one answer, as IsoDep.transceive carries them. */
    public synchronized byte[] transceive(byte[] apdu) {
        try {
            log.add(String.format("%02X", apdu[1]));
            if ((apdu[0] & 0x0C) == 0x0C) {
                return secured(apdu);
            }
            switch (apdu[1] & 0xFF) {
                case 0xA4:
                    ksEnc = null;
                    return Arrays.equals(data(apdu), AID) ? sw(0x9000) : sw(0x6A82);
                case 0x84:
                    rndIcc = new byte[8];
                    random.nextBytes(rndIcc);
                    return concat(rndIcc, sw(0x9000));
                case 0x82:
                    return mutualAuthenticate(data(apdu));
                default:
                    return sw(0x6D00);
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            return sw(0x6F00);
        }
    }

    private byte[] mutualAuthenticate(byte[] data) throws GeneralSecurityException {
        if (rndIcc == null || data.length != 40
                || !Arrays.equals(mac(kMac, Arrays.copyOf(data, 32)), Arrays.copyOfRange(data, 32, 40))) {
            return sw(0x6300);
        }
        byte[] s = tripleDes(Cipher.DECRYPT_MODE, kEnc, Arrays.copyOf(data, 32));
        if (!Arrays.equals(Arrays.copyOfRange(s, 8, 16), rndIcc)) {
            return sw(0x6300);
        }
        byte[] rndIfd = Arrays.copyOf(s, 8);
        byte[] kIcc = new byte[16];
        random.nextBytes(kIcc);
        byte[] eIcc = tripleDes(Cipher.ENCRYPT_MODE, kEnc, concat(rndIcc, rndIfd, kIcc));
        byte[] seed = new byte[16];
        for (int i = 0; i < 16; i++) {
            seed[i] = (byte) (s[16 + i] ^ kIcc[i]);
        }
        ksEnc = deriveKey(seed, 1);
        ksMac = deriveKey(seed, 2);
        ssc = 0;
        for (int i = 4; i < 8; i++) {
            ssc = (ssc << 8) | (rndIcc[i] & 0xFF);
        }
        for (int i = 4; i < 8; i++) {
            ssc = (ssc << 8) | (rndIfd[i] & 0xFF);
        }
        return concat(eIcc, mac(kMac, eIcc), sw(0x9000));
    }

    /** A command under secure messaging: its MAC checked, its data decrypted, the answer wrapped. */
    private byte[] secured(byte[] apdu) throws GeneralSecurityException {
        if (ksEnc == null) {
            return sw(0x6982);
        }
        byte[] body = data(apdu);
        byte[] encrypted = null;
        int le = 0;
        byte[] checksum = null;
        ByteArrayOutputStream covered = new ByteArrayOutputStream();
        for (int i = 0; i < body.length; ) {
            int tag = body[i] & 0xFF;
            int length = body[i + 1] & 0xFF;
            byte[] value = Arrays.copyOfRange(body, i + 2, i + 2 + length);
            if (tag == 0x87) {
                encrypted = Arrays.copyOfRange(value, 1, value.length);
            } else if (tag == 0x97) {
                le = length == 1 ? value[0] & 0xFF : ((value[0] & 0xFF) << 8) | (value[1] & 0xFF);
            } else if (tag == 0x8E) {
                checksum = value;
            }
            if (tag != 0x8E) {
                covered.write(body, i, 2 + length);
            }
            i += 2 + length;
        }
        ssc++;
        byte[] header = pad(Arrays.copyOf(apdu, 4));
        if (checksum == null || !Arrays.equals(checksum, mac(ksMac, concat(counter(), header, covered.toByteArray())))) {
            ksEnc = null;
            return sw(0x6988);
        }
        byte[] data = encrypted == null ? new byte[0] : unpad(tripleDes(Cipher.DECRYPT_MODE, ksEnc, encrypted));
        byte[] answer;
        int status;
        switch (apdu[1] & 0xFF) {
            case 0xA4: {
                int fid = data.length == 2 ? ((data[0] & 0xFF) << 8) | (data[1] & 0xFF) : -1;
                selected = files.get(fid);
                answer = new byte[0];
                status = selected == null ? 0x6A82 : 0x9000;
                break;
            }
            case 0xB0: {
                // Unlike an ISO 7816-4 READ BINARY, where a set top bit in P1 means its low five
                // bits name a short EF identifier and P2 alone is the offset, this stub drops that
                // bit and reads the last file selected, taking P1's other bits as the offset's
                // high byte. For example, P1 0x81 and P2 0x00 ask a real chip for file 1 from
                // offset 0, but here they give offset 256 in the selected file, or 6986 when no
                // file is selected.
                int offset = ((apdu[2] & 0x7F) << 8) | (apdu[3] & 0xFF);
                if (selected == null) {
                    answer = new byte[0];
                    status = 0x6986;
                } else if (offset > selected.length) {
                    answer = new byte[0];
                    status = 0x6B00;
                } else {
                    // A DO'97 of two bytes 0x0000 means 65536 under ISO 7816-4, but this stub
                    // reads it as le 0 and so returns at most 256 bytes, the same as a one-byte
                    // 0x00.
                    answer = Arrays.copyOfRange(selected, offset, Math.min(selected.length, offset + (le == 0 ? 256 : le)));
                    status = 0x9000;
                }
                break;
            }
            default:
                answer = new byte[0];
                status = 0x6D00;
        }
        return wrap(answer, status);
    }

    private byte[] wrap(byte[] answer, int status) throws GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (answer.length > 0) {
            byte[] encrypted = tripleDes(Cipher.ENCRYPT_MODE, ksEnc, pad(answer));
            out.write(0x87);
            writeLength(out, encrypted.length + 1);
            out.write(0x01);
            out.writeBytes(encrypted);
        }
        out.write(0x99);
        out.write(0x02);
        out.writeBytes(Arrays.copyOfRange(sw(status), 0, 2));
        ssc++;
        byte[] covered = out.toByteArray();
        out.write(0x8E);
        out.write(0x08);
        out.writeBytes(mac(ksMac, concat(counter(), covered)));
        out.writeBytes(sw(status));
        return out.toByteArray();
    }

    private static void writeLength(ByteArrayOutputStream out, int length) {
        if (length > 0xFF) {
            out.write(0x82);
            out.write(length >> 8);
        } else if (length > 0x7F) {
            out.write(0x81);
        }
        out.write(length & 0xFF);
    }

    private byte[] counter() {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (ssc >>> (56 - 8 * i));
        }
        return bytes;
    }

    /** The command's data field (short or extended Lc); empty when there is none. */
    private static byte[] data(byte[] apdu) {
        if (apdu.length <= 5) {
            return new byte[0];
        }
        if (apdu[4] == 0 && apdu.length > 7) {
            int lc = ((apdu[5] & 0xFF) << 8) | (apdu[6] & 0xFF);
            return Arrays.copyOfRange(apdu, 7, 7 + lc);
        }
        return Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF));
    }

    /** ICAO 9303 key derivation: SHA-1 of seed and counter, the first 16 bytes as a two-key 3DES key. */
    private static byte[] deriveKey(byte[] seed, int counter) {
        byte[] hash = sha1(concat(seed, new byte[] {0, 0, 0, (byte) counter}));
        byte[] key = Arrays.copyOf(hash, 24);
        System.arraycopy(hash, 0, key, 16, 8);
        return key;
    }

    private static byte[] tripleDes(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "DESede"), new IvParameterSpec(new byte[8]));
        return cipher.doFinal(data);
    }

    /** ISO 9797-1 MAC algorithm 3 with DES and padding method 2 (the retail MAC of ICAO 9303). */
    private static byte[] mac(byte[] key, byte[] data) throws GeneralSecurityException {
        byte[] padded = pad(data);
        Cipher des = Cipher.getInstance("DES/CBC/NoPadding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"), new IvParameterSpec(new byte[8]));
        byte[] chained = des.doFinal(padded);
        byte[] block = Arrays.copyOfRange(chained, chained.length - 8, chained.length);
        Cipher single = Cipher.getInstance("DES/ECB/NoPadding");
        single.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(key, 8, 16), "DES"));
        block = single.doFinal(block);
        single.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"));
        return single.doFinal(block);
    }

    private static byte[] pad(byte[] data) {
        byte[] padded = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        padded[data.length] = (byte) 0x80;
        return padded;
    }

    private static byte[] unpad(byte[] data) {
        int end = data.length - 1;
        while (end >= 0 && data[end] == 0) {
            end--;
        }
        return Arrays.copyOf(data, Math.max(end, 0));
    }

    private static int checkDigit(String text) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int value = c == '<' ? 0 : Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            sum += value * weights[i % 3];
        }
        return sum % 10;
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sw(int status) {
        return new byte[] {(byte) (status >> 8), (byte) status};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }
}

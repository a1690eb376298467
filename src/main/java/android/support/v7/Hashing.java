/*
 * Static helpers that hash a string and return the digest as hex. sha1 encodes the text as UTF-8
 * and uses the shared toHex table, giving 40 uppercase digits; md5 builds 32 lowercase digits with
 * Integer.toHexString and zero padding. If the algorithm is unavailable, neither throws: sha1
 * returns null and md5 an empty string. Both need a non-null input.
 */
package android.support.v7;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hashing {

    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String sha1(String str) {
        String sha1 = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] bytes = str.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            sha1 = toHex(md.digest());

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return sha1;
    }

    public final static String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking maps a signed byte into 0–255, so -16 becomes 240 and prints as f0. A
                // value such as 5 prints as 5 and is padded to 05.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String toHex(byte[] bytes) {
        char[] buf = new char[2 * bytes.length];
        // Each byte fills two chars: for 0xAB, k = 171, k >>> 4 = 10 gives A and k & 0x0F = 11
        // gives B.
        for (int i = 0, j = 0, k; i < bytes.length; i++) {
            k = bytes[i] & 0xFF;
            buf[j++] = HEX_DIGITS[k >>> 4];
            buf[j++] = HEX_DIGITS[k & 0x0F];
        }
        return new String(buf);
    }
}

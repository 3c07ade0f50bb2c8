/*
 * Turns encoded text from game data into readable strings. It first reads the text, minus its
 * first and last 15 characters, as Base64. If that throws, it reads the whole text as hex byte
 * pairs and decrypts them with AES/ECB/PKCS5Padding, under a 128-bit key from a KeyGenerator
 * seeded with a fixed byte string. Any failure on the second path returns an empty string.
 */
package de.belladex.magicalchemist.android;

import android.os.Build;

import com.badlogic.gdx.utils.Base64Coder;

import de.belladex.magicalchemist.Localizer;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

final class StringDecryptor implements Localizer {

    @Override
    public String localize(String text) {
        // Empty input is returned as empty without trying either decoding.
        if (text.equals("")) return "";

        try {
            // Text shorter than 30 characters makes substring throw; for length 20 the call is
            // substring(15, 5). Such text falls through to the hex path.
            return Base64Coder.decodeString(text.substring(15, text.length() - 15));
        } catch (Exception ex) {
        }

        // Fallback: hex-encoded AES ciphertext
        try {
            byte[] raw = "YOUR_KEY_SEED".getBytes();
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            SecureRandom sr;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // From API level 17 the "Crypto" provider is requested by name; if it is absent,
                // getInstance throws and the method returns "".
                sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
            } else {
                sr = SecureRandom.getInstance("SHA1PRNG");
            }
            // The seed is set before kgen.init, so the generator that supplies the key bytes
            // starts from the fixed seed.
            sr.setSeed(raw);
            kgen.init(128, sr);
            SecretKey skey = kgen.generateKey();
            byte[] passkey = skey.getEncoded();

            // An odd length drops the last character, so "0a1" gives one byte. byteValue keeps the
            // low 8 bits, so "ff" becomes -1.
            int len = text.length() / 2;
            byte[] encrypted = new byte[len];
            for (int i = 0; i < len; i++) {
                int j = 2 * i;
                encrypted[i] = Integer.valueOf(text.substring(j, j + 2), 16).byteValue();
            }

            SecretKeySpec skeySpec = new SecretKeySpec(passkey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] encoded = cipher.doFinal(encrypted);
            // Decrypted bytes are turned into text with the platform default charset.
            return new String(encoded);

        } catch (Exception e) {
            return "";
        }

    }
}

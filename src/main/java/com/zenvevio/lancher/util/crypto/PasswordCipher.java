/*
 * Turns a password into a reversible string for the local cache: AES with PKCS5 padding under a
 * fixed app key, the encrypted bytes Base64-encoded on one line.
 */
package com.zenvevio.lancher.util.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reversible form of the password kept in the local cache: AES with the app's key, Base64.
 */
public class PasswordCipher {

    /**
     * SecretKeySpec takes these UTF-8 bytes as the key; AES accepts only 16, 24 or 32 bytes.
     */
    private static final byte[] KEY = "lancher-pwd-key!".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String password) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return Base64.encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a rejected key becomes an unchecked error.
            throw new IllegalStateException(e);
        }
    }
}

package app.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Decrypts a downloaded file in place with the AES key that came with it. */
public final class FileDecryptor {
    private static FileDecryptor instance;

    public static synchronized FileDecryptor getInstance() {
        if (instance == null) {
            instance = new FileDecryptor();
        }
        return instance;
    }

    /** Returns true when the file now holds its plain content. */
    public Boolean decrypt(File file, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            Files.write(file.toPath(), cipher.doFinal(Files.readAllBytes(file.toPath())));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

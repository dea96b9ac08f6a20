/*
 * Decrypts an entire input stream with a key given as text and writes the plaintext to a new
 * temporary file in the app's cache. The key string is encoded as UTF-8 bytes and used as the key
 * for the cipher named by algorithm. The cipher then runs in a single doFinal pass over the fully
 * buffered input. The cache directory is chosen and the file created only after decryption
 * succeeds, so a wrong key or corrupt input leaves no file behind.
 */
package slm.pellemex.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;

public final class FileDecryptor {

    /**
     * Used both as the key algorithm and as the cipher transformation, so the provider's default
     * mode and padding for it apply.
     */
    public final String algorithm;

    public final Context context;

    public FileDecryptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.algorithm = "aes";
    }

    public final File decryptToTempFile(InputStream inputStream, String str) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(str, "key");
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
        // The key length that matters is in bytes, not characters: AES accepts only 16, 24 or 32
        // bytes, so a 16-character ASCII key works, while a key with multibyte characters may
        // reach another length and make init throw InvalidKeyException.
        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, this.algorithm);
        Cipher cipher = Cipher.getInstance(this.algorithm);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        // The whole stream, however many bytes each read gives; it is closed on every path.
        byte[] decrypted;
        try {
            decrypted = cipher.doFinal(ByteStreamsKt.readBytes(inputStream));
        } finally {
            inputStream.close();
        }
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The external cache is tried first; when it is unavailable and null comes back, the
        // internal cache directory is used instead.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(externalCacheDir, "getCacheDir(...)");
        }
        // The prefix is the current time in milliseconds, and createTempFile adds its own unique
        // part, so two calls in the same millisecond still get separate files.
        File fileCreateTempFile = File.createTempFile(System.currentTimeMillis() + "", ".bin", externalCacheDir);
        try (FileOutputStream fileOutputStream = new FileOutputStream(fileCreateTempFile)) {
            fileOutputStream.write(decrypted);
        }
        // Deletion is only registered for when the virtual machine exits; until then the file
        // stays on disk and belongs to the caller.
        fileCreateTempFile.deleteOnExit();
        return fileCreateTempFile;
    }
}

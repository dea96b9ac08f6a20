/*
 * Reads text lines from app assets or from the file system, as plain text or, for the old asset
 * format, after decrypting the whole input to a temporary file with the shared static key.
 * openReader picks the source and does the decryption, and readTrimmedText, readLineAt and
 * readLineRange build on it. readLinesFromFile repeats the same steps for file-system paths only.
 * Line positions are counted by reading from the start on every call, so each lookup scans the
 * file up to the wanted line.
 */
package slm.pellemex.manager;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.collections.ArraysKt;

import logging.CrashlyticsLogger;

import slm.pellemex.util.FileDecryptor;

import storage.FileManager;

public final class PellemexFileReader implements FileManager {

    public final Context context;
    public final FileDecryptor decryptor;

    public PellemexFileReader(Context context, FileDecryptor decryptor) {
        this.context = context;
        this.decryptor = decryptor;
    }

    /**
     * Always reads through the assets, so filePath is an asset path. Each line gets a '\n'
     * appended, which the trim below strips again at the end. On any failure the exception is
     * recorded when the logger is set, and null is returned instead of throwing.
     */
    public final String readTrimmedText(String filePath, boolean isOldAssets) {
        try {
            StringBuilder txtBuilder = new StringBuilder();
            BufferedReader reader = openReader(filePath, true, isOldAssets);
            String line = reader.readLine();
            while (line != null) {
                txtBuilder.append(line).append("\n");
                line = reader.readLine();
            }
            reader.close();

            String txt = txtBuilder.toString();
            int startIndex = 0;
            int endIndex = txt.length() - 1;
            boolean startFound = false;
            // Drops leading and trailing characters up to ' '
            while (startIndex <= endIndex) {
                // While startFound is false the scan moves startIndex forward; after the first
                // non-blank char it moves endIndex backward. Example: " ab\n" ends with startIndex
                // 1, endIndex 2 and result "ab". An empty or all-blank text leaves startIndex past
                // endIndex and yields "".
                char current = txt.charAt(startFound ? endIndex : startIndex);
                boolean match = current <= ' ';
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        startIndex++;
                    }
                } else {
                    if (!match) {
                        break;
                    }
                    endIndex--;
                }
            }
            return txt.subSequence(startIndex, endIndex + 1).toString();
        } catch (Exception e) {
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return null;
        }
    }

    /**
     * Returns an open reader that the caller must close. isAssets picks the asset manager over a
     * plain file path, and isOldAssets adds the decryption step. Checked I/O and crypto exceptions
     * escape unchecked through sneakyThrow, so callers are not forced to catch them.
     */
    public final BufferedReader openReader(String filePath, boolean isAssets, boolean isOldAssets) {
        try {
            BufferedReader reader = null;

            Context context = this.context;

            if (isOldAssets) {
                // Old assets are encrypted and get decrypted to a temporary file first
                InputStream encryptedStream;
                if (isAssets) {
                    encryptedStream = context.getAssets().open(filePath);
                } else {
                    File encryptedFile = new File(filePath);
                    encryptedStream = new FileInputStream(encryptedFile);
                }

                String decryptionKey = PellemexFileReader.decryptionKey;

                FileDecryptor fileDecryptor = decryptor;
                // From here on, the reader reads the decrypted temp file rather than the original
                // stream.
                File tempFile = fileDecryptor.decryptToTempFile(encryptedStream, decryptionKey);
                reader = new BufferedReader(new FileReader(tempFile));
            } else {

                if (isAssets) {
                    reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filePath)));
                } else {
                    File file = new File(filePath);
                    reader = new BufferedReader(new FileReader(file));
                }
            }
            return reader;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * lineIndex is 0-based, so index 2 returns the third line. Returns null when the file has
     * fewer lines. A negative index returns the first line because the check is >=.
     */
    public final String readLineAt(String filePath, int lineIndex, boolean isAssets, boolean isOldAssets) {
        try {
            BufferedReader reader = openReader(filePath, isAssets, isOldAssets);
            String line = reader.readLine();
            int index = 0;
            String result = null;

            while (line != null) {
                if (index >= lineIndex) {
                    result = line;
                    break;
                }
                index++;
                line = reader.readLine();
            }

            reader.close();
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String[] readLineRange(int startIndex, int count, String filePath, boolean isOldAssets) {
        try {
            String[] result = new String[count];
            BufferedReader reader = openReader(filePath, true, isOldAssets);
            String line = reader.readLine();

            int index = 0;
            while (line != null) {
                // Stops once the last wanted line has been stored, without reading the rest of the
                // file.
                if (index >= startIndex + count - 1) {
                    break;
                }
                if (index + 1 >= startIndex) {
                    result[index + 1 - startIndex] = line;
                }
                index++;
                line = reader.readLine();
            }

            reader.close();
            ArraysKt.filterNotNull(result);
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same range rule as readLineRange, but filePath is a file-system path and failures are
     * declared as checked exceptions instead of being rethrown unchecked.
     */
    public final String[] readLinesFromFile(int startLine, int count, String filePath, boolean isOldAssets) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String[] result = new String[count];
        int index = 0;
        String line;
        File file = new File(filePath);

        if (isOldAssets) {
            FileInputStream fileInputStream = new FileInputStream(file);
            String decryptionKey = PellemexFileReader.decryptionKey;
            FileDecryptor fileDecryptor = decryptor;
            File tempFile = fileDecryptor.decryptToTempFile(fileInputStream, decryptionKey);
            // From here on, the decrypted copy is read in place of the original file.
            file = tempFile;
        }


        BufferedReader reader = new BufferedReader(new FileReader(file));
        line = reader.readLine();

        while (line != null) {
            if (index >= startLine + count - 1) {
                break;
            }
            if (index + 1 >= startLine) {
                result[index + 1 - startLine] = line;
            }
            index++;
            line = reader.readLine();
        }

        reader.close();
        ArraysKt.filterNotNull(result);
        return result;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the cast does nothing at run
        // time and the original exception, checked or not, propagates unchanged. The return type
        // only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Key handed to the decryptor for every old-format read; being static, it is shared by all
     * instances.
     */
    public static String decryptionKey = "";
}

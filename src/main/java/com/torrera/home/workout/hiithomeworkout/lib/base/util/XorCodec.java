/*
 * Applies a single-byte XOR with key to text, either writing the result to a file or returning it
 * as a string. writeXor encodes the string to bytes and writes each byte, XOR-ed, into a freshly
 * created file. decode stores its argument in encodedText, and decodeText XORs those bytes back.
 * XOR with the same key is its own inverse, so running a byte through twice restores it.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

public class XorCodec {

    private static String encodedText;
    private static int key = 4;
    private static BufferedInputStream inStream;
    private static BufferedOutputStream outStream;
    private static String outputPath;
    private static String inputText;
    private static String decoded;
    private static ByteArrayOutputStream outBuffer;
    private static ByteArrayInputStream inBuffer;
    private static File outFile;


    /**
     * Any existing file at the path is deleted and recreated, so the output replaces earlier
     * content. Any exception, such as an unwritable path or null data, returns false.
     */
    public static boolean writeXor(String data, String outputPath) {

        inputText = data;
        XorCodec.outputPath = outputPath;
        try {
            outFile = new File(XorCodec.outputPath);
            if (outFile.exists()) {
                outFile.delete();
            }
            outFile.createNewFile();
            inStream = new BufferedInputStream(new ByteArrayInputStream(inputText.getBytes(StringHelper.decodeString(""))));
            outStream = new BufferedOutputStream(new FileOutputStream(outFile));

            // Each byte is XOR-ed with the key before it is written.
            int currentByte;
            while ((currentByte = inStream.read()) != -1) {
                // With key 4, byte 0x41 becomes 0x45, and 0x45 ^ 4 gives 0x41 again.
                outStream.write(currentByte ^ key);
            }
            outStream.flush();
            outStream.close();

        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * Works on encodedText set by decode rather than on text, so decode is the entry point. A null
     * encodedText throws inside the try, and the method returns null.
     */
    public static String decodeText(String text) {
        decoded = null;
        outBuffer = new ByteArrayOutputStream();

        try {
            inBuffer = new ByteArrayInputStream(encodedText.getBytes(StringHelper.decodeString("")));
            int currentByte;
            while ((currentByte = inBuffer.read()) != -1) {
                outBuffer.write(currentByte ^ key);
            }
            outBuffer.flush();
            outBuffer.close();
            // new String without a charset uses the platform default to turn the XOR-ed bytes back
            // into text.
            decoded = new String(outBuffer.toByteArray());
            return decoded;
        } catch (Exception ex) {
            return null;
        }

    }

    public static String decode(String value) {
        encodedText = value;
        return decodeText(encodedText);
    }
}

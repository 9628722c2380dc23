/*
 * Appends text to the file bug/bug.txt under external storage, through a lazily created singleton.
 * saveToFile creates the folder and the file when missing, then opens the file in append mode, so
 * earlier entries stay in place.
 */
package com.elrano.imga.util;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class FileUtil {

    private static FileUtil instance;


    public static FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }


    public void saveToFile(String s) {

        File bug = new File(Environment.getExternalStorageDirectory(), "bug");
        if (!bug.exists()) {
            bug.mkdirs();
        }
        // A failed createNewFile is only logged; opening the FileOutputStream afterwards can still
        // create the file.
        File file = new File(bug, "bug.txt");

        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }


        BufferedWriter out = null;
        try {
            out = new BufferedWriter(
                    new PrintWriter(new FileOutputStream(file, true))
            );

            // Each entry starts with a line break, so a new file begins with an empty line and
            // every entry after it sits on its own line.
            out.newLine();
            out.write(s);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    // Flushed and closed, so no file stream stays open after a call.
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}

package com.velneria.accountbook.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    /**
     * Copies a file, replacing the target.
     */
    public static void copyFile(File source, File target) throws IOException {
        // A missing source throws IOException, and so does a target whose parent directory does
        // not exist.
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}

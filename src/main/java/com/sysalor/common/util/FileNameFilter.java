/*
 * Accepts every directory plus any regular file whose name equals the stored name exactly, case
 * included, so a directory walk keeps descending while picking out matches.
 */
package com.sysalor.common.util;

import java.io.File;
import java.io.FileFilter;

public final class FileNameFilter implements FileFilter{
    public final String fileName;

    public FileNameFilter(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public final boolean accept(File pathname) {
        String fileName = this.fileName;
        pathname.isFile();
        return pathname.isDirectory() || (pathname.isFile() && pathname.getName().equals(fileName));
    }
}

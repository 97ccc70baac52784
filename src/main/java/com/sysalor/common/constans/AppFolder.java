/*
 * Relative folder paths under DCIM for saved works, materials, backgrounds and temporary files.
 * The interface constants and the Companion hold the same strings, so a path changed in one place
 * must change in the other. SOURCE retention keeps the annotation out of class files.
 */
package com.sysalor.common.constans;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface AppFolder {

    String APP_FOLDER_ROOT = "DCIM/Mind Chat";
    String MY_WORKS = "DCIM/Mind Chat/MyWorks";
    /**
     * MATERIALS and BACKGROUND end with a slash and the others do not, so code that appends a file
     * name must allow for both forms.
     */
    String MATERIALS = "DCIM/Mind Chat/Materials/";
    String BACKGROUND = "DCIM/Mind Chat/Background/";
    String TEMP = "DCIM/Mind Chat/Temp";


    Companion COMPANION = Companion.INSTANCE;


    public static final class Companion {
        @NotNull
        public static final String APP_FOLDER_ROOT = "DCIM/Mind Chat";
        @NotNull
        public static final String MY_WORKS = "DCIM/Mind Chat/MyWorks";
        @NotNull
        public static final String MATERIALS = "DCIM/Mind Chat/Materials/";
        @NotNull
        public static final String BACKGROUND = "DCIM/Mind Chat/Background/";
        @NotNull
        public static final String TEMP = "DCIM/Mind Chat/Temp";
        public static final Companion INSTANCE;

        static {
            Companion companion = new Companion();
            INSTANCE = companion;
        }
    }
}

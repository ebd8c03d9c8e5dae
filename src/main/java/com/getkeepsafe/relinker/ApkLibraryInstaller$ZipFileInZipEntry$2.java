package com.getkeepsafe.relinker;

/**
 * The app's settings. mApiUrl is the base address that every web view's URL starts with; it is
 * read once, when the views' classes load, from the system property atv.api.url, and points at
 * this machine by default.
 */
public class ApkLibraryInstaller$ZipFileInZipEntry$2 {
    public static final ApkLibraryInstaller$ZipFileInZipEntry$2 mConfig =
            new ApkLibraryInstaller$ZipFileInZipEntry$2();

    public final String mApiUrl = System.getProperty("atv.api.url", "http://127.0.0.1/");
}

package com.ixnotec.dragon.toolkit.file;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Environment;
import android.util.Pair;

import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * This class simplifies access to files from internal, external or asset storage. FileManager hides the details of
 * where a file is stored by providing a single set of methods for listing, reading and writing files. By
 * instantiating a FileManager, an app can search through its internal, external and asset data simultaneously using
 * the same code.
 * <p>
 * Files can be read from or written to:
 * <br>- <em>Assets:</em> a subdirectory of the app's assets, filtered by a suffix.
 * <br>- <em>Internal Storage:</em> a subdirectory of Context.getFilesDir().
 * <br>- <em>External Storage:</em> a directory on external storage, such as the one returned by
 * Environment.getExternalStorageDirectory().
 * <p>
 * <strong>Expansion files:</strong> ZIP files can be mounted from anywhere by calling
 * {@link #mountExpansionFile(String)}. Their entries then become available through this class.
 * <p>
 * FileManager treats these different locations uniformly. In the methods below, if two files share the same name,
 * the file in internal storage takes precedence over asset storage <em>AND</em> external storage takes precedence over both
 * internal and asset storage.
 * <p>
 * If used, mounted zips take precedence over asset storage.
 * The order of mounted files themselves is the order in which they were mounted with later files taking precedence over the earlier files.
 */
public class FileManager {


    /**
     * The status values.
     */
    public enum Status {
        /** The file was found and opened correctly */
        OK,

        /** The file couldn't be found */
        FILE_NOT_FOUND,

        /** The directory containing the file couldn't be found */
        DIR_NOT_FOUND,

        /** The file was found, but the contents are invalid */
        FILE_CORRUPTED,

        /** The path is on external storage, which cannot be used */
        SDCARD_ERROR,

        /** The file was found and opened, but unpacking was unsuccessful */
        UNPACKING_ERROR,

        /** An unexpected error occurred */
        UNKNOWN_ERROR
    }


    private final String externalDir;
    private final String internalDir;

    private final Context appContext;

    private final String suffix;
    private final String assetDir;
    private final TreeSet<String> assetFiles;

    private final LinkedHashMap<String, MountEntry> mounts;


    /**
     * A mounted zip and the directory inside it whose entries are exposed. An empty root exposes
     * the whole archive.
     */
    private final class MountEntry {
        final ZipArchive archive;
        final String root;


        MountEntry(ZipArchive archive, String root) {
            this.archive = archive;
            this.root = root;
        }
    }


    /**
     * Construct a manager that reads only from the app's assets.
     * 
     * @param context The application context, used to retrieve the app's assets.
     * @param suffixName The suffix to look for in asset files, which will be stripped off of asset file names.
     * @param assetSubDir The subdirectory in the assets directory which will be searched for data files.
     */
    public FileManager(Context context, String suffixName, String assetSubDir) {
        this(context, suffixName, assetSubDir, null, null);
    }


    /**
     * Construct a manager that can read from no asset files, but it can read from the app's internal file storage.
     * 
     * @param context The application context, used to retrieve the app's internal file storage locations.
     * @param internalSubDir The subdirectory under the app's internal file storage in which writable data will be
     *            stored.
     */
    public FileManager(Context context, String internalSubDir) {
        this(context, null, null, internalSubDir, null);
    }


    /**
     * Construct a manager that can read from both asset files and internal files, but not from external storage.
     * The internal files will take precedence over the asset files if any filename is present in both locations.
     * 
     * @param context The application context, used to retrieve the app's assets and internal file storage locations.
     * @param suffix The suffix to look for in asset files, which will be stripped off of asset file names.
     * @param assetSubDir The subdirectory in the assets directory which will be searched for data files.
     * @param internalSubDir The subdirectory under the app's internal file storage in which writable data will be
     *            stored.
     */
    public FileManager(Context context, String suffix, String assetSubDir, String internalSubDir) {
        this(context, suffix, assetSubDir, internalSubDir, null);
    }


    /**
     * Construct a manager that can read from all locations
     * 
     * @param context The application context, used to retrieve the app's assets and internal file storage locations.
     * @param suffix The suffix to look for in asset files, which will be stripped off of asset file names.
     * @param assetSubDir The subdirectory in the assets directory which will be searched for data files.
     * @param internalSubDir The subdirectory under the app's internal file storage in which writable data will be
     *            stored.
     * @param externalSubDir The external directory that will be searched for data files. An empty string selects the
     *            root of the external storage directory; any other path is used as given. If null, no external files
     *            are read.
     */
    public FileManager(Context context, String suffix, String assetSubDir, String internalSubDir, String externalSubDir) {
        Preconditions.requireNonNull(strings.E.a(37173), context);
        // At least one of the four location arguments must be non-null, or the manager would have
        // nothing to search.
        Preconditions.requireAnyNonNull(strings.E.a(37174), new Object[] {suffix, assetSubDir, internalSubDir, externalSubDir});

        if (internalSubDir == null) {
            internalDir = null;
        } else if (internalSubDir.length() == 0) {
            // An empty subdirectory selects the files directory itself rather than a child of it.
            internalDir = context.getFilesDir().toString();
        } else {
            internalDir = context.getFilesDir() + File.separator + internalSubDir;
        }

        if (externalSubDir == null) {
            externalDir = null;
        } else if (externalSubDir.length() == 0) {
            externalDir = Environment.getExternalStorageDirectory().toString();
        } else {
            // A non-empty external path is used as given and is not resolved against the external
            // storage root.
            externalDir = externalSubDir;
        }

        // Later asset reads go through the application context rather than the context passed in.
        appContext = context.getApplicationContext();

        // save off the paths and list the asset files that end with the suffix
        this.suffix = (suffix == null) ? strings.E.a(37175) : suffix;
        assetDir = assetSubDir;
        assetFiles = new TreeSet<String>();
        if (assetSubDir != null) {
            try {
                // The asset list is read once here; assets are never listed again. Names are kept
                // with their suffix, sorted and without duplicates.
                String[] files = context.getAssets().list(assetSubDir);
                for (String filename : files) {
                    if (filename.endsWith(this.suffix)) {
                        assetFiles.add(filename);
                    }
                }
            } catch (IOException e) {
                // A listing failure is only logged; the manager is still built with an empty asset
                // set.
                Logger2.logError(this, strings.E.a(37176) + assetSubDir, e);
            }
        }

        // LinkedHashMap keeps mount order, and searches walk it in reverse so later mounts win.
        // Mounting a path that is already mounted replaces its entry but keeps its original
        // position, so it does not gain priority.
        mounts = new LinkedHashMap<String, MountEntry>();
    }


    /**
     * A convenience method for {@link #mountExpansionFile(String, String)} that joins the directory and the file name.
     * Use {@link #unmountExpansionFile(String)} to unmount files mounted this way.
     */
    @Deprecated
    public Status mountExpansionFile(String obbDir, String obbFile, String mountRoot) {
        Preconditions.requireNonNull(strings.E.a(37196), obbDir);
        Preconditions.requireNonEmpty(strings.E.a(37197), obbFile);
        // Joins with a separator even when obbDir is empty, so "" and "a.obb" give a path starting
        // at the root.
        return mountExpansionFile(obbDir + File.separator + obbFile, mountRoot);
    }


    /**
     * Attempt to open the zip file at the given location.  Since the path for this zip file is unique, it will be used as a key.
     * Hence, it is easy to unmount this file when finished with {@link #unmountExpansionFile(String)}.
     * 
     * @param fullPath The path to the zip file location.
     * @return The {@link Status} of the mount; the file is mounted only if it is {@link Status#OK}.
     */
    public Status mountExpansionFile(String fullPath) {
        // Mounts with a fixed default root.
        return mountExpansionFile(fullPath, strings.E.a(37193));
    }


    /**
     * Attempt to open the zip file at the given location and mount it under the given key.
     * 
     * @param fullPath The path to the zip file location.
     * @param mountRoot The directory inside the zip file whose entries are exposed.
     * @return The {@link Status} of the mount; the file is mounted only if it is {@link Status#OK}.
     */
    public Status mountExpansionFile(String fullPath, String mountRoot) {
        Preconditions.requireNonEmpty(strings.E.a(37194), fullPath);
        Preconditions.requireNonNull(strings.E.a(37195), mountRoot);
        ZipArchive archive = null;
        Status status = checkMountPath(fullPath);
        if (status == Status.OK) {
            Pair<ZipArchive, Status> openResult = openZip(fullPath);
            archive = openResult.first;
            status = openResult.second;
        }
        // Only an OK status mounts, keyed by fullPath. A failed mount leaves existing mounts
        // untouched.
        if (status == Status.OK) {
            mounts.put(fullPath, new MountEntry(archive, mountRoot));
        }
        return status;
    }
    
    /**
     * Convenience method to get information on the path that will be mounted.
     * 
     * @param fullPath <b>NOT NULL</b> The full file path (dir + name) to the obb file to check.
     * @return {@link Status}
     */
    public Status getExpansionFileStatus(String fullPath) {
        Preconditions.requireNonEmpty(strings.E.a(37188), fullPath);
        Status status = checkMountPath(fullPath);
        if (status == Status.OK) {
            // Opens the zip only to report its status; the archive is dropped and nothing is
            // mounted.
            return openZip(fullPath).second;
        }
        return status;
    }

    private static Pair<ZipArchive, Status> openZip(String obbFullPath) {
        ZipArchive archive = null;
        Status status = Status.OK;
        try {
            File phile = new File(obbFullPath);
            // A missing path or a directory gives FILE_NOT_FOUND. Any exception while opening
            // gives FILE_CORRUPTED with a null archive, so nothing gets mounted.
            if (phile.isFile()) {
                archive = new ZipArchive(obbFullPath);
            } else {
                status = Status.FILE_NOT_FOUND;
            }
        } catch (Exception ex) {
            Logger2.logWarning(FileManager.class, strings.E.a(37180));
            status = Status.FILE_CORRUPTED;
        }
        return new Pair<ZipArchive, Status>(archive, status);
    }


    /**
     * Unmount a previously mounted OBB file.  The file will no longer be accessible.
     * <p>Note: This is the way to unmount files opened via {@link #mountExpansionFile(String)} or {@link #mountExpansionFile(String, String, String)}
     * @param fullPath The full path that was used to mount the file. (the same value passed to the method when mounting) 
     */
    public void unmountExpansionFile(String fullPath) {
        Preconditions.requireNonEmpty(strings.E.a(37209), fullPath);
        // Unmounting an unknown path only logs a warning; the key must equal the one used to
        // mount.
        if(mounts.remove(fullPath) == null) {
            Logger2.logWarning(this, strings.E.a(37210) + fullPath);
        }
    }


    /**
     * A convenience method for {@link #unmountExpansionFile(String)} that joins the directory and the file name.
     * The file itself is not deleted.
     * @param obbDir The directory of the file.
     * @param obbFile The file name, relative to the directory sent.
     */
    @Deprecated
    public void unmountExpansionFile(String obbDir, String obbFile) {
        Preconditions.requireNonNull(strings.E.a(37211), obbDir);
        Preconditions.requireNonEmpty(strings.E.a(37212), obbFile);
        unmountExpansionFile(obbDir + File.separator + obbFile);
    }



    private static Status checkMountPath(String obbPath) {
        Status status = Status.OK;
        // The external storage check matches the storage path anywhere in the given path. Such a
        // path is refused while the storage state differs from the required one, without checking
        // the directory.
        if (obbPath.contains(Environment.getExternalStorageDirectory().getPath())
                && !Environment.getExternalStorageState().equals(strings.E.a(37177))) {
            status = Status.SDCARD_ERROR;
        } else {
            File obb = new File(obbPath);
            File dir = obb.getParentFile();
            // A bare file name has no parent, so "a.obb" gives DIR_NOT_FOUND.
            if (dir == null || !dir.exists()) {
                status = Status.DIR_NOT_FOUND;
            }
        }
        return status;
    }


    /**
     * Convenience method to create a hierarchy of directories inside internal
     * storage. Parent directories will automatically be created if needed.
     * 
     * @param path The name of the directory to create.
     * @return True if the directory was created or already existed, false otherwise.
     */
    public boolean createDir(String path) {
        if (internalDir != null) {
            // The path is relative to internal storage, and missing parents are created.
            return ensureDir(new File(internalDir, path));
        } else {
            Logger2.logWarning(this, strings.E.a(37181) + path);
            return false;
        }
    }


    /**
     * Convenience method for removing a file from internal storage.
     */
    public boolean delete(String path) {
        if (internalDir != null) {
            // File.delete fails on a non-empty directory; use deleteDir for those.
            return new File(internalDir, path).delete();
        } else {
            Logger2.logWarning(this, strings.E.a(37182) + path);
            return false;
        }
    }


    /**
     * Convenience method for removing a directory and its entire contents from
     * internal storage.
     * 
     * @param path The name of the directory to remove.
     * @return True if the entire directory was deleted correctly. If directory
     *         was only partially deleted, or if an error occurred that
     *         prevented the whole directory from being deleted, return false.
     */
    public boolean deleteDir(String path) {
        if (internalDir != null) {
            File dir = new File(internalDir, path);
            return deleteRecursive(dir);
        } else {
            Logger2.logWarning(this, strings.E.a(37183) + path);
            return false;
        }
    }

    private boolean deleteRecursive(File fileOrDir) {
        // A missing path counts as failure. Children are deleted before their directory.
        if (!fileOrDir.exists()) {
            return false;
        }

        if (fileOrDir.isDirectory()) {
            File[] children = fileOrDir.listFiles();
            for (File child : children) {
                if (child.isDirectory()) {
                    if (!deleteRecursive(child)) {
                        // Stops at the first failure, so a partial deletion can remain on disk and
                        // false is returned.
                        return false;
                    }
                } else if (!child.delete()) {
                    return false;
                }
            }
        }
        return fileOrDir.delete();
    }


    /**
     * Search for all filenames that match a given string. If multiple files
     * match, the order of the result is undefined.
     * 
     * @param substring A non-null substring that must appear anywhere in the filename.
     * @return All matching filenames if there are any, or null if no filenames matched.
     */
    public String[] findFiles(final String substring) {
        return filterEntries(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.contains(substring);
            }


            public String toString() {
                return substring;
            }
        });
    }


    /**
     * Search for all filenames that fully match a given regular expression.
     * If multiple files match, the order of the result is undefined.
     * 
     * @param regex A non-null regular expression that must be matched by the filename.
     * @return All matching filenames if there are any, or null if no filenames matched.
     */
    public String[] findFiles(final Pattern regex) {
        return filterEntries(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return regex.matcher(name).matches();
            }


            public String toString() {
                return regex.pattern();
            }
        });
    }


    /**
     * Results come in this order: mounted zips from newest to oldest, then assets, then internal
     * storage, then external storage. Duplicates are kept, so a name present in several locations
     * appears once per location. Any exception is logged and yields null, the same value as no
     * match.
     */
    private String[] filterEntries(FilenameFilter filter) {
        try {
            ArrayList<String> results = new ArrayList<String>();

            List<MountEntry> backwards = new ArrayList<FileManager.MountEntry>();
            for (String key : mounts.keySet()) {
                backwards.add(mounts.get(key));
            }
            //go backwards so that the most recently added obb files take priority
            for (int i = backwards.size() - 1; i >= 0; i--) {
                if (backwards.get(i).archive != null) {
                    // With a non-empty root only entries under root plus separator are listed, and
                    // that prefix is removed from the names. Root "voices" turns "voices/en.dat"
                    // into "en.dat".
                    int nRootLen = backwards.get(i).root.length();
                    String prefix = strings.E.a(37178);
                    if (nRootLen > 0) {
                        prefix = backwards.get(i).root + File.separator;
                    }
                    ZipArchive.ZipEntry[] entries = backwards.get(i).archive.listEntries(prefix);
                    if (entries != null) {
                        for (ZipArchive.ZipEntry entry : entries) {
                            String entryName = entry.name.replace(prefix, strings.E.a(37178));
                            // Zip and asset names reach the filter with a null directory; only the
                            // internal and external lists pass a real one. Filters given here must
                            // not depend on the directory argument.
                            if (filter.accept(null, entryName)) {
                                results.add(entryName);
                            }
                        }
                    }
                }
            }

            // search the asset list, removing the suffix from any exposed filenames
            if (assetDir != null) {
                for (String name : assetFiles) {
                    // Every stored asset name ends with the suffix, so it is always stripped here:
                    // "en.dat" with suffix ".dat" becomes "en".
                    String filename = name.substring(0, name.endsWith(suffix) ? name.length() - suffix.length() : name.length());
                    if (filter.accept(null, filename)) {
                        results.add(filename);
                    }
                }
            }

            // search internal storage
            if (internalDir != null) {
                String[] files = new File(internalDir).list(filter);
                if (files != null) {
                    for (String file : files) {
                        results.add(file);
                    }
                }
            }
            // search external storage
            if (externalDir != null) {
                String[] files = new File(externalDir).list(filter);
                if (files != null) {
                    for (String file : files) {
                        results.add(file);
                    }
                }
            }

            // An empty result is reported as null, not as an empty array.
            if (results.size() > 0) {
                String[] resultArray = new String[results.size()];
                return results.toArray(resultArray);
            } else {
                return null;
            }
        } catch (Exception e) {
            Logger2.logError(this, strings.E.a(37179), e);
            return null;
        }
    }


    /**
     * Check if a particular file is accessible for reading.
     * 
     * @param filename The filename to check for existence.
     * @return True iff the file was found.
     */
    public boolean exists(String filename) {

        List<MountEntry> backwards = new ArrayList<FileManager.MountEntry>();
        for (String key : mounts.keySet()) {
            backwards.add(mounts.get(key));
        }
        //go backwards so that the most recently added obb files take priority
        for (int i = backwards.size() - 1; i >= 0; i--) {
            if (backwards.get(i).archive != null) {
                String prefix = strings.E.a(37184);
                if (backwards.get(i).root.length() > 0) {
                    prefix = backwards.get(i).root + File.separator;
                }
                ZipArchive.ZipEntry[] entries = backwards.get(i).archive.listEntries(prefix);
                if (entries == null) {
                    continue;
                }
                for (ZipArchive.ZipEntry entry : entries) {
                    // A zip entry matches by its exact name, given with or without the mount root.
                    if (entry.name.equals(prefix + filename) || entry.name.equals(filename)) {
                        return true;
                    }
                }
            }
        }

        // Asset names are stored with their suffix, so the suffix is added before the lookup.
        if (assetDir != null && assetFiles.contains(filename + suffix)) {
            return true;
        }
        if (internalDir != null && new File(internalDir, filename).exists()) {
            return true;
        }
        if (externalDir != null && new File(externalDir, filename).exists()) {
            return true;
        }
        return false;
    }


    /**
     * Internal method for retrieving an AssetFileDescriptor associated with a given file.
     * If the file does not exist, returns null.
     * @param name Name of file without suffix.
     * @param suffix Suffix appended to the name of asset files.
     */
    protected AssetFileDescriptor getAssetFile(String name, String suffix) {
        List<MountEntry> backwards = new ArrayList<FileManager.MountEntry>();
        for (String key : mounts.keySet()) {
            backwards.add(mounts.get(key));
        }
        //go backwards so that the most recently added obb files take priority
        for (int i = backwards.size() - 1; i >= 0; i--) {
            if (backwards.get(i).archive != null) {
                // Strips the mount root from the name if the caller included it, then adds it
                // back, so both forms open the same entry. With root "voices", both
                // "voices/en.dat" and "en.dat" open "voices/en.dat". The suffix is not appended
                // for zip entries.
                String prefix = backwards.get(i).root.length() > 0 ? backwards.get(i).root + File.separator : "";
                String filePath = prefix.length() > 0 ? name.replace(prefix, strings.E.a(37185)) : name;
                AssetFileDescriptor descriptor = backwards.get(i).archive.openFd(prefix + filePath);
                if(descriptor != null) {
                    return descriptor;
                }
            }
        }
            
        if (assetDir != null) {
            String assetFilename = name + suffix;
            if (assetFiles.contains(assetFilename)) {
                // An empty asset subdirectory means the assets root.
                String fullPath = (assetDir.length() == 0) ? assetFilename : (assetDir + File.separator + assetFilename);
                try {
                    AssetFileDescriptor descriptor = appContext.getAssets().openFd(fullPath);
                    if (descriptor != null) {
                        return descriptor;
                    } else {
                        Logger2.logErrorMessage(this, strings.E.a(37186) + assetFilename);
                    }
                } catch (IOException e) {
                    // openFd throws IOException for assets stored compressed; this is logged and
                    // null is returned.
                    Logger2.logError(this, strings.E.a(37187) + assetFilename, e);
                }
            }
        }
        return null;
    }


    /**
     * Retrieve a FileInputStream for reading data from a given file. If the
     * filename exists in external storage, the external file is used. Otherwise,
     * if it exists in internal storage, the internal file is used. Otherwise the
     * mounted zip files and the assets are searched.
     * 
     * @param filename The name of the file whose stream you want to read. For asset files,
     *            the suffix is appended to this name.
     * @return A FileInputStream that can read data from the file, or null if an error
     *         occurred.
     */
    public FileInputStream openFileForReading(String filename) {
        // Lookup order is external, then internal, then the mounted zips and assets. Returns null
        // when the name is found nowhere or opening fails. The caller owns the returned stream and
        // must close it.
        Preconditions.requireNonNull(strings.E.a(37198), filename);

        File f = null;
        if (externalDir != null) {
            f = new File(externalDir, filename);
            if (!f.exists()) {
                f = null;
            }
        }
        if (internalDir != null && f == null) {
            f = new File(internalDir, filename);
            if (!f.exists()) {
                f = null;
            }
        }
        AssetFileDescriptor descriptor = null;
        if (f == null) {
            descriptor = getAssetFile(filename, suffix);
        }

        try {
            if (f != null || descriptor != null) {
                return (f != null) ? new FileInputStream(f) : descriptor.createInputStream();
            }
        } catch (Exception e) {
            Logger2.logErrorMessage(this, strings.E.a(37199) + filename);
        }

        return null;
    }


    /**
     * Use this method to write data to filenames in the internal storage
     * directory (passed with the constructor). Missing parent directories are created.
     * 
     * @param filename The name of the file whose stream you want to write.
     * @return A FileOutputStream that can write data to the file, or null if an error
     *         occurred.
     */
    public FileOutputStream openFileForWriting(String filename) {
        // Unlike createDir, delete and rename, which return false without internal storage, this
        // throws through checkState.
        Preconditions.checkState(this, internalDir != null, strings.E.a(37200));
        Preconditions.requireNonNull(strings.E.a(37201), filename);

        File file = new File(internalDir, filename);
        if (ensureDir(file.getParentFile())) {
            try {
                // FileOutputStream truncates an existing file. The filename may contain
                // subdirectories, which ensureDir creates first.
                return new FileOutputStream(file);
            } catch (Exception e) {
                Logger2.logErrorMessage(this, strings.E.a(37202) + filename);
            }
        }
        return null;
    }


    /**
     * Use this method to write character data to filenames in the internal storage
     * directory (passed with the constructor). Missing parent directories are created.
     * 
     * @param filename The name of the file whose stream you want to write.
     * @return A Writer for the file, or null if an error occurred.
     */
    public Writer openFileForWritingChar(String filename) {
        Preconditions.checkState(this, internalDir != null, strings.E.a(37203));
        Preconditions.requireNonNull(strings.E.a(37204), filename);

        Writer writer = null;
        File file = new File(internalDir, filename);
        if (ensureDir(file.getParentFile())) {
            try {
                writer = new OutputStreamWriter(new FileOutputStream(file), strings.E.a(37205));
            } catch (Exception e) {
                Logger2.logErrorMessage(this, strings.E.a(37206) + filename);
            }
        }
        return writer;
    }


    public boolean rename(String src, String dst) {
        if (internalDir != null) {
            // Both names are relative to internal storage; the file cannot move elsewhere.
            return new File(internalDir, src).renameTo(new File(internalDir, dst));
        } else {
            Logger2.logWarning(this, strings.E.a(37207) + src + strings.E.a(37208) + dst);
            return false;
        }
    }


    /**
     * This method can be used when it may be necessary to translate the descriptor information regarding a file into a
     * physical file object.
     * 
     * @param filename The name of the file whose stream you want to retrieve.
     * @param mode 0 to read an existing file, 1 to create the file in internal storage if it is missing.
     * @return A file object for this file. If the file could not be retrieved this will be NULL.
     */
    FileJni getFileJni(String filename, int mode) {
        FileJni fileJni = null;

        // Mode 0 searches external, then internal, then zips and assets. Mode 1 skips external
        // storage and assets and creates the file in internal storage if missing. Any other mode
        // skips external storage and assets and returns the internal file only if it already
        // exists.
        if (mode == 0) {
            File file = getRealFile(externalDir, filename, 0);
            fileJni = file != null ? new FileJni(file) : null;
        }

        if (fileJni == null) {
            File file = getRealFile(internalDir, filename, mode);
            fileJni = file != null ? new FileJni(file) : null;
        }


        if (fileJni == null) {

            AssetFileDescriptor fileRaw = mode == 0 ? getAssetFile(filename, suffix) : null;
            fileJni = (fileRaw != null) ? new FileJni(fileRaw) : null;
        }
        return fileJni;
    }


    protected File getRealFile(String dir, String filename, int mode) {

        File file = null;

        // get the file reference
        if (dir != null) {
            file = new File(dir, filename);
            // if the file does not exist
            if (!file.exists()) {
                // only mode 1 creates a missing file
                if (mode != 1) {
                    file = null;

                    //for writing 
                } else {
                    try {
                        // make sure the directory exists
                        if (!ensureDir(new File(dir))) {
                            //couldn't make this path
                            Logger2.logWarning(this, strings.E.a(37189) + dir + strings.E.a(37190) + filename);
                            return null;
                        } else {
                            // create the file
                            file.createNewFile();
                        }
                    } catch (IOException e) {
                        Logger2.logErrorMessage(this, strings.E.a(37191) + dir + File.separator + filename + strings.E.a(37192) + e);
                        return null;
                    }
                }
            }
        }
        return file;
    }


    /**
     * Walks up to the nearest existing directory, then creates each missing level on the way back
     * down. Returns false when it reaches a path with no parent, or when an element exists as a
     * regular file.
     */
    private boolean ensureDir(File dir) {
        if (dir == null) {
            return false;
        } else if (dir.isDirectory()) {
            return true;
        } else {
            File parent = dir.getParentFile();
            if (parent == null) {
                return false;
            } else if (parent.isDirectory() || ensureDir(parent)) {
                return dir.mkdir();
            } else {
                return false;
            }
        }
    }


    /**
     * Returns the size of a file
     * 
     * @param filename The name of the file to get the size
     * @return size of the file. -1 upon failure
     */
    public int getSize(String filename) {
        // Lookup order matches openFileForReading. Returns -1 when the name is found nowhere.
        int fileLength = -1;
        if (externalDir != null) {
            File tempFile = new File(externalDir, filename);
            if (tempFile.exists()) {
                return (int) tempFile.length();
            }
        }
        if (internalDir != null) {
            File tempFile = new File(internalDir, filename);
            if (tempFile.exists()) {
                return (int) tempFile.length();
            }
        }
        //get a java file descriptor, create a FileJni from it, get the length, close the file and return the length.
        AssetFileDescriptor descriptor = getAssetFile(filename, suffix);
        if (descriptor != null) {
            // The asset descriptor is wrapped only to read its length and is closed right away.
            FileJni tempFile = new FileJni(descriptor);
            fileLength = tempFile.getLength();
            tempFile.close();
        }
        return fileLength;

    }


    @Override
    public final int hashCode() {
        // Mounts and the context are left out, so managers built with the same locations hash
        // alike whatever they have mounted. This matches equals.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((suffix == null) ? 0 : suffix.hashCode());
        result = prime * result + ((assetDir == null) ? 0 : assetDir.hashCode());
        result = prime * result + ((assetFiles == null) ? 0 : assetFiles.hashCode());
        result = prime * result + ((externalDir == null) ? 0 : externalDir.hashCode());
        result = prime * result + ((internalDir == null) ? 0 : internalDir.hashCode());
        return result;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        FileManager other = (FileManager) obj;
        if (suffix == null) {
            if (other.suffix != null)
                return false;
        } else if (!suffix.equals(other.suffix))
            return false;
        if (assetDir == null) {
            if (other.assetDir != null)
                return false;
        } else if (!assetDir.equals(other.assetDir))
            return false;
        if (assetFiles == null) {
            if (other.assetFiles != null)
                return false;
        } else if (!assetFiles.equals(other.assetFiles))
            return false;
        if (externalDir == null) {
            if (other.externalDir != null)
                return false;
        } else if (!externalDir.equals(other.externalDir))
            return false;
        if (internalDir == null) {
            if (other.internalDir != null)
                return false;
        } else if (!internalDir.equals(other.internalDir))
            return false;
        return true;
    }


}

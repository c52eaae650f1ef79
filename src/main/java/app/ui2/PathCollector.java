/*
 * Appends the absolute path of each non-null file in a list to FolderAdapter's paths, as a
 * Callable. Entries already in paths are kept. The result is TRUE after the walk, FALSE when there
 * is no list, or null if a step throws.
 */
package app.ui2;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PathCollector implements Callable<Boolean> {
    public final FolderAdapter adapter;
    public final ArrayList files;

    public PathCollector(FolderAdapter adapter, ArrayList files) {
        this.adapter = adapter;
        this.files = files;
    }

    @Override
    public final Boolean call() {
        try {
            if (this.files != null) {
                // The list is raw, so an element that is not a File throws ClassCastException
                // here, which the catch below handles.
                for (File file : (ArrayList<File>) this.files) {
                    if (file != null && file.getAbsolutePath() != null && adapter.paths != null) {
                        adapter.paths.add(file.getAbsolutePath());
                    }
                }
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

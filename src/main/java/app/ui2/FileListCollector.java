/*
 * Runs as a Callable that adds the absolute path of each non-null File in the given list to the
 * owner's selectedPaths, when that list exists. It yields TRUE once the list has been walked and
 * FALSE when no list was given. It yields null if any step throws, for example when an element is
 * not a File.
 */
package app.ui2;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FileListCollector implements Callable {

    public final StatusSaverAdapter owner;
    public final ArrayList files;

    public FileListCollector(StatusSaverAdapter owner, ArrayList files) {
        this.owner = owner;
        this.files = files;
    }

    @Override
    public final Object call() {
        return invoke();
    }
    private Boolean invoke() {
        try {
            if (files != null) {
                for (Object obj : files) {
                    File imageFile = (File) obj;

                    if (imageFile != null) {
                        if (imageFile.getAbsolutePath() != null) {
                            ArrayList<String> selectedPaths = owner.selectedPaths;
                            if (selectedPaths != null) {
                                selectedPaths.add(imageFile.getAbsolutePath());
                            }
                        }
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

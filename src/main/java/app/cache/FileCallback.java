package app.cache;

import java.io.File;
import java.io.IOException;

/**
 * Callback interface that's responsible for processing a file.
 */
public interface FileCallback {

    /**
     * Method to be called on a file.
     * @param file the file to process
     * @throws IOException if processing fails
     */
    void process(File file) throws IOException;
}

/*
 * FileCallback whose process returns at once, leaving the file untouched and never throwing.
 */
package app.cache;

import java.io.File;
import java.io.IOException;

public class NoOpFileCallback implements FileCallback {

    @Override
    public void process(File file) throws IOException {
        //Do nothing.
        return;
    }
}

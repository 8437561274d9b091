/*
 * Empty marker interface whose use is restricted to its own library.
 */
package paint.compat;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryScope {
}
